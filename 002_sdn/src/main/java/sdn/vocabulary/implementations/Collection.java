/*
 * Keeps a local XML cache of one vocabulary collection fetched through a SOAP vocabulary service,
 * plus a companion file that lists the other collections it maps to. The constructor SAX-scans any
 * cached pair for its version and date and compares them with a remote ConceptCollection; when the
 * cache is missing or stale, write() rebuilds both files from the service. read() later loads both
 * files lazily into DOM-backed holders, which back the element and mapping lookups. Progress is
 * reported to an optional Observer, and static helpers build and split the colon-separated keys
 * and the collection URIs.
 */
package sdn.vocabulary.implementations;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import sdn.internal.Element;
import sdn.internal.Vocabularies;
import sdn.internal.VocabularyElement;
import sdn.internal.XmlFragment;
import sdn.vocabulary.interfaces.ICollection;
import sdn.vocabulary.interfaces.ICollectionDescription;
import sdn.vocabulary.interfaces.IElement;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sdn.vocabulary.interfaces.ObservableReportBean.EVENT;
import sdn.vocabulary.interfaces.VocabularyException;

import uk.ac.daltelor.vocab.Vocabv2;
import uk.ac.daltelor.vocab.Vocabv2_Service;
import uk.ac.daltelor.vocab.types.AltLabel;
import uk.ac.daltelor.vocab.types.BroadMatch;
import uk.ac.daltelor.vocab.types.CollectionMembers;
import uk.ac.daltelor.vocab.types.Concept;
import uk.ac.daltelor.vocab.types.ConceptCollection;
import uk.ac.daltelor.vocab.types.Definition;
import uk.ac.daltelor.vocab.types.NarrowMatch;
import uk.ac.daltelor.vocab.types.PrefLabel;
import uk.ac.daltelor.vocab.types.Related;
import uk.ac.daltelor.vocab.types.SameAs;

/**
 * Acts both as the collection and as its own description: getDescription() returns this, and the
 * key, version and date fields set by the constructor serve both roles.
 */
public final  class Collection extends Observable  implements ICollection,ICollectionDescription {
	static public String SDN="SDN";
	static public String SDN_separator=":";
	static public String SDN_filename_separator=".";
	static public String SDN_filename_separator_regex="\\.";
	static public String SDN_filename_extension="xml";
	static public String VOCAB2_uri_before_key="http://vocab.daltelor.ac.uk/collection/";
	static public String VOCAB2_uri_separator="/";	
	static public String VOCAB2_current="current";
	
	protected static String VOCAB2_status_accepted="accepted";
	protected static String VOCAB2_status_deprecated="deprecated";
	protected static String VOCAB2_status_all="all";

	
	protected static String VOCAB2_PrefLabel_english="en";
	
	
	private	VocabularyElement vocabularyElement=null;
		
	private static	String countryTag="<country>";
	private static 	String endCountryTag="</country>";
	private static String countrynotFound="Unknown";

	
	private static DocumentBuilderFactory documentBuilderFactory=null;
	
	private static CollectionVersionHandler collectionVersionHandler=new CollectionVersionHandler();
	private static XmlIntegrityHandler xmlIntegrityHandler=new XmlIntegrityHandler();
	
	private static SimpleDateFormat simpleDateFormat=null;
	private static SimpleDateFormat simpleDateParse=null;
	
	/**
	 * The formatter is created once and shared; the GMT zone is set again on every call, so a
	 * caller that changed it gets GMT back.
	 */
	public static SimpleDateFormat getSimpleDateFormat() {
		if(simpleDateFormat==null) {
			simpleDateFormat=new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSS");
			simpleDateFormat.setLenient(false);
		}
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		return simpleDateFormat;
	}

	
	public static SimpleDateFormat getSimpleDateParse() {
		if(simpleDateFormat==null) {
			simpleDateFormat=new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSS");
			simpleDateFormat.setLenient(false);
		}
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		return simpleDateFormat;
	}


	/**
	 * Formats the calendar's instant as GMT text at millisecond precision, then parses that text
	 * back with the same pattern and zone to get a Date.
	 */
	public static Date getModifiedGmt(XMLGregorianCalendar modified) throws ParseException {
		return getSimpleDateParse().parse(getSimpleDateFormat().format(modified.toGregorianCalendar().getTime() ));
	}
	
	
	private	String key=null;
	private String id=null;
	private String filter=null;
	
