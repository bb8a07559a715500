package sylafen.xml.vocabulary;

import sylafen.Csr;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;

/** 
 * CsrUpdater for writing the entries of the cruise summary report code list.
 * CodeListHandler will be used for writing.
 */
public class CsrUpdater extends CodeListUpdater {

    /**
     * CodeListHandler compares the list URL with this value to choose the CSR mapping.
     */
    public static String CSR_CODE_LIST= "http://codelists.example/isoCodelists/sdnCodelists/csrCodeList.xml";
    
    /**
     * Constructor.
     * Uses identifier and name of the code list entries.
     * @throws LanguageException
     * @throws ISOException 
     */    
    public CsrUpdater() throws LanguageException, ISOException {
        // IDENTIFIER_NAME mode with this URL makes the handler load and store the CSR mapping
        // properties.
        super(CsrUpdater.CSR_CODE_LIST, Csr.SDNCSRprefix, CodeListHandler.MODE.IDENTIFIER_NAME);
    }
 
    @Override
    public String getTitle(String SDN, String reference) {
        return "Cruise Summary Reports";
    }
}
