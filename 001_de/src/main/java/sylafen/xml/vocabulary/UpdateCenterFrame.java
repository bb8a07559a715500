package sylafen.xml.vocabulary;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sdn.vocabulary.interfaces.ObservableReportBean;

/**
 * Window of the update center: the log of the reports of UpdateCenter and of the collection
 * factory, and the progress of the update.
 */
public class UpdateCenterFrame extends JFrame implements Observer {

    private static final long serialVersionUID = 1L;

    private final JTextArea log = new JTextArea(20, 70);
    private final JProgressBar progress = new JProgressBar();
    /**
     * A space rather than an empty text, so pack gives the label its height before the first
     * status.
     */
    private final JLabel status = new JLabel(" ");

    public UpdateCenterFrame() {
        super("Update center");
        log.setEditable(false);
        getContentPane().add(status, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(log), BorderLayout.CENTER);
        getContentPane().add(progress, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Appends the text of each report to the log.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Only reports are logged; other notifications are ignored.
        if (arg instanceof ObservableReportBean) {
            log.append(arg.toString());
            // Moves the caret to the end so the scroll pane follows the newest report.
            log.setCaretPosition(log.getText().length());
        }
    }

    public void setMaxProgress(int max) {
        progress.setMaximum(max);
    }

    /**
     * Advances the progress by one step.
     */
    public void addProgress() {
        // Steps past the maximum set by setMaxProgress are clamped by the progress bar model.
        progress.setValue(progress.getValue() + 1);
    }

    /**
     * The update starts: progress from zero, busy cursor.
     */
    public void waiting() {
        progress.setValue(0);
        status.setText("Updating the vocabularies ...");
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * The update is over.
     */
    public void ready() {
        status.setText("Ready");
        setCursor(Cursor.getDefaultCursor());
    }
}
