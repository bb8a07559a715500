/*
 * Welcome panel that shows a centred logo and, below it, a read-only text area reporting whether
 * this release is current. Construction lays out the components first, then calls versionState,
 * which asks a remote SoftwareVersionClient for the state of "SYLAFEN" at the given version. An
 * old version is shown on light red and the latest on light green, each with the service's
 * description. Any other state, or any exception during the check, leaves the box hidden. sdn2 and
 * sdn3 swap the logo image afterwards.
 */
package sylafen;

import java.awt.Color;
import java.net.URL;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import software.version.SoftwareState;
import software.version.SoftwareVersionClient;

public class Accueil extends JPanel {

    /**
     * WSDL address of the version-check service, read on each versionState call.
     */
    private static String SoftwareVersionSoapUrl = "http://www.ifremer.fr/SoftwareVersionSoap/SoftwareVersionWebService?wsdl";

    public final void versionState(String version) {
        // Hidden first, so the box becomes visible only after a recognised state arrives; a failed
        // or unrecognised check leaves it hidden.
        jScrollPaneStateVersion.setVisible(false);
        try {
            SoftwareVersionClient svc = new SoftwareVersionClient(new URL(SoftwareVersionSoapUrl));
            // String concatenation turns a null version into the text "null" instead of passing
            // null to the service.
            SoftwareState softwareState = svc.getSoftwareState("SYLAFEN", "" + version);
            if (softwareState.getState() == SoftwareState.STATE.OLD_VERSION) {
                // Light red (255, 170, 170) marks an outdated version.
                stateVersion.setBackground(new Color(255, 170, 170));
                stateVersion.setText(softwareState.getDescription());
                jScrollPaneStateVersion.setVisible(true);
            } else if (softwareState.getState() == SoftwareState.STATE.LAST_VERSION) {
                // Light green (170, 255, 170) marks the latest version.
                stateVersion.setBackground(new Color(170, 255, 170));
                stateVersion.setText(softwareState.getDescription());
                jScrollPaneStateVersion.setVisible(true);
            }
        } catch (Exception e) {
            // version state stays hidden when the check fails
        }
    }

    public Accueil(String version) {

        initComponents();

        // Must follow initComponents: versionState touches jScrollPaneStateVersion outside its try
        // block, so a null field would throw from the constructor.
        versionState(version);
    }

    public void sdn2() {
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/sylafen/images/sylafen2.png")));
        // validate re-runs the layout, since the new icon may differ in size from the old one.
        this.validate();
    }

    public void sdn3() {
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/sylafen/images/sylafen3.png")));
        this.validate();
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPaneStateVersion = new javax.swing.JScrollPane();
        stateVersion = new javax.swing.JTextArea();

        setBackground(new java.awt.Color(254, 254, 254));

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/sylafen/images/sylafen.png")));

        // With both scroll bars off, the scroll pane only frames the text; lines beyond its
        // 64-pixel height cannot be scrolled into view.
        jScrollPaneStateVersion.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneStateVersion.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        stateVersion.setEditable(false);
        stateVersion.setColumns(20);
        stateVersion.setRows(5);
        jScrollPaneStateVersion.setViewportView(stateVersion);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The logo sits at the left edge, and the state box, fixed at 462 wide, is pushed right by
        // a flexible gap, stopping 179 pixels from the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(jLabel1).addGap(0, 0, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jScrollPaneStateVersion, GroupLayout.PREFERRED_SIZE, 462, GroupLayout.PREFERRED_SIZE).addGap(179, 179, 179))
        );
        // Vertically: the logo, then a gap of at least 12 that absorbs extra height, the 64-high
        // box, and a fixed 61-pixel bottom margin.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE).addComponent(jScrollPaneStateVersion, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE).addGap(61, 61, 61))
        );
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPaneStateVersion;
    private javax.swing.JTextArea stateVersion;
}
