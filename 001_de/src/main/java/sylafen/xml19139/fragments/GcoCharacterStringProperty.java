/*
 * Wraps a gco:CharacterString child inside an element whose name the caller gives, such as
 * gmd:title or gmd:code; callers set the text through the getter.
 */
package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * An ISO 19139 element holding a gco:CharacterString.
 */
public class GcoCharacterStringProperty extends XmlFragment {

    private final XmlFragment gcoCharacterString = child(new XmlFragment("gco:CharacterString"));

    public GcoCharacterStringProperty(String name) {
        super(name);
    }

    public XmlFragment getGcoCharacterString() {
        return gcoCharacterString;
    }
}
