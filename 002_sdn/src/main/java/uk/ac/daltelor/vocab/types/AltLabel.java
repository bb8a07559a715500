/*
 * A Label subtype that Concept lists under altLabel; it inherits language and text.
 */
package uk.ac.daltelor.vocab.types;

public class AltLabel extends Label {
}
