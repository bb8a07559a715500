package sylafen.automatic.generator;

/**
 * Constants of the ISO 19139 documents Sylafen writes.
 */
public class XmlGenerator {

    /**
     * The part after # selects the CI_DateTypeCode list inside that file.
     */
    public static final String GMD_CI_DateTypeCode_codeList = "http://www.isotc211.org/2005/resources/Codelist/gmxCodelists.xml#CI_DateTypeCode";

    public static final String ISO_codeSpace = "ISOTC211/19115";

    public static final String GMD_CI_DateTypeCode_codeListValue_revision = "revision";

    /**
     * Prefix that turns an SDN key into a resolvable URN URL.
     */
    public static final String URN_RESOLVER = "http://www.seadatanet.org/urnurl/";
}
