package sylafen.xml.vocabulary;

import sylafen.Edmed;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;

/**
 * EdmedUpdater for writing the entries of the EDMED code list (marine environmental data sets).
 * CodeListHandler will be used for writing.
 */
public class EdmedUpdater extends CodeListUpdater {

    /**
     * CodeListHandler compares the list URL with this value to choose the EDMED mapping.
     */
    public static String EDMED_CODE_LIST= "http://codelists.example/isoCodelists/sdnCodelists/edmedCodeList.xml";

    /**
     * Constructor.
     * Uses identifier and name of the code list entries.
     * @throws LanguageException
     * @throws ISOException
     */
    public EdmedUpdater() throws LanguageException, ISOException {
        // IDENTIFIER_NAME uses both the identifier and the name of each entry, unlike the EDMERP
        // and EDP updaters.
        super(EdmedUpdater.EDMED_CODE_LIST, Edmed.SDNEDMEDprefix, CodeListHandler.MODE.IDENTIFIER_NAME);
    }

    @Override
    public String getTitle(String SDN, String reference) {
        // The title is fixed, whatever SDN and reference are given.
        return "European Directory of Marine Environmental Data";
    }
}