	public String getId() {
		return id;
	}



	public String getFilter() {
		return filter;
	}



	/**
	 * Stays -1 until the constructor takes a version from the cache or the remote collection;
	 * read() later replaces it with the version stored in the cached file.
	 */
	private int version=-1;
	private Date date=null;
	/**
	 * Set only by read() after both files parse, so repeated read() calls do not parse the files
	 * again.
	 */
	private	boolean inMemory=false;
	
	private Vocabularies mappedVocabularies;
	
	private	boolean hasObservers=false;
	/**
	 * The id, when non-null, replaces the key in every local file name, so two objects can share a
	 * key but use separate caches. The constructor only checks, downloads or writes files; it
	 * never fills the element list, which read() loads later.
	 */
	protected Collection(	String id, String key,String filter, ConceptCollection conceptCollection,Observer observer) throws VocabularyException {
		this.key=key;
		this.id=id;
		this.filter=filter;
		inMemory=false;

		vocabularyElement	= new VocabularyElement();

		if(observer!=null) {
			hasObservers=true;
			addObserver(observer);
		}
		
		String keyOrId=key;
		if(id!=null) 	keyOrId=id;
		
		File localFile=getLocalFile(keyOrId);
		File localFileVocabularies=getLocalFileVocabularies(keyOrId);
		mappedVocabularies=new Vocabularies();
		// Fails early when there is neither a cached file nor a remote collection to build one
		// from.
		if( localFile==null && localFileVocabularies==null && conceptCollection==null) {
			throw new VocabularyException(VocabularyException.CONCEPT_COLLECTION_NULL,key);
		}
		try {
			// Both files must exist for the cache to be used; if only one is present the else
			// branch downloads again.
			if( localFile!=null && localFileVocabularies!=null ) {
				FileReader fileReader=null;
				try {
					// The SAX handlers are static and shared, so each is reset before parsing to
					// clear the previous file's version, date and broken flag.
					collectionVersionHandler.reset();
					fileReader = new FileReader(localFile);
					InputSource is = new InputSource(fileReader);
					CollectionVersionHandler.getSAXParser().parse(is, collectionVersionHandler);
					fileReader.close();
					report			( new ObservableReportBean(EVENT.COLLECTION_LOCAL,key, collectionVersionHandler.getVersion(), collectionVersionHandler.getDate()		));
				} catch (SAXException ex ) {			
					report			( new ObservableReportBean(EVENT.COLLECTION_LOCAL_FAILED,ex.getMessage() + " "+ key	));
					if(fileReader!=null) fileReader.close();
				}
				try {
					xmlIntegrityHandler.reset();
					fileReader = new FileReader(localFileVocabularies);
					InputSource is = new InputSource(fileReader);
					XmlIntegrityHandler.getSAXParser().parse(is, xmlIntegrityHandler);					
					fileReader.close();
				} catch (SAXException ex ) {			
					if(fileReader!=null) fileReader.close();
				}
				if(conceptCollection!=null) {
					Date 	bodcDate	= getModifiedGmt(conceptCollection.getModified());
					int 	bodcVersion = conceptCollection.getCollectionVersion();
					
					// Any of these conditions forces a rebuild. Example: cached version 3 and
					// remote version 4 is stale; equal versions with a cached date earlier than
					// the remote modified date is also stale.
					if(		 xmlIntegrityHandler.isBrokenFile()
							||collectionVersionHandler.isBrokenFile() 
							||collectionVersionHandler.getDate().before(bodcDate) 
							||collectionVersionHandler.getVersion()<bodcVersion	) {
						report(new ObservableReportBean(EVENT.COLLECTION_DOWNLOAD,key,bodcVersion,bodcDate			));
						version	= conceptCollection.getCollectionVersion();
						date	= getModifiedGmt(conceptCollection.getModified());
						write(conceptCollection);
						try {
							// New files carry the remote version in their names, so old files are
							// deleted only when the version changed. Example: cache at 3, remote
							// at 4 gives new files named with 4, so the files named with 3 are
							// removed. With equal versions, write() has already overwritten the
							// same names.
							if( collectionVersionHandler.getVersion()!=bodcVersion) {
								Path fp = localFile.toPath();
								Files.delete(fp);
								fp = localFileVocabularies.toPath();
								Files.delete(fp);
							}
						} catch (Exception ex) {
							
						}
					} else {
						version = collectionVersionHandler.getVersion();
						date	= collectionVersionHandler.getDate();
						report(new ObservableReportBean(EVENT.COLLECTION_LOCAL_UP_TO_DATE,key,version,date			));
					}
				} else {
					// With no remote collection to compare against, the local copy is used as it
					// stands, unless it could not be parsed.
					if(collectionVersionHandler.isBrokenFile())
						throw new VocabularyException(VocabularyException.COLLECTION_FORMAT_UNEXPECTED,key);
					version = collectionVersionHandler.getVersion();
					date	= collectionVersionHandler.getDate	();
					report(new ObservableReportBean(EVENT.COLLECTION_LOCAL_READ,key,version,date			));
					report(new ObservableReportBean(EVENT.COLLECTION_NEEDED_GOTTEN,key					));
				}
			} else {
				// With no complete local pair, the remote collection is needed; if it is null, the
				// failure is caught below and rethrown as a VocabularyException.
				report(new ObservableReportBean(EVENT.COLLECTION_LOCAL_FAILED," no local file for "+ key));
				version	= conceptCollection.getCollectionVersion();
				date	= getModifiedGmt(conceptCollection.getModified());
				write(conceptCollection);
				report(new ObservableReportBean(EVENT.COLLECTION_DOWNLOAD,key,version,date			));
			}
			
		} catch (Exception ex) {
			throw  new VocabularyException(ex.getMessage());
		}

	}	
	
