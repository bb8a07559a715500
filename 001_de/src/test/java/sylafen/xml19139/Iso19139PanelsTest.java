/*
 * Checks two generated Swing panels that edit ISO 19139 fragments: the EDMED code chain and the
 * campaign aggregation info. Each test parses a namespace-aware DOM node, passes it to the outer
 * panel's set, and reads both the nested text field and the fragment that the panel builds back
 * from its fields. The tests also cover defaults: a default is kept when null is later given, and
 * setting a null value falls back to it. Enabling is passed down to the nested field. A last test
 * builds a home with a language file and checks the border titles and tooltips that setLanguage
 * takes from it.
 */
package sylafen.xml19139;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import sylafen.Usage;
import sylafen.SylafenHome;
import sylafen.xml19139.components.GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent;
import sylafen.xml19139.components.GmdaggregationInfo4campaignNodeComponent;
import sylafen.xml19139.fragments.GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode;
import sylafen.xml19139.fragments.GmdaggregationInfo4campaign;

/**
 * The EDMED code and campaign panels: from XML to the fields and back.
 */
class Iso19139PanelsTest {

    /**
     * Namespace declarations for the root of each sample; the fragments write no declarations, so
     * expected output removes this string.
     */
    static final String NS = " xmlns:gmd=\"http://www.isotc211.org/2005/gmd\" xmlns:gco=\"http://www.isotc211.org/2005/gco\""
            + " xmlns:sdn=\"http://www.seadatanet.org\"";
    static final String EDMED = "<gmd:aggregateDataSetIdentifier" + NS + "><gmd:MD_Identifier><gmd:code>"
            + "<sdn:SDN_EDMEDCode codeList=\"http://www.seadatanet.org/urnurl/SDN_EDMEDCode\" codeListValue=\"4321\">4321</sdn:SDN_EDMEDCode>"
            + "</gmd:code></gmd:MD_Identifier></gmd:aggregateDataSetIdentifier>";
    /**
     * The title has an escaped ampersand, so the tests see it decoded in the field and escaped
     * again in the output.
     */
    static final String CAMPAIGN = "<gmd:aggregationInfo" + NS + "><gmd:MD_AggregateInformation><gmd:aggregateDataSetName>"
            + "<gmd:CI_Citation><gmd:title><gco:CharacterString>Survey &amp; moorings</gco:CharacterString></gmd:title>"
            + "</gmd:CI_Citation></gmd:aggregateDataSetName></gmd:MD_AggregateInformation></gmd:aggregationInfo>";

    @TempDir
    Path dir;

