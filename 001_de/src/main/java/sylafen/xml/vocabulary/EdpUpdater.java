package sylafen.xml.vocabulary;

import sylafen.language.LanguageException;
import sylafen.xml.ISOException;

/**
 * EdpUpdater for writing the entries of the EDP code list (ocean data processing models).
 * CodeListHandler will be used for writing.
 */
public class EdpUpdater extends CodeListUpdater {

    /**
     * Public and not final: the constructor reads it, so a change must come before construction.
     */
    public static String EDP_CODE_LIST= "http://codelists.example/isoCodelists/sdnCodelists/edpCodeList.xml";

    /**
     * Constructor.
     * Uses the identifier of the code list entries.
     * @throws LanguageException
     * @throws ISOException
     */
    public EdpUpdater() throws LanguageException, ISOException {
        // Only the identifiers of the entries are used, with the literal prefix SDN:EDP::.
        super(EdpUpdater.EDP_CODE_LIST, "SDN:EDP::", CodeListHandler.MODE.IDENTIFIER);
    }

    @Override
    public String getTitle(String SDN, String reference) {
        return "European Directory of Ocean Data Processing Models";
    }
}
