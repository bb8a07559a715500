/*
 * Places a gmd:MD_Identifier carrying an EDMED code under gmd:aggregateDataSetIdentifier; a
 * default identifier is built at construction and can be exchanged through the setter.
 */
package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * gmd:aggregateDataSetIdentifier holding a gmd:MD_Identifier with an EDMED code.
 */
public class GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode extends XmlFragment {

    private GmdMD_Identifier4sdnSDN_EDMEDCode gmdMD_Identifier4sdnSDN_EDMEDCode = child(new GmdMD_Identifier4sdnSDN_EDMEDCode());

    public GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode() {
        super("gmd:aggregateDataSetIdentifier");
    }

    public GmdMD_Identifier4sdnSDN_EDMEDCode getGmdMD_Identifier4sdnSDN_EDMEDCode() {
        return gmdMD_Identifier4sdnSDN_EDMEDCode;
    }

    /**
     * The current identifier is passed to replaceChild together with the new one, and the result
     * becomes the field that the getter reads.
     */
    public void setGmdMD_Identifier4sdnSDN_EDMEDCode(GmdMD_Identifier4sdnSDN_EDMEDCode gmdMD_Identifier4sdnSDN_EDMEDCode) {
        this.gmdMD_Identifier4sdnSDN_EDMEDCode = replaceChild(this.gmdMD_Identifier4sdnSDN_EDMEDCode, gmdMD_Identifier4sdnSDN_EDMEDCode);
    }
}
