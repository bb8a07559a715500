/*
 * A Link subtype that Concept and ConceptCollection list under related, holding one URI.
 */
package uk.ac.daltelor.vocab.types;

public class Related extends Link {
}
