package filters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * This abstract class defines generic data structures to store
 * xml items (tags, attributes) to be modified and corresponding
 * methods to filter and modify the values.
 * 
 * It extends the {@link org.xml.sax.helpers.XMLFilterImpl} class.
 */
public abstract class XmlFilterRules extends XMLFilterImpl {

	/**
	 * relativeTags : {key=parentTag} {value=[relativeTag1, relativeTag2, ...]}
	 */
	protected HashSet<String>                  absoluteTags        = null;
	/**
	 * Attribute names are matched by qualified name, so a prefix such as "xlink:" must be part of
	 * the entry.
	 */
	protected HashSet<String>                  absoluteAttributes  = null;
	/**
	 * Keys are parent tag names; an element whose name is a key is pushed onto parents when it
	 * opens.
	 */
	protected HashMap<String, HashSet<String>> relativeTags        = null;
	/**
	 * Set on the start of a filtered element and cleared at every end tag, so text is buffered
	 * only up to the next closing tag.
	 */
	private   boolean                          filteringContent    = false;
	private   StringBuilder                    stringBuilder       = null;
	/**
	 * A stack of currently open elements that are keys of relativeTags; the top entry decides
	 * which relative tags apply.
	 */
	protected ArrayList<String>                parents             = null;

	/**
	 * XmlFilterRules constructor
	 */
	protected XmlFilterRules() {
		super();
		relativeTags     = new HashMap<String, HashSet<String>>();
		absoluteTags     = new HashSet<String>();
		absoluteAttributes = new HashSet<String>();
		parents          = new ArrayList<String>();
		filteringContent = false;
		stringBuilder    = new StringBuilder();
		// The subclass hooks run while this constructor is still executing, before any subclass
		// field initialisers, so the hooks must rely only on the collections created above.
		initialize();
	}

	/**
	 * Initialisations
	 */
	private void initialize() {
		initRelativeTags();
		initAbsoluteTags();
		initAbsoluteAttributes();
	}

	/**
	 * Add a new relative tag to the hashmap.
	 * 
	 * @param parentTag
	 * @param relativeTag
	 */
	public void addRelativeTag(final String parentTag, final String relativeTag) {
		HashSet<String> relativeValues = relativeTags.get(parentTag);
		if (relativeValues != null) {
			if (!relativeValues.contains(relativeTag)) {
				relativeValues.add(relativeTag);
			}
		} else {
			HashSet<String> rt = new HashSet<String>();
			rt.add(relativeTag);
			relativeTags.put(parentTag, rt);
		}
	}

	/**
	 * Add a new absolute tag to the list.
	 * 
	 * @param absoluteTag
	 */
	public void addAbsoluteTag(final String absoluteTag) {
		if (!absoluteTags.contains(absoluteTag)) {
			absoluteTags.add(absoluteTag);
		}
	}

	/**
	 * Add a new absolute attribute to the list.
	 * 
	 * @param absoluteAttribute
	 */
	public void addAbsoluteAttribute(final String absoluteAttribute) {
		if (!absoluteAttributes.contains(absoluteAttribute)) {
			absoluteAttributes.add(absoluteAttribute);
		}
	}

	/**
	 * This abstract method compute the element value from the xml tag.
	 * 
	 * @param qName
	 * @param value
	 * @return
	 */
	protected abstract String apply(String qName, String value);

	/**
	 * This abstract method compute the attribute value from the xml tag new value.
	 * 
	 * @param parent
	 * @param qName
	 * @param value
	 * @return
	 */
	protected abstract String apply(String parent, String qName, String value);

	/**
	 * Abstract method to initialize 'relativeTags' HashMap.
	 */
	protected abstract void initRelativeTags();

	/**
	 * Abstract method to initialize 'absoluteTags' list.
	 * Implement this method to fill 'absoluteTags' list
	 */
	protected abstract void initAbsoluteTags();

	/**
	 * Abstract method to initialize 'absoluteAttributes' list.
	 * Implement this method to fill 'absoluteAttributes' list
	 */
	protected abstract void initAbsoluteAttributes();

	/**
	 * Method which check if a tag needs to be modified.
	 * @param tag
	 * @return
	 */
	private boolean tagFiltration(String tag) {
		boolean filtration = false;
		// parents only holds keys of relativeTags, so the lookup on the top entry never yields
		// null here.
		if ( parents.size() > 0 && relativeTags.get(parents.get(parents.size()-1)).contains(tag) ) {
			filtration = true;
		}
		if ( absoluteTags.contains(tag) ) {
			filtration = true;
		}
		return filtration;
	}

