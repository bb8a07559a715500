package uk.ac.daltelor.vocab.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A link to the concept or collection at an URI.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Link {
	/**
	 * The uri attribute is the only content read; any element text is ignored.
	 */
	@XmlAttribute
	protected String uri;

	public String getUri() {
		return uri;
	}
}
