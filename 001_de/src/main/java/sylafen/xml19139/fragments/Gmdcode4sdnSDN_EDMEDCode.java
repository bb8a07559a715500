/*
 * Wraps the sdn:SDN_EDMEDCode code list element in gmd:code; callers either set the attributes and
 * text on the CodeList the getter returns or swap in a whole CodeList through the setter.
 */
package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * gmd:code holding the sdn:SDN_EDMEDCode code list element.
 */
public class Gmdcode4sdnSDN_EDMEDCode extends XmlFragment {

    private CodeList sdnSDN_EDMEDCode = child(new CodeList("sdn:SDN_EDMEDCode"));

    public Gmdcode4sdnSDN_EDMEDCode() {
        super("gmd:code");
    }

    public CodeList getSdnSDN_EDMEDCode() {
        return sdnSDN_EDMEDCode;
    }

    public void setSdnSDN_EDMEDCode(CodeList sdnSDN_EDMEDCode) {
        this.sdnSDN_EDMEDCode = replaceChild(this.sdnSDN_EDMEDCode, sdnSDN_EDMEDCode);
    }
}
