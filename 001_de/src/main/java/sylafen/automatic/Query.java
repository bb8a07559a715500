package sylafen.automatic;

import sylafen.xml.XmlFragment;

/**
 * An SQL query: its text is the content of the element.
 */
public class Query extends XmlFragment {

    public Query() {
        // Its content is the SQL text the generators run.
        super("query");
    }
}
