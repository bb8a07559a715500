/*
 * A Link subtype that Concept lists under isReplacedBy, holding one URI.
 */
package uk.ac.daltelor.vocab.types;

public class IsReplacedBy extends Link {
}
