/*
 * Reads and writes a mapping file as a tree of XmlFragment objects. set reads the mapping's
 * attributes, then the first vocabulary and mapped child elements, then appends one Match for each
 * match child. super.set calls clear first, which this class overrides, so a second set starts
 * from empty lists instead of adding to the first one. getChildren gives the write order:
 * vocabulary, mapped, then the matches in the order they were read or added.
 */
package sdn.internal;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * A mapping file: the target collection ("vocabulary"), the origin collection ("mapped") and the
 * matches of the origin elements.
 */
public class Mapping extends XmlFragment {

	/**
	 * The "mapped" element holding the description of the origin collection.
	 */
	public static class Mapped extends XmlFragment {
		/**
		 * Described by the mapped element's first vocabulary child.
		 */
		private final Vocabulary vocabulary = new Vocabulary();

		public Mapped() {
			super("mapped");
		}

		public Vocabulary getVocabulary() {
			return vocabulary;
		}

		@Override
		protected List<Vocabulary> getChildren() {
			return List.of(vocabulary);
		}

		/**
		 * super.set clears this vocabulary through the clear override; a mapped element with no
		 * vocabulary child leaves it empty.
		 */
		@Override
		public void set(Node node) {
			super.set(node);
			setChildren(node, vocabulary);
		}

		@Override
		public void clear() {
			super.clear();
			vocabulary.clear();
		}
	}

	private final Vocabulary vocabulary = new Vocabulary();
	private final Mapped mapped = new Mapped();
	/**
	 * Exposed as is, so callers may add matches; each is written in list order.
	 */
	private final ArrayList<Match> matches = new ArrayList<Match>();

	public Mapping() {
		super("mapping");
	}

	public Vocabulary getVocabulary() {
		return vocabulary;
	}

	public Mapped getMapped() {
		return mapped;
	}

	public ArrayList<Match> getMatches() {
		return matches;
	}

	@Override
	protected List<XmlFragment> getChildren() {
		List<XmlFragment> children = new ArrayList<XmlFragment>();
		children.add(vocabulary);
		children.add(mapped);
		children.addAll(matches);
		return children;
	}

	@Override
	public void set(Node node) {
		super.set(node);
		setChildren(node, vocabulary, mapped);
		// Each match child gets its own new Match, and none is reused between reads.
		for (Node child : getChildren(node, "match")) {
			Match match = new Match();
			match.set(child);
			matches.add(match);
		}
	}

	@Override
	public void clear() {
		super.clear();
		vocabulary.clear();
		mapped.clear();
		matches.clear();
	}
}
