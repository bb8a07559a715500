package sylafen.xml.vocabulary;

import java.io.OutputStreamWriter;

import sylafen.xml.fragments.CitRespParty4originator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for an EDMO resource.
 */
public class EdmoHandler extends DefaultHandler {
    private OutputStreamWriter outputStreamWriter= null;
    private CitRespParty4originator citRespParty4originator= null;
    private boolean OrganisationsOn= false;
    private boolean OrganisationOn= false;
    private StringBuffer buffer= null;
    /**
     * Used only when the email element has no text at all.
     */
    public static String DEFAULT_MAIL= "helpdesk@vocabulary.example";
    private int count= 0;
    
    /**
     * Never reset, so it counts the organisations of all documents parsed with this handler.
     */
    public int getCount() {
        return count;
    }

    public EdmoHandler() {
        super();
        citRespParty4originator= new CitRespParty4originator();
        buffer= new StringBuffer();
        OrganisationsOn= false;
        OrganisationOn= false;
    }

    public void setOutputStreamWriter(OutputStreamWriter outputStreamWriter) {
        this.outputStreamWriter = outputStreamWriter;
    }
    
    /**
     * Opens a level of the XML document.
     * The reaction depends on the status of the levels opened before.  
     * @param namespaceURI
     * @param localName
     * @param qName Name of the level which is opened now.
     * @param atts Attributes.
     * @throws SAXException 
     */        
    @Override
    public void startElement(String namespaceURI, String localName,
      String qName, Attributes atts)
    throws SAXException {
        // An Organisation is recognised only inside Organisations. The Organisations check comes
        // after this block, so its own start tag is not handled as a child.
        if (OrganisationsOn) {
            if (qName.compareTo("Organisation")==0) {
                OrganisationOn= true;
                // for every organisation reset the instance
                citRespParty4originator.clear();
                
            } else if (OrganisationOn) {
                // The buffer is emptied at the start of every child of an Organisation, so each
                // field receives only its own text and not the text between earlier children.
                buffer.delete( 0, buffer.length());
            } 
        } 
        if (qName.compareTo("Organisations")==0) {
            OrganisationsOn= true;
        } 
    }
    
    /**
     * Main work: For an XML element only the element itself and not whitespaces between elements 
     * will be forwarded to this function, so it is filtered and extracted only textual element content.
     * @param ch
     * @param start
     * @param length
     * @throws SAXException 
     */        
    @Override
    public void characters(char [] ch, int start, int length) throws SAXException {
        if (OrganisationOn) {
            buffer.append( ch, start, length);
        }
    }
    
    /**
     * Finishes the level of the XML document as forwarded by qName and everything between 
     * startElement(qName) and endElement(qName), i.e everything nearer to the leaves of the XML document. 
     * Here only the writing an entry of the list is finished, if appropriate - if a tag occured where an entry in the list 
     * must be completed that entry will be written out. 
     * @param namespaceURI
     * @param localName
     * @param qName Name of the level which is closed now. 
     * @throws SAXException 
     */        
    @Override
    public void endElement(String namespaceURI, String localName,
    String qName)
    throws SAXException {
        if (OrganisationsOn) {
            if (OrganisationOn) {
                if (qName.compareTo("n_code")==0) {
                    // An n_code of "123" gives the identifier "SDN:EDMO::123".
                    citRespParty4originator.getRpOrgName().getSDNIdent4rpOrgName().setDefaultValue("SDN:EDMO::" + buffer.toString());
                }
                if (qName.compareTo("name")==0) {
                    citRespParty4originator.getRpOrgName().setDefaultContent( buffer.toString());
                }
                if (qName.compareTo("phone")==0) {
                    citRespParty4originator.getRpCntInfo().getCntPhone().getVoiceNum().setDefaultContent( buffer.toString());
                }
                if (qName.compareTo("fax")==0) {
                    citRespParty4originator.getRpCntInfo().getCntPhone().getFaxNum().setDefaultContent( buffer.toString());
                }
                if (qName.compareTo("city")==0) {
                    citRespParty4originator.getRpCntInfo().getCntAddress().getCity().setDefaultContent( buffer.toString());
                }
                if (qName.compareTo("address")==0) {
                    citRespParty4originator.getRpCntInfo().getCntAddress().getDelPoint().setDefaultContent( buffer.toString());
                }
                if (qName.compareTo("c_country")==0) {
                    citRespParty4originator.getRpCntInfo().getCntAddress().getCountry().setDefaultContent( buffer.toString());
                }
                if (qName.compareTo("zipcode")==0) {
                    citRespParty4originator.getRpCntInfo().getCntAddress().getPostCode().setDefaultContent( buffer.toString());
                }
                if (qName.compareTo("email")==0) { // an empty email is replaced by the default mail
                    citRespParty4originator.getRpCntInfo().getCntAddress().getEMailAdd().setDefaultContent( buffer.toString());
                    // Only zero-length text counts as empty. Whitespace-only text is kept as it
                    // is.
                    if (buffer.length()==0)
                        citRespParty4originator.getRpCntInfo().getCntAddress().getEMailAdd().setDefaultContent( DEFAULT_MAIL);
                }
                if (qName.compareTo("website")==0) {
                    citRespParty4originator.getRpCntInfo().getCntOnLineRes().getLinkage().setDefaultContent( buffer.toString());
                } 
                if (qName.compareTo("Organisation")==0) {  // "end" tag of one organisation
                    try {
                        // Every organisation is written with the role code "ALL".
                        citRespParty4originator.getRole().getRoleCd().getValue4RoleCd().setDefaultValue("ALL");
                        
                        // The writer must have been set before parsing, or this write fails and is
                        // rethrown as SAXException.
                        outputStreamWriter.write(citRespParty4originator.getXml().toString());

                      // increase number that already was written
                        count++;
                        // OrganisationOn is reset only after a successful write. Otherwise the
                        // exception ends the parse.
                        OrganisationOn= false;
                    } catch (Exception ex)  {
                        throw new SAXException( ex.getMessage());
                    }
                }
                // Returning here means an Organisations end tag inside an open Organisation does
                // not close the list.
                return;
            } else {
                if (qName.compareTo("Organisation")==0) {
                    OrganisationOn= false;
                    return;
                }
            }
        }
        if (qName.compareTo("Organisations")==0) {
            OrganisationsOn= false;
        }
    }

}
