package sylafen.xml.fragments;

import sylafen.xml.editors.Keyword;

/**
 * A keyword of the sea areas list (C16), or of the list it maps to.
 */
public class KeywordC16 extends Keyword {
}
