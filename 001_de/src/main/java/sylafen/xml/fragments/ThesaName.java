package sylafen.xml.fragments;

import sylafen.xml.XmlFragment;

/**
 * The thesaurus of keywords: its title and its alternate title, the list reference.
 */
public class ThesaName extends XmlFragment {

    private final XmlFragment resTitle = child(new XmlFragment("resTitle"));
    private final XmlFragment resAltTitle = child(new XmlFragment("resAltTitle"));

    public ThesaName() {
        super("thesaName");
    }

    public XmlFragment getResTitle() {
        return resTitle;
    }

    public XmlFragment getResAltTitle() {
        return resAltTitle;
    }

    /**
     * Copies the titles of thesaName.
     */
    public void setThesaName(ThesaName thesaName) {
        // Only the contents are copied, so these children stay owned by this instance; a null
        // thesaName throws NullPointerException.
        resTitle.setContent(thesaName.getResTitle().getContent());
        resAltTitle.setContent(thesaName.getResAltTitle().getContent());
    }
}