	/**
	 * Observable notifies only after setChanged(), so it is called before each notification;
	 * without an observer from the constructor, reports are dropped.
	 */
	private	void report ( ObservableReportBean observableReportBean	) {
		if(hasObservers) {
			setChanged();
			notifyObservers(observableReportBean);
		}
	}
	
	@Override
	public ArrayList<ICollectionDescription> getMappedDescriptions() {
		return mappedVocabularies.getVocabularys();
	}
	@Override
	public ICollectionDescription getDescription() {
		return this;
	}
	
	/**
	 * The factory is built once with external entity resolution and expansion turned off; a new
	 * DocumentBuilder is returned on each call.
	 */
	protected static  DocumentBuilder getDocumentBuilder() throws VocabularyException {
		try {
			if(documentBuilderFactory==null) {
				DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
				// no external entities are resolved while parsing
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setExpandEntityReferences(false);
				documentBuilderFactory=factory;
			}
			return 	documentBuilderFactory.newDocumentBuilder();
		} catch (Exception ex) {
			throw  new VocabularyException(ex.getMessage());
		}
	}

	@Override
	public boolean hasElementFromKey(String fromKey) {
		return vocabularyElement.hasElement(fromKey);
	}

	@Override
	public IElement getElementFromKey(String fromKey) throws VocabularyException {
		return vocabularyElement.getElementFromKey( fromKey	);
	}

	@Override
	public java.util.Collection<IElement> getElements() {
		return vocabularyElement.getElements();
	}
	
	/**
	 * Loads the companion file first, then the collection file. inMemory is set only after both
	 * parse, so a failure leaves the object to retry on the next call.
	 */
	protected void read() throws VocabularyException {
		if(inMemory) return;
		try {
			
			String keyOrId=key;
			if(getId()!=null) keyOrId=getId();
	
			File localFileVocabularies=getLocalFileVocabularies(keyOrId);
			if(localFileVocabularies==null) 
				throw new VocabularyException(VocabularyException.MAPPED_COLLECTION_NOT_LOCAL,keyOrId+" : vocab2 "+key);			
			Document document=	getDocumentBuilder().parse(localFileVocabularies);
			Node root=(Node) XmlFragment.getXPath().evaluate("vocabularies", document, XPathConstants.NODE);
			if(root==null)
				throw new VocabularyException( VocabularyException.MAPPED_COLLECTION_FORMAT_UNEXPECTED,key);		

			mappedVocabularies.set(root);
	
			File localFile=getLocalFile(keyOrId);
			if(localFile==null) 
				throw new VocabularyException(VocabularyException.COLLECTION_NOT_LOCAL,keyOrId+" : vocab2 "+key);			
			document=	getDocumentBuilder().parse(localFile);
			root=(Node) XmlFragment.getXPath().evaluate("vocabulary", document, XPathConstants.NODE);
			if(root==null)
				throw new VocabularyException( VocabularyException.COLLECTION_FORMAT_UNEXPECTED,key);		
			
			vocabularyElement.set(root);
			inMemory=true;			

			// Replaces the version with the value stored in the cached file; a non-numeric value
			// surfaces as a VocabularyException.
			version=Integer.parseInt(vocabularyElement.getVversion().getValue());
		} catch (Exception ex ) {
			throw  new VocabularyException(ex.getMessage());
		}
	}
	
