/*
 * A Link subtype that Concept and ConceptCollection list under sameAs, holding one URI.
 */
package uk.ac.daltelor.vocab.types;

public class SameAs extends Link {
}
