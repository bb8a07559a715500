package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * An ISO 19139 code list element: codeList, codeListValue and codeSpace attributes and its text.
 */
public class CodeList extends XmlFragment {

    private final Attribute codeList = attribute("codeList");
    private final Attribute codeListValue = attribute("codeListValue");
    private final Attribute codeSpace = attribute("codeSpace");

    public CodeList(String name) {
        super(name);
    }

    public Attribute getCodeList() {
        return codeList;
    }

    public Attribute getCodeListValue() {
        return codeListValue;
    }

    public Attribute getCodeSpace() {
        return codeSpace;
    }

    /**
     * Copies the attributes and the text of codeList, as values or as defaults.
     */
    public void set(CodeList codeList, boolean asDefault) {
        // Both arrays list the attributes in the same order, so index i pairs this element's
        // attribute with the given one's.
        Attribute[] mine = {this.codeList, codeListValue, codeSpace};
        // The parameter codeList hides the field of that name, so its attributes are read as
        // codeList.codeList and so on, and the field needs this. on the line above.
        Attribute[] given = {codeList.codeList, codeList.codeListValue, codeList.codeSpace};
        for (int i = 0; i < mine.length; i++) {
            // With asDefault, only the defaults change and set values stay as they are.
            if (asDefault) {
                mine[i].setDefaultValue(given[i].getValue());
            } else {
                mine[i].setValue(given[i].getValue());
            }
        }
        if (asDefault) {
            setDefaultContent(codeList.getContent());
        } else {
            setContent(codeList.getContent());
        }
    }
}
