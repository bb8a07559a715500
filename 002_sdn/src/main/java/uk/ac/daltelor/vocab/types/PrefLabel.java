/*
 * A Label subtype that Concept lists under prefLabel; it inherits language and text.
 */
package uk.ac.daltelor.vocab.types;

public class PrefLabel extends Label {
}
