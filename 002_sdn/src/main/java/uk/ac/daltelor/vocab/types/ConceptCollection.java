/*
 * JAXB-bound record of a whole collection from the vocabulary service: its URI, title, version,
 * modification time, collection-level links and member concepts. The link lists use the lazy
 * getter pattern and never return null. members has no default, so getMembers returns null until
 * unmarshalling or setMembers fills it.
 */
package uk.ac.daltelor.vocab.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A collection of concepts: its URI, title, version, last modification, linked collections and
 * members.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConceptCollection {
	protected String uri;
	protected String collectionTitle;
	/**
	 * Being a primitive int, a version missing from the source reads as 0, not null.
	 */
	protected int collectionVersion;
	protected XMLGregorianCalendar modified;
	protected List<SameAs> sameAs;
	protected List<BroadMatch> broadMatch;
	protected List<NarrowMatch> narrowMatch;
	protected List<Related> related;
	protected CollectionMembers members;

	public String getUri() {
		return uri;
	}

	public String getCollectionTitle() {
		return collectionTitle;
	}

	public int getCollectionVersion() {
		return collectionVersion;
	}

	public XMLGregorianCalendar getModified() {
		return modified;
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

	public CollectionMembers getMembers() {
		return members;
	}

	/**
	 * This is the one setter, so members are the only part that callers can attach or replace
	 * after unmarshalling.
	 */
	public void setMembers(CollectionMembers members) {
		this.members = members;
	}
}