	/**
	 * Method which check if an attribute needs to be modified.
	 * 
	 * @param attribute
	 * @return
	 */
	private boolean attributeFiltration(String attribute) {
		boolean filtration = false;
		if ( absoluteAttributes.contains(attribute) ) {
			filtration = true;
		}
		return filtration;
	}

	/**
	 * Method which check if the at least one attribute needs to be modified.
	 * 
	 * @param attributes
	 * @return
	 */
	private boolean attributeFiltration(Attributes attributes) {
		boolean filtration = false;
		// Stops at the first matching attribute; the attribute list is copied only when at least
		// one value will change.
		for (int i=0; i<attributes.getLength(); i++) {
			if ( attributeFiltration(attributes.getQName(i)) ) {
				filtration = true;
				break;
			}
		}
		return filtration;
	}

	/**
	 * This clean method initialize the content filtration state
	 * and the string builder used to store content when 
	 * the content filtration is active.
	 */
	private void clean() {
		filteringContent = false;
		stringBuilder.delete(0, stringBuilder.length());
	}

	/**
	 * Overrides XMLFilterImpl class startDocument method to
	 * initialize result lists.
	 * 
	 * @see org.xml.sax.helpers.XMLFilterImpl#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {
		clean();
		parents.clear();
		super.startDocument();
	}

	/**
	 * Overrides XMLFilterImpl class startElement method to
	 * set the name of element to modified.
	 * 
	 * @see org.xml.sax.helpers.XMLFilterImpl#startElement(String, String, String, Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		HashSet<String> relativeValues = relativeTags.get(qName);
		if (relativeValues != null) {
			parents.add(qName);
		}
		Attributes attributes = null;
		if (attributeFiltration(atts)) {
			// The incoming Attributes may be reused by the parser, so edits go into a copy rather
			// than the original.
			AttributesImpl attributesImpl = new AttributesImpl(atts);
			attributes = attributesImpl;
			for (int i=0; i<attributesImpl.getLength(); i++) {
				if ( attributeFiltration(attributesImpl.getQName(i)) ) {
					// The two-argument apply runs here, the same one used for absolute tag
					// content.
					attributesImpl.setValue(i, apply(attributesImpl.getQName(i), attributesImpl.getValue(i)));
				}
			}
		} else {
			attributes = atts;
		}

		if ( tagFiltration(qName) ) {
			filteringContent = true;
		}
		super.startElement(uri, localName, qName, attributes);
	}

	/**
	 * Overrides XMLFilterImpl class characters method to
	 * process elements content to be modified.
	 * 
	 * @see org.xml.sax.helpers.XMLFilterImpl#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (filteringContent) {
			// Content may arrive in several chunks, so it is accumulated and rewritten once at the
			// end tag.
			stringBuilder.append(ch, start, length);
		} else {
			super.characters(ch, start, length);
		}
	}

	/**
	 * Overrides XMLFilterImpl class endElement method to
	 * modify elements content let unchanged other elements.
	 * 
	 * @see org.xml.sax.helpers.XMLFilterImpl#endElement(String, String, String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (filteringContent) {
			String v2 = null;
			// An absolute tag wins over a relative match when a name is in both sets.
			if ( absoluteTags.contains(qName) ) {
				v2 = apply(qName, stringBuilder.toString());
			} else // qName has a known parent
			{
				v2 = apply(parents.get(parents.size()-1), qName, stringBuilder.toString());
			}
			// The rewritten text is emitted just before the end tag, replacing the buffered
			// original.
			super.characters(v2.toCharArray(), 0, v2.length());
		}
		clean();
		// Popping only when the top equals the closing name keeps the stack aligned with nested
		// open parents.
		if (parents.size() > 0 && parents.get(parents.size()-1).compareTo(qName) == 0) {
			parents.remove(parents.size()-1);
		}
		super.endElement(uri, localName, qName);
	}

	/**
	 * Overrides XMLFilterImpl class endDocument method to
	 * reset the content filtration state.
	 * 
	 * @see org.xml.sax.helpers.XMLFilterImpl#endDocument()
	 */
	@Override
	public void endDocument() throws SAXException {
		clean();
		super.endDocument();
	}

}
