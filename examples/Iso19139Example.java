/*
 * Swing demo that reads the sample ISO 19139 file into a namespace-aware DOM. It binds the first
 * gmd:aggregateDataSetIdentifier element and the first gmd:aggregationInfo element to two node
 * components, and lays them out in a frame with a print button. Usage is initialised first because
 * the component labels are read from the home directory it is given. The print action writes the
 * XML that each component gives back, so edits made in the panels appear in the output.
 */
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import sylafen.Usage;
import sylafen.xml19139.components.GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent;
import sylafen.xml19139.components.GmdaggregationInfo4campaignNodeComponent;

/**
 * Shows the EDMED code and campaign panels filled from examples/iso19139-example.xml; "Print XML"
 * prints what the panels give back, edits included.
 *
 * java -cp "001_de/target/sylafen.jar:001_de/target/lib/*" examples/Iso19139Example.java [sylafen-home]
 */
public class Iso19139Example {
    public static void main(String[] args) throws Exception {
        // the labels come from <sylafen-home>/languages/English.xml
        Usage.newInstance(new String[] {"sylafen-home=" + (args.length > 0 ? args[0] : "001_de/sylafen-home")});

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // getElementsByTagName matches qualified names, so the gmd: prefix in the lookups below
        // must be the prefix the file uses.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new File("examples/iso19139-example.xml"));

        GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent edmed = new GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent();
        edmed.set(document.getElementsByTagName("gmd:aggregateDataSetIdentifier").item(0));
        edmed.setLanguage();
        GmdaggregationInfo4campaignNodeComponent campaign = new GmdaggregationInfo4campaignNodeComponent();
        campaign.set(document.getElementsByTagName("gmd:aggregationInfo").item(0));
        campaign.setLanguage();

        JButton print = new JButton("Print XML");
        // Errors while building the XML are printed, so the window stays open after a failed
        // print.
        print.addActionListener(e -> {
            try {
                System.out.println(edmed.getGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode().getXml());
                System.out.println(campaign.getGmdaggregationInfo4campaign().getXml());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        // A null layout means absolute positioning, so every child needs the location and size set
        // below.
        JPanel panel = new JPanel(null);
        panel.add(edmed);
        panel.add(campaign);
        panel.add(print);
        // validate runs before getHeight is read, because the positions below are derived from the
        // heights.
        edmed.validate();
        campaign.validate();
        edmed.setLocation(10, 10);
        // Components are stacked with 10-pixel gaps: with heights 100 and 150, campaign sits at y
        // 120 and the button at 30 + 100 + 150 = 280.
        campaign.setLocation(10, 20 + edmed.getHeight());
        print.setBounds(10, 30 + edmed.getHeight() + campaign.getHeight(), 120, 25);

        JFrame frame = new JFrame("ISO 19139 panels");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(panel);
        // The width fits the wider panel plus 40, and the height reaches 80 pixels past the top of
        // the button, so a button at y 280 gives a 360-pixel frame.
        frame.setSize(Math.max(edmed.getWidth(), campaign.getWidth()) + 40, print.getY() + 80);
        frame.setVisible(true);
    }
}
