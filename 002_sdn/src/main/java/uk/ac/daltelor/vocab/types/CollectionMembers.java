/*
 * Holds the concepts of a collection, bound by JAXB field by field; getConcept creates the list on
 * its first call, so it never returns null.
 */
package uk.ac.daltelor.vocab.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The concepts of a collection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CollectionMembers {
	protected List<Concept> concept;

	public List<Concept> getConcept() {
		if (concept == null) {
			concept = new ArrayList<Concept>();
		}
		return concept;
	}
}
