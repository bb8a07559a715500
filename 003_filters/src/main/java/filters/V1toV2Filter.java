package filters;

/**
 * V1 to V2 filter
 * 
 */
public class V1toV2Filter extends XmlFilterRules {

	/**
	 * The first group takes one to three capitals plus up to two digits, and the greedy second
	 * group eats any trailing digits, so "SDN:P021:35:XYZ" keeps "P02" and drops "1" and the
	 * middle field, giving "SDN:P02::XYZ".
	 */
	private static String v1SDNpattern     = "SDN:([A-Z]{1,3}[0-9]{0,2})([0-9]*):([0-9]*):(.*)";
	private static String v1SDNreplacement = "SDN:$1::$4";
	/**
	 * The same split applies to the list segment of the URL; the third path segment is replaced by
	 * "current" and only the last segment is kept.
	 */
	private static String v1NERCpattern    = "http://vocab.ndg.nerc.ac.uk/term/([A-Z]{1,3}[0-9]{0,2})([0-9]*)/(.*)/(.*)";
	private static String v1NERCreplacement= "http://vocab.ndg.daltelor.ac.uk/term/$1/current/$4";

	/**
	 * Skips version from the reference.
	 * 
	 * @param reference
	 * @return
	 */
	public String getV2referenceAsPossible(final String reference) {
		// Only a four-character value ending in a digit is shortened, so "P021" becomes "P02";
		// "P02", "P0211" and "ABCD" pass through unchanged.
		if (reference.length() == 4 && Character.isDigit(reference.charAt(3))) {
			return reference.substring(0,3);
		} else {
			return reference;
		}
	}

	/**
	 * This method compute the v2 element value from the parsed v1 element value.
	 * 
	 * @see XmlFilterRules#apply(String, String)
	 */
	@Override
	protected String apply(final String qName, final String value) {
		// The SDN rewrite runs first and its output is then matched against the URL pattern;
		// values matching neither pattern are returned as they were.
		return value
				.replaceAll(v1SDNpattern,  v1SDNreplacement)
				.replaceAll(v1NERCpattern, v1NERCreplacement);
	}

	/**
	 * This method compute the v2 reference value from the parsed v1 reference value.
	 * 
	 * @see XmlFilterRules#apply(String, String, String)
	 */
	@Override
	protected String apply(final String parent, final String qName, final String value) {
		// Both the parent and the element name are ignored, so every relative tag gets the same
		// reference shortening.
		return getV2referenceAsPossible(value);
	}

	/**
	 * This method initializes the relative tags.
	 */
	@Override
	protected void initRelativeTags() {
		addRelativeTag("extEleSrc", "resAltTitle");
		addRelativeTag("thesaName", "resAltTitle");
		addRelativeTag("identAuth", "resAltTitle");
	}

	/**
	 * This method initializes the absolute tags.
	 */
	@Override
	protected final void initAbsoluteTags() {
		addAbsoluteTag("extEleName");
		addAbsoluteTag("definition");
	}

	/**
	 * This method initializes the absolute attributes.
	 */
	@Override
	protected final void initAbsoluteAttributes() {
		addAbsoluteAttribute("SDNIdent");
		addAbsoluteAttribute("xlink:href");
	}

}