	/**
	 * Adds a mapped collection only once per key, and only if the factory already knows a
	 * description with that key; unknown keys are ignored.
	 */
	private void addMappedCollectionKey(String uri) throws VocabularyException {
		String ccKey=getUriKey(uri);
		for(ICollectionDescription icd:mappedVocabularies.getVocabularys()) {
			if(icd.getKey().compareTo(ccKey)==0) {
				return;
			}
		}
		for(ICollectionDescription icd:((CollectionFactory)CollectionFactory.getInstance()).getVocabularies().getVocabularys()) {
			if(icd.getKey().compareTo(ccKey)==0) {
				mappedVocabularies.getVocabularys().add(icd);
				return;
			}
		}		
	}
	/**
	 * A null filter accepts every concept; otherwise a concept is kept when one of its broadMatch
	 * URIs equals the filter exactly.
	 */
	private boolean filtered(Concept c, String filter) {
		if(filter==null) return true;
		for(BroadMatch b:c.getBroadMatch()) {
			if(filter.compareTo(b.getUri())==0) return true;
		}		
		return false;
	}
	/**
	 * Rebuilds both cache files from the remote collection. The mapping list is rebuilt from
	 * sameAs, broadMatch, narrowMatch and related links before being written.
	 */
	private void write(	ConceptCollection conceptCollection	) throws FileNotFoundException, UnsupportedEncodingException, IOException, VocabularyException, ParseException {
		
		mappedVocabularies.getVocabularys().clear();
		
		for(SameAs sa: conceptCollection.getSameAs()) {
			addMappedCollectionKey(sa.getUri());
		}
		for(BroadMatch bm: conceptCollection.getBroadMatch()) {
			addMappedCollectionKey(bm.getUri());
		}		
		for(NarrowMatch nm: conceptCollection.getNarrowMatch()) {
			addMappedCollectionKey(nm.getUri());
		}
		for(Related re: conceptCollection.getRelated()) {
			addMappedCollectionKey(re.getUri());
		}	

		try (FileOutputStream fileOutputStream = new FileOutputStream(new File(getLocalFileNameVocabularies(conceptCollection)));
				OutputStreamWriter outputStreamWriter=new OutputStreamWriter(fileOutputStream,CollectionFactory.CHARSET	)) {
			outputStreamWriter.write(mappedVocabularies.getXml().toString());
		}

		// The members are fetched in a separate service call that asks for accepted concepts only.
		CollectionMembers members=getConceptCollection(conceptCollection.getUri(),VOCAB2_status_accepted).getMembers();

		if(members==null) throw new VocabularyException(VocabularyException.COLLECTION_LOAD_ERROR,key);
		// Clears the header values before they are filled from the remote collection.
		vocabularyElement.clear();
		vocabularyElement.getVdate().             setValue(getSimpleDateFormat().format(getModifiedGmt(conceptCollection.getModified())));
		vocabularyElement.getVlist().             setValue(getVersionedKey());
		vocabularyElement.getVtitle().            setValue(""+conceptCollection.getCollectionTitle());
		vocabularyElement.getVversion().          setValue(""+conceptCollection.getCollectionVersion());
		vocabularyElement.getVfilter().           setValue(getFilter());

		vocabularyElement.getElements().clear();
		// If several English labels or alternate labels exist, each overwrites the previous one,
		// so the last one wins.
		for(Concept c:members.getConcept()) {
			if(filtered( c,getFilter())	) {
				Element element=new Element();
				element.getEkey().            setValue(c.getIdentifier());
				for(PrefLabel pl: c.getPrefLabel()) {
					if(pl.getLang().compareTo(VOCAB2_PrefLabel_english)==0) {
						element.getElabel().        setValue(pl.getValue());
					}
				}
			
				for(AltLabel al: c.getAltLabel()) {
					if(al.getLang().compareTo(VOCAB2_PrefLabel_english)==0) {
						element.getEshortLabel().   setValue(al.getValue());
					}
				}
				element.getEdate().               setValue(getSimpleDateFormat().format(getModifiedGmt(c.getModified())));

				// For this key alone, the group is taken from the English definition text between
				// the country tags. Example: a definition "x<country>Chile</country>y" gives
				// "Chile"; text without both tags gives "Unknown".
				if(key.compareTo("C38")==0) {
					for(Definition d: c.getDefinition() ) {
						if(d.getLang().compareTo(VOCAB2_PrefLabel_english)==0) {
							int beginIndex=d.getValue().indexOf(countryTag );
							int endIndex  =d.getValue().indexOf(endCountryTag );
							if(beginIndex!=-1 && endIndex!=-1) { 
								element.getEgroup().      setValue(d.getValue().substring(beginIndex+countryTag.length(),endIndex));
							} else {
								element.getEgroup().      setValue(countrynotFound);
							}
						}
					}
				}
				vocabularyElement.add(element);
			}
		}

		try (FileOutputStream fileOutputStream = new FileOutputStream(new File(getLocalFileName(conceptCollection)));
				OutputStreamWriter outputStreamWriter=new OutputStreamWriter(fileOutputStream,CollectionFactory.CHARSET	)) {
			outputStreamWriter.write(vocabularyElement.getXml().toString());
		}

		// The element list is cleared after writing, so nothing stays in memory; inMemory is still
		// false, so read() loads it back from the file.
		vocabularyElement.clear();
		System.gc();			
	}
	
	
	/**
	 * Example: key P01 and version 3 give "<dir>/SDN.P01.3..xml", which getLocalFile finds through
	 * its prefix "SDN.P01.".
	 */
	protected	String	getLocalFileName(ConceptCollection conceptCollection) throws VocabularyException {
		String keyOrId=key;
		if(getId()!=null) keyOrId=getId();
		
		return  CollectionFactory.getInstance().getLocalDirectory().getAbsolutePath()+ File.separator+ SDN+SDN_filename_separator+keyOrId+SDN_filename_separator+conceptCollection.getCollectionVersion()+SDN_filename_separator+SDN_filename_separator+SDN_filename_extension;		
	}	
	/**
	 * Example: key P01 and version 3 give "<dir>/vocabularies.SDN.P01.3.xml", matched later by the
	 * prefix "vocabularies.SDN.P01.".
	 */
	protected String getLocalFileNameVocabularies(
			ConceptCollection conceptCollection) throws VocabularyException {
		String keyOrId=key;
		if(getId()!=null) keyOrId=getId();

		return  CollectionFactory.getInstance().getLocalDirectory().getAbsolutePath()+ File.separator+"vocabularies"+SDN_filename_separator+SDN+SDN_filename_separator+keyOrId+SDN_filename_separator+conceptCollection.getCollectionVersion()+SDN_filename_separator+SDN_filename_extension;
	}
	
	
	/**
	 * Returns the first readable and writable file whose name starts with the prefix; the trailing
	 * separator keeps P01 from matching P010. Listing order decides which file wins if several
	 * versions are present.
	 */
	protected static	File getLocalFileVocabularies( String keyOrId	) throws VocabularyException {
		String fileStartWith="vocabularies"+SDN_filename_separator+SDN+SDN_filename_separator+keyOrId+SDN_filename_separator;
		for(File f: CollectionFactory.getInstance().getLocalDirectory().listFiles()) {
			if(f.getName().startsWith(fileStartWith)) {
				if(f.isFile() && f.canRead() && f.canWrite()) return f;
			}
		}
		return null;
	}

