package sylafen.xml.vocabulary;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Properties;
import java.util.regex.Matcher;

import sylafen.Csr;
import sylafen.Edmed;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml.XmlFragment;
import sylafen.xml.editors.Keyword;
import sylafen.xml.editors.RpOrgNameRpCntInfoRoleEditor;
import sylafen.xml.editors.RpOrgNameRpCntInfoRoleEditorFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for a code list.
 * Parameter mode determines which text will be extracted. This can be identifier, name or identifier + name (as keyword).
 */
public class CodeListHandler extends DefaultHandler {
    private static String OpenSquareBrackets = "[";
    /**
     * The trailing space is part of the marker, so the prefix built in endElement and the one
     * stripped by getContentWithoutName match only while both use this constant.
     */
    private static String CloseSquareBrackets = "] ";
    private MODE mode;
    public MODE getMode() {
        return mode;
    }
    
/**
 * Delivers content without the name in square brackets before it.
 * @param content [name] Content
 * @return Content 
 */          
    public static String getContentWithoutName(String content) {
        // The first "] " ends the name. For "[abc] Text" indexOf gives 4 and substring(4 + 2)
        // gives "Text". Without the marker the content is returned unchanged. A null content
        // throws NullPointerException.
        int endSquareBrackets = content.indexOf(CloseSquareBrackets);
        if (endSquareBrackets==-1) {
            return content;
        } else {
            return content.substring(endSquareBrackets + CloseSquareBrackets.length());
        }
    }
/**
 * To record what kind of elements of the list item should be used for an SDNIdent keyword.
 */    
    public static enum MODE {IDENTIFIER, NAME, IDENTIFIER_NAME};
    
    private String name= null; // will be extracted in case of mode=IDENTIFIER_NAME, then added as square bracket to description
    private OutputStreamWriter outputStreamWriter= null;
    private int count= 0;
    private String countryATT= "country";
    private String country = null;
    private String edmo = null;
    private String CT_CodelistCatalogueTAG= "CT_CodelistCatalogue";
    private String codelistItemTAG= "codelistItem";
    private String CodeListDictionaryTAG= "CodeListDictionary";
    private String codeEntryTAG= "codeEntry";
    private String CodeDefinitionTAG= "CodeDefinition";
    private String gml_descriptionTAG= "gml:description";
    private String gml_identifierTAG= "gml:identifier";
    private String gml_nameTAG= "gml:name";
    
    private boolean CT_CodelistCatalogueON= false;
    private boolean codelistItemON= false;
    private boolean CodeListDictionaryON= false;
    private boolean codeEntryON= false;
    private boolean CodeDefinitionON= false;
    private boolean gml_descriptionON= false;
    private boolean gml_identifierON= false;
    private boolean gml_nameON= false;
    private Keyword keyword= null;
    private StringBuffer buffer= null;
    private String codeList= null;  // URL
    
    /**
     * Prefix to identifier of keyword.
     */
    private String valuePrefix= null;
    private RpOrgNameRpCntInfoRoleEditor rpOrgNameRpCntInfoRoleEditor= null;
    private Properties mappingProperties= null;
    private String reference= null;
    
