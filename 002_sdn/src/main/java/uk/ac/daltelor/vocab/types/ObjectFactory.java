package uk.ac.daltelor.vocab.types;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the types of the vocabulary service.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB uses these create methods for the classes of this package; each returns an empty
	 * object.
	 */
	public ConceptCollection createConceptCollection() {
		return new ConceptCollection();
	}

	public CollectionMembers createCollectionMembers() {
		return new CollectionMembers();
	}

	public Concept createConcept() {
		return new Concept();
	}
}