	/**
	 * Uses the same matching as getLocalFileVocabularies; names that start with "vocabularies"
	 * never match this prefix.
	 */
	protected static File getLocalFile(String keyOrId) throws VocabularyException {
		String fileStartWith=SDN+SDN_filename_separator+keyOrId+SDN_filename_separator;
		for(File f: CollectionFactory.getInstance().getLocalDirectory().listFiles()) {
			if(f.getName().startsWith(fileStartWith)) {
				if(f.isFile() && f.canRead() && f.canWrite()) return f;
			}
		}
		return null;
	}

	/**
	 * Strips the collection URI prefix and keeps the first path segment. Example:
	 * "<prefix>P01/current/" gives "P01".
	 */
	protected static String getUriKey(String uri) {
		return uri.replaceFirst(VOCAB2_uri_before_key, "").split(VOCAB2_uri_separator)[0];		
	}




	
	@Override
	public String getKey() {
		return key;
	}
	
	/**
	 * Example: key P01 gives "SDN:P01::", where the empty version slot marks the current version.
	 */
	@Override
	public String getCurrentKey() {
		return SDN+SDN_separator+key+ SDN_separator+SDN_separator;
	}

	@Override
	public String getVersionedKey() {
		return getVersionedKey(key,version);
	}	

	/**
	 * Example: key P01 and version 3 give "SDN:P01:3:".
	 */
	public static String getVersionedKey(String key,int version) {
		return SDN+SDN_separator+key+ SDN_separator+version+SDN_separator;
	}

