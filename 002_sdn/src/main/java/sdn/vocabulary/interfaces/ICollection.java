package sdn.vocabulary.interfaces;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A vocabulary collection: its description, its elements and the descriptions of the collections
 * it is mapped to.
 */
public interface ICollection {
	public ICollectionDescription getDescription();
	public Collection<IElement> getElements();
	public boolean hasElementFromKey(String fromKey);
	/**
	 * The has methods let a caller test a key before the matching get method, which can throw
	 * VocabularyException.
	 */
	public IElement getElementFromKey(String fromKey) throws VocabularyException;
	public ArrayList<ICollectionDescription> getMappedDescriptions();
	public boolean hasMappedDescriptionFromKey(String fromKey);
	public ICollectionDescription getMappedDescriptionFromKey(String fromKey) throws VocabularyException;
}
