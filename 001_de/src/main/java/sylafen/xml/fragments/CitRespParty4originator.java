/*
 * Models a citRespParty element as a tree of XmlFragment objects: the outer fragment owns
 * rpOrgName, rpCntInfo and role, and each nested class builds its own children or attribute in
 * field initialisers through child and attribute. Constructing the outer class therefore builds
 * the whole tree at once. Every getter returns the final field itself, so callers set content and
 * attribute values on those same objects rather than replacing them.
 */
package sylafen.xml.fragments;

import sylafen.xml.XmlFragment;

/**
 * A responsible party (an organisation of the EDMO list): its name with its SDN identifier, its
 * contact information and its role.
 */
public class CitRespParty4originator extends XmlFragment {

    /**
     * rpOrgName: the organisation name and its SDN identifier.
     */
    public static class RpOrgName extends XmlFragment {
        /**
         * Java runs field initialisers after the super constructor, so the element name is already
         * set when attribute is called here.
         */
        private final Attribute sdnIdent4rpOrgName = attribute("SDNIdent");

        public RpOrgName() {
            super("rpOrgName");
        }

        public Attribute getSDNIdent4rpOrgName() {
            return sdnIdent4rpOrgName;
        }
    }

    /**
     * cntPhone: voice and fax numbers.
     */
    public static class CntPhone extends XmlFragment {
        /**
         * Field initialisers run in declaration order, so child receives voiceNum before faxNum;
         * swapping these lines swaps the order of the calls.
         */
        private final XmlFragment voiceNum = child(new XmlFragment("voiceNum"));
        private final XmlFragment faxNum = child(new XmlFragment("faxNum"));

        public CntPhone() {
            super("cntPhone");
        }

        public XmlFragment getVoiceNum() {
            return voiceNum;
        }

        public XmlFragment getFaxNum() {
            return faxNum;
        }
    }

    /**
     * cntAddress: delivery point, city, post code, country and e-mail address.
     */
    public static class CntAddress extends XmlFragment {
        /**
         * The five address parts go to child in the order they are declared: delPoint, city,
         * postCode, country, eMailAdd.
         */
        private final XmlFragment delPoint = child(new XmlFragment("delPoint"));
        private final XmlFragment city = child(new XmlFragment("city"));
        private final XmlFragment postCode = child(new XmlFragment("postCode"));
        private final XmlFragment country = child(new XmlFragment("country"));
        private final XmlFragment eMailAdd = child(new XmlFragment("eMailAdd"));

        public CntAddress() {
            super("cntAddress");
        }

        public XmlFragment getDelPoint() {
            return delPoint;
        }

        public XmlFragment getCity() {
            return city;
        }

        public XmlFragment getPostCode() {
            return postCode;
        }

        public XmlFragment getCountry() {
            return country;
        }

        public XmlFragment getEMailAdd() {
            return eMailAdd;
        }
    }

    /**
     * cntOnLineRes: the web site.
     */
    public static class CntOnLineRes extends XmlFragment {
        private final XmlFragment linkage = child(new XmlFragment("linkage"));

        public CntOnLineRes() {
            super("cntOnLineRes");
        }

        public XmlFragment getLinkage() {
            return linkage;
        }
    }

    /**
     * rpCntInfo: phone, address and web site.
     */
    public static class RpCntInfo extends XmlFragment {
        /**
         * Each of these constructors builds its own subtree first, so rpCntInfo holds phone,
         * address and online resource fully populated from the start.
         */
        private final CntPhone cntPhone = child(new CntPhone());
        private final CntAddress cntAddress = child(new CntAddress());
        private final CntOnLineRes cntOnLineRes = child(new CntOnLineRes());

        public RpCntInfo() {
            super("rpCntInfo");
        }

        public CntPhone getCntPhone() {
            return cntPhone;
        }

        public CntAddress getCntAddress() {
            return cntAddress;
        }

        public CntOnLineRes getCntOnLineRes() {
            return cntOnLineRes;
        }
    }

    /**
     * RoleCd: the role code, in its value attribute.
     */
    public static class RoleCd extends XmlFragment {
        /**
         * The role code is held in the value attribute, not in the text of RoleCd.
         */
        private final Attribute value4RoleCd = attribute("value");

        public RoleCd() {
            super("RoleCd");
        }

        public Attribute getValue4RoleCd() {
            return value4RoleCd;
        }
    }

    /**
     * role: the role code.
     */
    public static class Role extends XmlFragment {
        /**
         * Role has no content of its own; its single child carries the code.
         */
        private final RoleCd roleCd = child(new RoleCd());

        public Role() {
            super("role");
        }

        public RoleCd getRoleCd() {
            return roleCd;
        }
    }

    /**
     * Same declaration-order rule as the nested classes: organisation name, then contact
     * information, then role.
     */
    private final RpOrgName rpOrgName = child(new RpOrgName());
    private final RpCntInfo rpCntInfo = child(new RpCntInfo());
    private final Role role = child(new Role());

    /**
     * The element name is citRespParty, not the class name; the suffix in the class name does not
     * appear in the XML.
     */
    public CitRespParty4originator() {
        super("citRespParty");
    }

    public RpOrgName getRpOrgName() {
        return rpOrgName;
    }

    public RpCntInfo getRpCntInfo() {
        return rpCntInfo;
    }

    public Role getRole() {
        return role;
    }
}
