/*
 * A Label subtype that Concept lists under definition; it inherits language and text.
 */
package uk.ac.daltelor.vocab.types;

public class Definition extends Label {
}
