package sylafen.xml19139.fragments;

import sylafen.xml.XmlFragment;

/**
 * gmd:MD_AggregateInformation of a campaign: the campaign name as the title of the aggregate data
 * set name, association type largerWorkCitation, initiative type campaign.
 */
public class GmdMD_AggregateInformation4campaign extends XmlFragment {

    private static final String CODE_LISTS = "http://www.isotc211.org/2005/resources/Codelist/gmxCodelists.xml#";

    /**
     * Not passed to child here. It is attached inside the gmd:CI_Citation built in the
     * constructor. Field initialisers run before the constructor body, so it is already set at
     * that point.
     */
    private final GcoCharacterStringProperty gmdtitle = new GcoCharacterStringProperty("gmd:title");

    public GmdMD_AggregateInformation4campaign() {
        super("gmd:MD_AggregateInformation");
        // The children are added in this order: aggregateDataSetName, associationType,
        // initiativeType.
        child(new XmlFragment("gmd:aggregateDataSetName", new XmlFragment("gmd:CI_Citation", gmdtitle)));
        child(new XmlFragment("gmd:associationType", codeList("gmd:DS_AssociationTypeCode", "largerWorkCitation")));
        child(new XmlFragment("gmd:initiativeType", codeList("gmd:DS_InitiativeTypeCode", "campaign")));
    }

    private static CodeList codeList(String name, String value) {
        CodeList codeList = new CodeList(name);
        // The prefix is dropped from the element name: "gmd:DS_AssociationTypeCode" gives
        // CODE_LISTS + "DS_AssociationTypeCode". replace removes every "gmd:" in the name.
        codeList.getCodeList().setDefaultValue(CODE_LISTS + name.replace("gmd:", ""));
        codeList.getCodeListValue().setDefaultValue(value);
        // The value serves both as codeListValue and as element text, and only as defaults, so
        // callers can still set their own.
        codeList.setDefaultContent(value);
        return codeList;
    }

    /**
     * @return the gco:CharacterString of the campaign name
     */
    public XmlFragment getCampaignName() {
        return gmdtitle.getGcoCharacterString();
    }
}
