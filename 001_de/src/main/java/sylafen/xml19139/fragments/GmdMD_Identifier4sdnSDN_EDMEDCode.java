/*
 * Puts a gmd:code whose content is the sdn:SDN_EDMEDCode code list under gmd:MD_Identifier; the
 * setter lets callers swap in a prepared gmd:code.
 */
package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * gmd:MD_Identifier holding a gmd:code with an EDMED code.
 */
public class GmdMD_Identifier4sdnSDN_EDMEDCode extends XmlFragment {

    private Gmdcode4sdnSDN_EDMEDCode gmdcode4sdnSDN_EDMEDCode = child(new Gmdcode4sdnSDN_EDMEDCode());

    public GmdMD_Identifier4sdnSDN_EDMEDCode() {
        super("gmd:MD_Identifier");
    }

    public Gmdcode4sdnSDN_EDMEDCode getGmdcode4sdnSDN_EDMEDCode() {
        return gmdcode4sdnSDN_EDMEDCode;
    }

    /**
     * The field takes what replaceChild returns, so the getter hands back the child that is now in
     * the tree.
     */
    public void setGmdcode4sdnSDN_EDMEDCode(Gmdcode4sdnSDN_EDMEDCode gmdcode4sdnSDN_EDMEDCode) {
        this.gmdcode4sdnSDN_EDMEDCode = replaceChild(this.gmdcode4sdnSDN_EDMEDCode, gmdcode4sdnSDN_EDMEDCode);
    }
}
