/*
 * A Link subtype that Concept and ConceptCollection list under narrowMatch, holding one URI.
 */
package uk.ac.daltelor.vocab.types;

public class NarrowMatch extends Link {
}