    /**
     * Constructor
     * @param codeList URL
     * @param valuePrefix String to complete identifier of keyword.
     * @param mode How to extract list item of code list.
     * @throws LanguageException
     * @throws ISOException 
     */
    public CodeListHandler(String codeList, String valuePrefix, MODE mode) throws LanguageException, ISOException {
        super();
        buffer= new StringBuffer();
        this.codeList= codeList;
        this.valuePrefix= valuePrefix;
        this.mode= mode;
        mappingProperties= null;
        reference= null;
        // Mapping properties exist only in IDENTIFIER_NAME mode for the CSR or EDMED list.
        // Otherwise they stay null and endElement neither fills nor stores them. An empty
        // Properties replaces a missing mapping so that put in endElement still works.
        if (mode==MODE.IDENTIFIER_NAME) {
            if (codeList.compareTo(CsrUpdater.CSR_CODE_LIST)==0) {
                reference= Csr.NAME;
                mappingProperties= ListMapping.getProperties("SDN", reference);
                if (mappingProperties==null) {
                    mappingProperties= new Properties();
                }
            } else if (codeList.compareTo(EdmedUpdater.EDMED_CODE_LIST)==0) {
                reference= Edmed.NAME;
                mappingProperties= ListMapping.getProperties("SDN", reference);
                if (mappingProperties==null) {
                    mappingProperties= new Properties();
                }
            } 
        }
        
    }
    
    
    /**
     * Starts and, if necessary, finishes work. To start work the buffer will be cleared and the tags will be reset.
     */
    private void clear() {
        // This runs only when a CT_CodelistCatalogue opens, so count covers the last catalogue
        // only.
        buffer.delete(0, buffer.length());
        count= 0;
        // clear last tags
        CT_CodelistCatalogueON= false;
        
        codelistItemON= false;
        
        CodeListDictionaryON= false;
        
        codeEntryON= false;
        
        CodeDefinitionON= false;
        
        gml_descriptionON= false;
        gml_identifierON= false;
        gml_nameON= false;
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
    public void startElement(String namespaceURI, String localName, String qName,
        Attributes atts) throws SAXException {

        // Each flag is set only while all enclosing flags are set. Elements with these names
        // outside the path catalogue > codelistItem > CodeListDictionary > codeEntry >
        // CodeDefinition > gml child are ignored.
        if (CT_CodelistCatalogueON) {
            if (codelistItemON) {
                if (CodeListDictionaryON) {
                    if (codeEntryON) {
                        if (CodeDefinitionON) {
                            if (qName.compareTo(gml_descriptionTAG)==0) {
                                gml_descriptionON= true;
                            } else if (qName.compareTo(gml_identifierTAG)==0) {
                                gml_identifierON= true;
                            } else if (qName.compareTo(gml_nameTAG)==0) {
                                gml_nameON= true;
                            }
                        } else {
                            if (qName.compareTo(CodeDefinitionTAG)==0) {
                                CodeDefinitionON= true;
                                // Each CodeDefinition gets a new keyword, which the gml child ends
                                // in endElement fill.
                                keyword= new Keyword();
                            }
                        }
                    } else {
                        if (qName.compareTo(codeEntryTAG)==0) {
                            codeEntryON= true;
                        }
                    }
                } else {
                    if (qName.compareTo(CodeListDictionaryTAG)==0) {
                        CodeListDictionaryON= true;
                    }
                }
            } else {
                if (qName.compareTo(codelistItemTAG)==0) {
                    codelistItemON= true;
                }
            }
        } else {
            if (qName.compareTo(CT_CodelistCatalogueTAG)==0) {
                clear();
                CT_CodelistCatalogueON= true;
            }
        }
    }

        
/**
 * Collects the text of gml identifier and gml name (depending on mode) and of gml description.
 * Only for checking: Throws an exception if these elements are nested in each other.
 * @param ch
 * @param start
 * @param length
 * @throws SAXException 
 */        
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

        // SAX may split one text into several calls, so the text is appended and consumed only at
        // the end tag. Identifier text is dropped in NAME mode and name text in IDENTIFIER mode.
        if (gml_identifierON) { // "empty" for mode=NAME
            if (gml_descriptionON || gml_nameON) {
                throw new SAXException("unexpected format in " + codeList);
            }
            if (mode==MODE.IDENTIFIER || mode==MODE.IDENTIFIER_NAME) {
                buffer.append(ch, start, length);
            }
        } else if (gml_nameON) { // "empty" for mode=IDENTIFIER
            if (gml_descriptionON || gml_identifierON) {
                throw new SAXException("unexpected format in " + codeList);
            }
            if (mode==MODE.NAME || mode==MODE.IDENTIFIER_NAME) {
                buffer.append(ch, start, length);
            }
        } else if (gml_descriptionON) {
            if (gml_identifierON || gml_nameON) {
                throw new SAXException("unexpected format in " + codeList);
            }
            buffer.append(ch, start, length);
        }
    }

/**
 * Finishes the level of the XML document as forwarded by qName and everything between 
 * startElement(qName) and endElement(qName), i.e everything nearer to the leaves of the XML document. 
 * Here only the writing an entry of the list is finished, if apropriatem - if a tag occured where an entry in the list 
 * must be completed that entry will be written out. 
 * @param namespaceURI
 * @param localName
 * @param qName Name of the level which is closed now. 
 * @throws SAXException 
 */        
    @Override
    public void endElement(String namespaceURI, String localName,
                           String qName) throws SAXException {

        if (qName.compareTo(CT_CodelistCatalogueTAG)==0) {
            CT_CodelistCatalogueON= false;
            // The collected name-to-key mapping is written once, when the catalogue closes. Any
            // failure is rethrown carrying only its message.
            if (mode==MODE.IDENTIFIER_NAME && mappingProperties!=null && reference!=null) {
                try (FileOutputStream fileOutputStream= new FileOutputStream(ListMapping.getFile("SDN", reference))) {
                    this.mappingProperties.storeToXML(fileOutputStream, "Mapping for " + ListUpdater.getListName("SDN", reference));
                } catch (Exception ex) {
                    throw new SAXException(ex.getMessage());
                }
            }
        }
        if (qName.compareTo(codelistItemTAG)==0) {
            codelistItemON= false;
        }
        if (qName.compareTo(CodeListDictionaryTAG)==0) {
            CodeListDictionaryON= false;
        }
        if (qName.compareTo(codeEntryTAG)==0) {
            codeEntryON= false;
        }
        if (qName.compareTo(CodeDefinitionTAG)==0) {
            // A CodeDefinition that closes while one of its gml children is still open, or that
            // was never opened, is rejected.
            if (!CodeDefinitionON || gml_identifierON || gml_descriptionON || gml_nameON) {
                    throw new SAXException("unexpected format in " + codeList);
            }
            if (mode==MODE.IDENTIFIER_NAME) {
                // The prefix is added after all children have ended, so the order of gml:name and
                // gml:description inside the definition does not matter. Name "A_1" and content
                // "Desc" give "[A_1] Desc".
                keyword.setContent(OpenSquareBrackets + name + CloseSquareBrackets + keyword.getContent());
            }
            
            try {
                // In IDENTIFIER_NAME mode the content is never empty here because of the prefix,
                // so the placeholder applies only in the other modes.
                if (keyword.getContent().isEmpty()) {
                    System.out.println("CodeListHandler.endElement() line 262 in CodeListHandler.java");
                    keyword.setContent("waiting for gml:description");
                }
                if (this.mode==MODE.IDENTIFIER_NAME) {
                    // The EDMO code is the part of the name before the first underscore: "1234_X"
                    // gives "1234". A name without an underscore is used whole.
                    edmo= name.split("_")[0];
                    rpOrgNameRpCntInfoRoleEditor= (RpOrgNameRpCntInfoRoleEditor) RpOrgNameRpCntInfoRoleEditorFactory.getInstance().getXmlComponentEditor();
                    rpOrgNameRpCntInfoRoleEditor.setInUse(true);
                    rpOrgNameRpCntInfoRoleEditor.mapping("", edmo, true);
                    // The country attribute value is the EDMO code, a space, and the organisation
                    // name as returned by XmlFragment.toXml.
                    country= edmo + " " + XmlFragment.toXml(rpOrgNameRpCntInfoRoleEditor.getMappedCitRespParty().getRpOrgName().getContent());
                    // The attribute is inserted before the first occurrence of "SDNIdent" in the
                    // serialized keyword.
                    outputStreamWriter.write(keyword.getXml().toString().replaceFirst("SDNIdent", Matcher.quoteReplacement(countryATT + "=\"" + country + "\" " + "SDNIdent")));
                
                    if (this.mappingProperties!=null) {
                        // Properties.put replaces an earlier entry, so a repeated name keeps only
                        // the key of its last definition.
                        this.mappingProperties.put(name, ListUpdater.getSDNIdentKey(keyword.getSDNIdent4keyword().getValue()));
                    }
                    
                } else {
                    outputStreamWriter.write(keyword.getXml().toString());
                }

              // increase number that already was written
                count++;
            } catch (Exception ex)  {
                throw new SAXException( ex.getMessage() );
            }
            CodeDefinitionON= false;
        }
        // note that mode=NAME means String content extracted from name, not from identifier
        if (qName.compareTo(gml_identifierTAG)==0 ) {
            // The identifier is taken only inside a CodeDefinition of a codeEntry. The value is
            // valuePrefix followed by the text, so prefix "P:" and text "42" give "P:42".
            if (CodeDefinitionON && codeEntryON) {
                if (gml_descriptionON) {
                    throw new SAXException("unexpected format in " + codeList);
                }
                if (mode==MODE.IDENTIFIER || mode==MODE.IDENTIFIER_NAME) {
                    keyword.getSDNIdent4keyword().setValue(valuePrefix + buffer.toString());
                    buffer.delete(0, buffer.length());
                }
                gml_identifierON= false;
            }
        }
        if (qName.compareTo(gml_nameTAG)==0 ) {
            if (CodeDefinitionON && codeEntryON) {
                if (gml_descriptionON) {
                    throw new SAXException("unexpected format in " + codeList);
                }
                // In NAME mode the name becomes the identifier value. In IDENTIFIER_NAME mode it
                // is kept for the bracket prefix and the mapping key. In IDENTIFIER mode no name
                // text was collected.
                if (mode==MODE.NAME) {
                    keyword.getSDNIdent4keyword().setValue(valuePrefix + buffer.toString());
                    buffer.delete(0, buffer.length());
                } else {
                    if (mode==MODE.IDENTIFIER_NAME) {
                        name= buffer.toString();
                        buffer.delete(0, buffer.length());
                    } 
                }
                gml_nameON= false;
            }
        }
        if (qName.compareTo(gml_descriptionTAG)==0) {
            if (CodeDefinitionON && codeEntryON) {
                if (gml_identifierON) {
                    throw new SAXException("unexpected format in " + codeList);
                }
                // The description text becomes the keyword content and clears the buffer for the
                // next child.
                keyword.setContent(buffer.toString());
                buffer.delete(0, buffer.length());
                gml_descriptionON= false;
            }
        }
      
    }

    /**
     * Delivers number of written keywords.
     * @return Number of keywords.
     */      
    public int getCount( ) {
        // This is reset whenever a new CT_CodelistCatalogue starts.
        return count;
    }


    public OutputStreamWriter getOutputStreamWriter() {
        return outputStreamWriter;
    }

    public void setOutputStreamWriter(OutputStreamWriter outputStreamWriter) {
        this.outputStreamWriter = outputStreamWriter;
    }

}
