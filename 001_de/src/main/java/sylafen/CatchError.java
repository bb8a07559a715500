/*
 * Dialog that displays an error text beside an error icon, with an Ok button. A caller constructs
 * it with a parent frame and modality, passes the text to setError, then shows it. Ok only hides
 * the dialog, so the same instance can be filled and shown again, while closing the window
 * disposes it.
 */
package sylafen;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;

public class CatchError extends javax.swing.JDialog {

    public CatchError(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public void setError(String error) {
        message.setText(error);
        // Moving the caret to 0 makes a long message open scrolled to its first line instead of
        // its end.
        message.setCaretPosition(0);
    }

    private void initComponents() {

        ok = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        message = new javax.swing.JTextArea();
        cross = new javax.swing.JLabel();

        // Closing through the window frame disposes the dialog, unlike Ok, which only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        ok.setText("Ok");
        ok.addActionListener((java.awt.event.ActionEvent evt) -> {
            okActionPerformed(evt);
        });

        message.setColumns(20);
        message.setEditable(false);
        message.setRows(5);
        jScrollPane.setViewportView(message);

        cross.setIcon(new ImageIcon(getClass().getResource("/sylafen/images/windows-error.png")));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The icon sits left of the stretchable message area (606 wide by default), and Ok is
        // placed below it, offset 305 pixels from the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(cross).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 606, Short.MAX_VALUE).addContainerGap()).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(ok).addGap(305, 305, 305)))));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ok).addGap(18, 18, 18))
                .addGroup(layout.createSequentialGroup().addComponent(cross).addContainerGap(357, Short.MAX_VALUE)));

        // pack sizes the dialog from its components' preferred sizes, so it must come after the
        // layout is set.
        pack();
    }

    private void okActionPerformed(java.awt.event.ActionEvent evt) {

        // Hiding keeps the dialog and its message intact for later reuse.
        setVisible(false);

    }

    /**
     * @return the cross
     */
    public javax.swing.JLabel getCross() {
        return cross;
    }

    /**
     * @param cross the cross to set
     */
    public void setCross(javax.swing.JLabel cross) {
        // Only the field changes; the label already placed in the layout stays on screen.
        this.cross = cross;
    }

    private javax.swing.JLabel cross;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTextArea message;
    private javax.swing.JButton ok;
}
