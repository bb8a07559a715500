/*
 * Wraps a gmd:CI_DateTypeCode code list element in gmd:dateType; callers set its attributes and
 * text on the CodeList the getter returns.
 */
package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * gmd:dateType holding a gmd:CI_DateTypeCode code list element.
 */
public class GmddateType extends XmlFragment {

    private final CodeList gmdCI_DateTypeCode = child(new CodeList("gmd:CI_DateTypeCode"));

    public GmddateType() {
        super("gmd:dateType");
    }

    public CodeList getGmdCI_DateTypeCode() {
        return gmdCI_DateTypeCode;
    }
}
