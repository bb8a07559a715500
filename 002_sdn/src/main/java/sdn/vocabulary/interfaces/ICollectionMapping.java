package sdn.vocabulary.interfaces;

import java.util.ArrayList;

/**
 * Matches from the elements of one collection to the elements of another.
 */
public interface ICollectionMapping {
	public ArrayList<IElement> getFromKeys();
	/**
	 * The four match kinds (same as, narrow, broad and related) are each looked up by the key of a
	 * source element.
	 */
	public ArrayList<IElement> getSameAsElements(String fromElementkey);
	public ArrayList<IElement> getNarrowElements(String fromElementkey);
	public ArrayList<IElement> getBroadElements(String fromElementkey);
	public ArrayList<IElement> getRelatedElements(String fromElementkey);
}
