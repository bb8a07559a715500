/*
 * One shared Swing panel reports a coupling table generation. A generator sets the maximum and
 * clears the panel with clean4generate, then calls add once per finished item to list its name and
 * move the bar, and ends with successful or failed. The Cancel button only sets the cancellation
 * flag in Sylafen, which the running generator polls. setCancelEnabled decides whether Cancel can
 * be pressed.
 */
package sylafen;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Progress and end result of a generation: a progress bar, the list of what was written, the
 * outcome, and a Cancel button.
 */
public class GeneratePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * What is generated.
     */
    public enum MODE { COUPLING_TABLE }

    /**
     * Created lazily by getInstance, so every caller shares this one panel whatever mode it
     * passes.
     */
    private static GeneratePanel instance = null;

    private final JProgressBar progress = new JProgressBar();
    private final JTextArea written = new JTextArea(6, 30);
    private final JLabel result = new JLabel(" ");
    private final JButton cancel = new JButton("Cancel");

    private GeneratePanel() {
        written.setEditable(false);
        cancel.setEnabled(false);
        // Pressing Cancel stops nothing by itself; the generation thread sees the flag after its
        // current item and ends itself.
        cancel.addActionListener(evt -> Sylafen.cancelCouplingTable(true));
        JScrollPane scrollPane = new JScrollPane(written);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup()
                .addComponent(progress).addComponent(scrollPane).addComponent(result)
                .addComponent(cancel, GroupLayout.Alignment.TRAILING));
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(progress).addComponent(scrollPane).addComponent(result).addComponent(cancel));
    }

    /**
     * The mode argument is ignored. Synchronized so that two threads asking at once cannot build
     * two panels.
     */
    public static synchronized GeneratePanel getInstance(MODE mode) {
        if (instance == null) {
            instance = new GeneratePanel();
        }
        return instance;
    }

    public void setMax(int max) {
        progress.setMaximum(max);
    }

    public void setValue(int value) {
        progress.setValue(value);
    }

    /**
     * Empties the list and the outcome before a generation.
     */
    public void clean4generate() {
        written.setText("");
        // A single space rather than empty text keeps the label's height, so the layout does not
        // jump when the outcome is shown.
        result.setText(" ");
        progress.setValue(0);
    }

    /**
     * Lists what was written, one step further.
     */
    public void add(String name) {
        written.append(name + "\n");
        // Each call advances the bar by one, so setMax must be given the number of add calls
        // expected: a max of 40 and 40 calls fill the bar.
        progress.setValue(progress.getValue() + 1);
    }

    public void successful() {
        result.setForeground(new Color(11, 102, 18));
        result.setText("Generation successful");
    }

    public void failed(String message) {
        result.setForeground(new Color(168, 8, 10));
        result.setText("Generation failed : " + message);
    }

    /**
     * Cancel is enabled while a generation runs.
     */
    public void setCancelEnabled(boolean enabled) {
        cancel.setEnabled(enabled);
    }
}
