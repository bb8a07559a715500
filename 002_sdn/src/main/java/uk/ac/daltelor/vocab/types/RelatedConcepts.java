package uk.ac.daltelor.vocab.types;

/**
 * Result of an operation of the vocabulary service that this project does not call.
 */
public class RelatedConcepts {
}
