package sylafen;

/**
 * The EDMED catalogue of marine environmental data sets.
 */
public class Edmed {

    /**
     * Reference name; isVocabularyV2 returns false for it, as it is not an NVS collection.
     */
    public static final String NAME = "EDMED";

    /**
     * Prefix of the SDN identifier of an EDMED data set.
     */
    public static final String SDNEDMEDprefix = "SDN:EDMED::";
}
