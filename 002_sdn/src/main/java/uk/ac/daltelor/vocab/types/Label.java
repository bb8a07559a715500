/*
 * Common base of PrefLabel, AltLabel and Definition. XmlTransient keeps it out of the schema, so
 * in each subclass element lang maps to an attribute and value to the element text.
 */
package uk.ac.daltelor.vocab.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlValue;

/**
 * A text of a concept in one language.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Label {
	@XmlAttribute
	protected String lang;
	@XmlValue
	protected String value;

	public String getLang() {
		return lang;
	}

	public String getValue() {
		return value;
	}
}
