/*
 * Wraps the campaign aggregate information in gmd:aggregationInfo; a default instance is built at
 * construction, and the setter exchanges it for another.
 */
package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * gmd:aggregationInfo holding the gmd:MD_AggregateInformation of a campaign.
 */
public class GmdaggregationInfo4campaign extends XmlFragment {

    private GmdMD_AggregateInformation4campaign gmdMD_AggregateInformation4campaign = child(new GmdMD_AggregateInformation4campaign());

    public GmdaggregationInfo4campaign() {
        super("gmd:aggregationInfo");
    }

    public GmdMD_AggregateInformation4campaign getGmdMD_AggregateInformation4campaign() {
        return gmdMD_AggregateInformation4campaign;
    }

    /**
     * The field takes replaceChild's return value, which keeps the field and the tree in step, so
     * later getter calls see the new child.
     */
    public void setGmdMD_AggregateInformation4campaign(GmdMD_AggregateInformation4campaign gmdMD_AggregateInformation4campaign) {
        this.gmdMD_AggregateInformation4campaign = replaceChild(this.gmdMD_AggregateInformation4campaign, gmdMD_AggregateInformation4campaign);
    }
}
