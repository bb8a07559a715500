package sylafen.xml.vocabulary;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import sylafen.language.LanguageException;
import sylafen.xml.ISOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Abstract class for a list resource, which makes an output file as result (XML).
 * CodeListHandler will be used to write the entries of a list in the list resource.
 */
public abstract class CodeListUpdater extends ListUpdater {

    /**
     * The parser is created on first use and shared by all updaters, so their parse calls must not
     * overlap.
     */
    private static SAXParser parser= null;
    
    /**
     * Writes the entries in the apropriate list resource.
     */
    CodeListHandler codeListHandler= null;
    
    /**
     * Number of entries in writing out list 
     */
    private int count= 0;
    private String codeList= null;
    private String valuePrefix= null;

    /**
     * Every list needs an own method for returning a list specific title of the list.
     * @param SDN An SDN vocabulary
     * @param reference Reference of list in SDN 
     * @return List specific title of the list.
     */     
    public abstract String getTitle(String SDN, String reference);

    /**
     * Constructor for a CodeListUpdater.
     * @param codeList URL of the list resource.
     * @param valuePrefix Prefix to identifier of the keywords.
     * @param mode Mode as forwarded to CodeListHandler. Describes how textual content of the keywords will be extracted.
     * @throws LanguageException
     * @throws ISOException 
     */        
    public CodeListUpdater(String codeList, String valuePrefix, CodeListHandler.MODE mode) throws LanguageException, ISOException {
        super();
        this.codeList= codeList;
        this.valuePrefix= valuePrefix;
        // One handler serves every call of writeVocabularyEntries on this updater, so its mapping
        // and last name carry over between calls.
        codeListHandler= new CodeListHandler(codeList, valuePrefix, mode);
    }

/**
 * A simple version with title only.
 * @param SDN An SDN vocabulary
 * @param reference Reference of list in SDN 
 * @return List specific version with title only.
 * @throws ISOException 
 *
 */       
    @Override
    public Version getCurrentVersion(String SDN, String reference) throws ISOException {
        Version version; 
        version= new Version();
        // The version carries only the list-specific title.
        version.setTitle(getTitle(SDN, reference));
        return version;
    }
    
/**
 * Delivers the parser for using the SAX-API on a XML document and differ between elements and contents of a document. 
 * @return The single instance (singleton).
 * @throws ISOException 
 */        
    protected static SAXParser getSAXParser() throws ISOException {
        if (parser==null) {
            try {
                SAXParserFactory factory= SAXParserFactory.newInstance();
                // the code list is read from the network, so external entities are not resolved
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser= factory.newSAXParser();
            } catch (Exception ex) {
                // A factory failure, such as an unsupported feature, leaves parser null, so the
                // next call tries again.
                throw new ISOException(ex.getMessage());
            }
        }
        return parser;
    }
    
    
/**
 * Tells that a count of entries in the XML list resource can be delivered.
 * @return true 
 */
    @Override
    public boolean hasCount() {
        return true;
    }
    
    /**
     * Delivers count of entries in  XML list resource. 
     * Therefor entries are cointained in a CodeListHandler (codeListHandler).
     * @return Count of entries. 
     */
    @Override
    public int getCount() {
        return count;
    }

 /**
     * Writes the entries as requested by version by using the CodeListHandler codeListHandler 
     * and counts entries in order to provide count later.
     * @param outputStreamWriter Target of written xml elements.
     * @param SDN An SDN.
     * @param reference A reference to an SDN vocabulary.
     * @param version A version of it.
     * @throws ISOException
     */     
    @Override
    public void writeVocabularyEntries(OutputStreamWriter outputStreamWriter, String SDN, String reference, Version version) throws ISOException {
        try (InputStream in = new URL(codeList).openStream()) {
            // The list is fetched again from its URL on every call.
            InputSource is = new InputSource(in);  
            // The writer has to be set before parsing, because the handler writes each entry while
            // the document is parsed.
            codeListHandler.setOutputStreamWriter( outputStreamWriter);
            getSAXParser().parse(is, codeListHandler);
            // The count is taken only after a complete parse. On failure the previous value stays.
            count= codeListHandler.getCount();
        } catch (IOException | ISOException| SAXException ex ) {
            throw new ISOException(ex.getMessage());
        } 
    }
    
}
