package sylafen.xml.editors;

import sylafen.xml.XmlFragment;

/**
 * A keyword: its SDN identifier (SDNIdent attribute) and its text.
 */
public class Keyword extends XmlFragment {

    private final Attribute sdnIdent4keyword = attribute("SDNIdent");

    public Keyword() {
        super("keyword");
        // Default "" means getXml never writes the self-closing form, even after clear().
        setDefaultContent("");
    }

    public Attribute getSDNIdent4keyword() {
        return sdnIdent4keyword;
    }
}