    /**
     * Namespace awareness is turned on so that prefixed names such as gmd:code resolve as they do
     * in real files; the document element is returned.
     */
    static Node node(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    @Test
    void edmedCodeChainFromXmlToTheFieldAndBack() throws Exception {
        GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent panel = new GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent();
        panel.set(node(EDMED));
        // Reading the node and writing it back must give the same XML without the namespace
        // declarations.
        assertEquals(EDMED.replace(NS, ""), panel.getGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode().getXml().toString());

        javax.swing.JTextField field = panel.getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent().getGmdcode4sdnSDN_EDMEDCodeNodeComponent()
                .getSdnSDN_EDMEDCodeFieldComponent().getSdnSDN_EDMEDCodeField();
        assertEquals("4321", field.getText());
        // Editing the field is enough: the fragment below is built from the field's current text.
        field.setText("1234");
        assertEquals(EDMED.replace(NS, "").replace("4321", "1234"), panel.getGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode().getXml().toString());

        // a default stays through setDefault(null), set(null) clears the value down the chain
        GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode defaults = new GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode();
        defaults.set(node(EDMED.replace("4321", "1111")));
        panel.setDefaultGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode(defaults);
        panel.setDefaultGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode(null);
        // The field shows the default 1111 in place of the edited 1234, and the later null default
        // has not removed it.
        assertEquals("1111", field.getText());
        panel.set(node(EDMED));
        panel.setGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode(null);
        assertEquals("1111", field.getText());

        // A panel with no default, so clearing it leaves the field empty.
        GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent plain = new GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent();
        plain.set(node(EDMED));
        plain.setGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode(null);
        assertEquals("", plain.getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent().getGmdcode4sdnSDN_EDMEDCodeNodeComponent()
                .getSdnSDN_EDMEDCodeFieldComponent().getSdnSDN_EDMEDCodeField().getText());

        // Disabling the outer panel must reach the text field three levels down.
        panel.setEnabled(false);
        assertFalse(field.isEnabled());
    }

    @Test
    void campaignChainFromXmlToTheFieldAndBack() throws Exception {
        GmdaggregationInfo4campaignNodeComponent panel = new GmdaggregationInfo4campaignNodeComponent();
        panel.set(node(CAMPAIGN));
        // The campaign name field is held by the MD_AggregateInformation panel itself, not by a
        // deeper chain.
        javax.swing.JTextField field = panel.getGmdMD_AggregateInformation4campaignNodeComponent().getCampaignNameField();
        assertEquals("Survey & moorings", field.getText());
        String xml = panel.getGmdaggregationInfo4campaign().getXml().toString();
        assertTrue(xml.startsWith("<gmd:aggregationInfo><gmd:MD_AggregateInformation><gmd:aggregateDataSetName><gmd:CI_Citation>"
                + "<gmd:title><gco:CharacterString>Survey &amp; moorings</gco:CharacterString></gmd:title>"), xml);
        // The association and initiative type codes are not in the sample but are written as fixed
        // values.
        assertTrue(xml.contains("codeListValue=\"largerWorkCitation\">largerWorkCitation</gmd:DS_AssociationTypeCode>"), xml);
        assertTrue(xml.contains("codeListValue=\"campaign\">campaign</gmd:DS_InitiativeTypeCode>"), xml);

        field.setText("Deep water 2025");
        GmdaggregationInfo4campaign given = panel.getGmdaggregationInfo4campaign();
        // The edited text is read back through the returned fragment's campaign name.
        assertEquals("Deep water 2025", given.getGmdMD_AggregateInformation4campaign().getCampaignName().getContent());

        GmdaggregationInfo4campaign defaults = new GmdaggregationInfo4campaign();
        defaults.set(node(CAMPAIGN));
        panel.setDefaultGmdaggregationInfo4campaign(defaults);
        panel.setDefaultGmdaggregationInfo4campaign(null);
        // With the earlier default kept, clearing the value brings back the default title in the
        // field.
        panel.setGmdaggregationInfo4campaign(null);
        assertEquals("Survey & moorings", field.getText());

        panel.setEnabled(false);
        assertFalse(field.isEnabled());
    }

    @Test
    void setLanguageTitlesTheBordersFromTheLanguageFile() throws Exception {
        Path home = SylafenHome.make(dir.resolve("home"));
        // The language file uses the Java XML properties format; keys are element names with their
        // suffix, and a toolTip key sets the tooltip.
        Files.writeString(home.resolve("languages/English.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\"><properties>"
                + "<entry key=\"gmd:aggregateDataSetIdentifier4sdnSDN_EDMEDCode\">Data set of the EDMED catalogue</entry>"
                + "<entry key=\"gmd:code4sdnSDN_EDMEDCode\"> </entry>"
                + "<entry key=\"gmd:aggregateDataSetIdentifier4sdnSDN_EDMEDCode.toolTip\">The EDMED entry</entry>"
                + "</properties>");
        Usage.newInstance(new String[] {"sylafen-home=" + home});
        GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent panel = new GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent();
        panel.setLanguage();
        assertEquals("Data set of the EDMED catalogue", ((TitledBorder) panel.getBorder()).getTitle());
        assertEquals("The EDMED entry", panel.getToolTipText());
        javax.swing.JPanel code = panel.getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent().getGmdcode4sdnSDN_EDMEDCodeNodeComponent();
        // A key whose value is a single space gives an empty border title.
        assertEquals("", ((TitledBorder) code.getBorder()).getTitle());
        // The code panel has no toolTip entry, so its tooltip is the element name without the
        // 4sdnSDN_EDMEDCode suffix.
        assertEquals("gmd:code", code.getToolTipText());
    }
}
