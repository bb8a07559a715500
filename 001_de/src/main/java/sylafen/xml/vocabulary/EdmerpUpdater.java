package sylafen.xml.vocabulary;

import sylafen.language.LanguageException;
import sylafen.xml.ISOException;

/**
 * EdmerpUpdater for writing the entries of the EDMERP code list (marine environmental research
 * projects). CodeListHandler will be used for writing.
 */
public class EdmerpUpdater extends CodeListUpdater {

    /**
     * Public and not final: the constructor reads it, so a change must come before construction.
     */
    public static String EDMERP_CODE_LIST= "http://codelists.example/isoCodelists/sdnCodelists/edmerpCodeList.xml";

    /**
     * Constructor.
     * Uses the identifier of the code list entries.
     * @throws LanguageException
     * @throws ISOException
     */
    public EdmerpUpdater() throws LanguageException, ISOException {
        // The prefix is written literally here, and only the identifiers of the entries are used.
        super(EdmerpUpdater.EDMERP_CODE_LIST, "SDN:EDMERP::", CodeListHandler.MODE.IDENTIFIER);
    }

    @Override
    public String getTitle(String SDN, String reference) {
        return "European Directory of Marine Environmental Research Projects";
    }
}
