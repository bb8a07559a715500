/*
 * Builds the gmd:CI_Citation tree out of nested fragments. The outer class adds the title,
 * alternate title, date, edition and identifier children, and the nested classes supply the levels
 * below them, down to gco:Date, the date type code list and gmd:code. Every child is created in a
 * field initializer, which Java runs after the super constructor has named the element, so each
 * object owns its whole subtree from construction. Callers reach the leaves through chains of
 * getters, for example
 * getGmdidentifier().getGmdMD_Identifier().getGmdcode().getGcoCharacterString().
 */
package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * gmd:CI_Citation of a vocabulary edition: title, alternate title, date with its type, edition and
 * identifier.
 */
public class GmdCI_Citation4gmdedition extends XmlFragment {

    /**
     * gmd:date holding a gmd:CI_Date.
     */
    public static class Gmddate4gmdCI_Date extends XmlFragment {
        /**
         * This class shares the element name gmd:date with Gmddate below, but it wraps a whole
         * gmd:CI_Date while Gmddate wraps a gco:Date, so the two classes are not interchangeable.
         */
        private final GmdCI_Date gmdCI_Date = child(new GmdCI_Date());

        public Gmddate4gmdCI_Date() {
            super("gmd:date");
        }

        public GmdCI_Date getGmdCI_Date() {
            return gmdCI_Date;
        }
    }

    /**
     * gmd:CI_Date: the date (gco:Date) and its type.
     */
    public static class GmdCI_Date extends XmlFragment {
        private final Gmddate gmddate = child(new Gmddate());
        private final GmddateType gmddateType = child(new GmddateType());

        public GmdCI_Date() {
            super("gmd:CI_Date");
        }

        public Gmddate getGmddate() {
            return gmddate;
        }

        public GmddateType getGmddateType() {
            return gmddateType;
        }
    }

    /**
     * gmd:date holding a gco:Date.
     */
    public static class Gmddate extends XmlFragment {
        private final XmlFragment gcoDate = child(new XmlFragment("gco:Date"));

        public Gmddate() {
            super("gmd:date");
        }

        public XmlFragment getGcoDate() {
            return gcoDate;
        }
    }

    /**
     * gmd:identifier holding a gmd:MD_Identifier.
     */
    public static class Gmdidentifier extends XmlFragment {
        private final GmdMD_Identifier gmdMD_Identifier = child(new GmdMD_Identifier());

        public Gmdidentifier() {
            super("gmd:identifier");
        }

        public GmdMD_Identifier getGmdMD_Identifier() {
            return gmdMD_Identifier;
        }
    }

    /**
     * gmd:MD_Identifier holding a gmd:code.
     */
    public static class GmdMD_Identifier extends XmlFragment {
        private final GcoCharacterStringProperty gmdcode = child(new GcoCharacterStringProperty("gmd:code"));

        public GmdMD_Identifier() {
            super("gmd:MD_Identifier");
        }

        public GcoCharacterStringProperty getGmdcode() {
            return gmdcode;
        }
    }

    /**
     * The five children are created in declaration order, title first and identifier last, because
     * field initializers run in the order they appear in the source.
     */
    private final GcoCharacterStringProperty gmdtitle = child(new GcoCharacterStringProperty("gmd:title"));
    private final GcoCharacterStringProperty gmdalternateTitle = child(new GcoCharacterStringProperty("gmd:alternateTitle"));
    /**
     * This is the wrapper holding a complete gmd:CI_Date, not the bare Gmddate, which sits one
     * level lower inside GmdCI_Date.
     */
    private final Gmddate4gmdCI_Date gmddate4gmdCI_Date = child(new Gmddate4gmdCI_Date());
    private final GcoCharacterStringProperty gmdedition = child(new GcoCharacterStringProperty("gmd:edition"));
    private final Gmdidentifier gmdidentifier = child(new Gmdidentifier());

    public GmdCI_Citation4gmdedition() {
        super("gmd:CI_Citation");
    }

    public GcoCharacterStringProperty getGmdtitle() {
        return gmdtitle;
    }

    public GcoCharacterStringProperty getGmdalternateTitle() {
        return gmdalternateTitle;
    }

    public Gmddate4gmdCI_Date getGmddate4gmdCI_Date() {
        return gmddate4gmdCI_Date;
    }

    public GcoCharacterStringProperty getGmdedition() {
        return gmdedition;
    }

    public Gmdidentifier getGmdidentifier() {
        return gmdidentifier;
    }
}
