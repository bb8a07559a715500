package sdn.vocabulary.interfaces;

import java.util.Date;

/**
 * Key, version, title and last update of a vocabulary collection.
 */
public interface ICollectionDescription {
	public String getKey();
	public String getCurrentKey();
	public String getVersionedKey();
	public String getLabel();
	/**
	 * Unlike the other getters, reading the last update can fail with VocabularyException.
	 */
	public Date getLastUpdate() throws VocabularyException;
	public int getVersion();
	public String getCurrentURI();
	public String getVersionedURI();
}
