package sylafen;

/**
 * The cruise summary reports catalogue.
 */
public class Csr {

    /**
     * Reference name; isVocabularyV2 returns false for it, as it is not an NVS collection.
     */
    public static final String NAME = "CSR";

    /**
     * Prefix of the SDN identifier of a cruise summary report.
     */
    public static final String SDNCSRprefix = "SDN:CSR::";
}
