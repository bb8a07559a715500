/*
 * A Link subtype that Concept and ConceptCollection list under broadMatch, holding one URI.
 */
package uk.ac.daltelor.vocab.types;

public class BroadMatch extends Link {
}
