/*
 * JAXB-bound record of one concept from the vocabulary service. It holds an identifier, a
 * modification time, labels and definitions per language, and URI links of the kinds sameAs,
 * broadMatch, narrowMatch, related and isReplacedBy. Each list getter creates an empty ArrayList
 * the first time it finds its field null and returns that live list, so callers never get null and
 * can add to it. identifier and modified have no such default and stay null when the source has no
 * value for them.
 */
package uk.ac.daltelor.vocab.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A concept of a collection, with its labels and its links to other concepts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Concept {
	protected String identifier;
	protected List<PrefLabel> prefLabel;
	protected List<AltLabel> altLabel;
	protected List<Definition> definition;
	protected XMLGregorianCalendar modified;
	protected List<SameAs> sameAs;
	protected List<BroadMatch> broadMatch;
	protected List<NarrowMatch> narrowMatch;
	protected List<Related> related;
	protected List<IsReplacedBy> isReplacedBy;

	public String getIdentifier() {
		return identifier;
	}

	public XMLGregorianCalendar getModified() {
		return modified;
	}

	public List<PrefLabel> getPrefLabel() {
		// Because of lazy creation, a concept with no prefLabel elements returns an empty list
		// rather than null; each list getter below works the same way.
		if (prefLabel == null) {
			prefLabel = new ArrayList<PrefLabel>();
		}
		return prefLabel;
	}

	public List<AltLabel> getAltLabel() {
		if (altLabel == null) {
			altLabel = new ArrayList<AltLabel>();
		}
		return altLabel;
	}

	public List<Definition> getDefinition() {
		if (definition == null) {
			definition = new ArrayList<Definition>();
		}
		return definition;
	}

	public List<SameAs> getSameAs() {
		if (sameAs == null) {
			sameAs = new ArrayList<SameAs>();
		}
		return sameAs;
	}

	public List<BroadMatch> getBroadMatch() {
		if (broadMatch == null) {
			broadMatch = new ArrayList<BroadMatch>();
		}
		return broadMatch;
	}

	public List<NarrowMatch> getNarrowMatch() {
		if (narrowMatch == null) {
			narrowMatch = new ArrayList<NarrowMatch>();
		}
		return narrowMatch;
	}

	public List<Related> getRelated() {
		if (related == null) {
			related = new ArrayList<Related>();
		}
		return related;
	}

	public List<IsReplacedBy> getIsReplacedBy() {
		if (isReplacedBy == null) {
			isReplacedBy = new ArrayList<IsReplacedBy>();
		}
		return isReplacedBy;
	}
}