	/**
	 * Reads the title from vocabularyElement, which write() clears, so it holds a value only after
	 * read().
	 */
	@Override
	public String getLabel() {
		return vocabularyElement.getVtitle().getValue();
	}
	
	@Override
	public Date getLastUpdate() throws VocabularyException {
		return date;
	}
	@Override
	public int getVersion 		() {
		return version;
	}

	@Override
	public String getCurrentURI(){
		return getCurrentURI(key);
	}

	@Override
	public String getVersionedURI(){
		return VOCAB2_uri_before_key+key+VOCAB2_uri_separator+version+VOCAB2_uri_separator;		
	}
	

	/**
	 * Example: "SDN:P01:3:" splits into SDN, P01 and 3, so the result is "SDN:P01::".
	 */
	public static String getCurrentKey(String versionedKey){
		String[] s=versionedKey.split(SDN_separator);
		String key=s[0]+SDN_separator+s[1]+ SDN_separator+SDN_separator;
		return key;		
	}
	public static String getKey(String versionedKey){
		return versionedKey.split(SDN_separator)[1];
	}
	/**
	 * Trailing empty parts are dropped by split, so a current key like "SDN:P01::" has no third
	 * part and this throws ArrayIndexOutOfBoundsException.
	 */
	public static String getVersion(String versionedKey){
		return versionedKey.split(SDN_separator)[2];		
	}
	public static String getVersionedURI(String versionnedkey){
		return VOCAB2_uri_before_key+getKey(versionnedkey)+VOCAB2_uri_separator+getVersion(versionnedkey)+VOCAB2_uri_separator;		
	}
	public static String getCurrentURI(String key) {
		return VOCAB2_uri_before_key+ key+VOCAB2_uri_separator + VOCAB2_current+VOCAB2_uri_separator;
	}

	/**
	 * Creates a new service and port on every call and returns whatever the remote call gives
	 * back.
	 */
	protected static ConceptCollection getConceptCollection(String conceptCollectionURI,String status) {
		Vocabv2_Service service=new  Vocabv2_Service();
		Vocabv2 port=service.getVocabv2SOAP();
		return port.getConceptCollection(conceptCollectionURI,status);
	}
	/**
	 * Returns the same second colon-separated part as getKey(String).
	 */
	public static String getCollectionKey(String versionedkey){
		return versionedkey.split(SDN_separator)[1];
	}

	/**
	 * Passes fromKey through CollectionFactory.translateKey before comparing it with each mapped
	 * key, and throws when none matches.
	 */
	@Override
	public ICollectionDescription getMappedDescriptionFromKey(String fromKey)
	throws VocabularyException {
		for(ICollectionDescription ic:mappedVocabularies.getVocabularys()) {
			if(ic.getKey().compareTo(CollectionFactory.translateKey(fromKey))==0) return ic;
		}
		throw  new VocabularyException(VocabularyException.MAPPING_NOT_BOUND,CollectionFactory.translateKey(fromKey)+" to "+getKey() );
	}

	/**
	 * Unlike getMappedDescriptionFromKey, this compares fromKey exactly as given, without
	 * translateKey.
	 */
	@Override
	public boolean hasMappedDescriptionFromKey(String fromKey) {
		for(ICollectionDescription ic:mappedVocabularies.getVocabularys()) {
			if(ic.getKey().compareTo(fromKey)==0) return true;
		}
		return false;
	}


}
