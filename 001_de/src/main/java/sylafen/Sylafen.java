/*
 * The program starts in main, which sets up file logging, parses the command line through Usage
 * and, depending on the mode, opens the main window, opens the update center, or exits with status
 * 1. The main window is a singleton whose File menu opens the update center or the coupling table
 * editor, or exits. Static helpers used across the program log with an identifier prefix and
 * report errors in a dialog unless running in batch mode. They also hold the cancellation flag
 * that the Cancel button sets and the coupling table generator threads read.
 */
package sylafen;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.WindowConstants;

import sdn.vocabulary.implementations.CollectionFactory;
import sdn.vocabulary.interfaces.VocabularyException;
import sylafen.downloadmanager.CouplingTableEditor;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml.vocabulary.UpdateCenter;
import sylafen.xml.vocabulary.UpdateCenterFrame;

/**
 * The start of Sylafen and its main window: the home panel and the menu.
 */
public class Sylafen extends JFrame {

    private static final long serialVersionUID = 1L;

    public static final String VERSION = "4.1";

    private static final Logger logger = Logger.getLogger("sylafen");
    /**
     * Prepended to every message from logIdentifier and catchError; until setLogIdentifier is
     * called, messages start with " : ".
     */
    private static String logIdentifier = "";
    private static Sylafen instance = null;
    /**
     * Stays null until initVocabularies runs; showUpdateCenter dereferences it, so main calls
     * initVocabularies before either window can open.
     */
    private static UpdateCenterFrame updateCenterFrame = null;
    /**
     * Volatile because the Cancel button writes it on the event thread while a generator thread
     * reads it.
     */
    private static volatile boolean couplingTableCancelled = false;

    private final JMenu menu = new JMenu("File");

    private Sylafen() {
        super("Sylafen " + VERSION);
        // The close button does nothing by itself; the listener below routes it through
        // exitSylafen, which ends the process.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitSylafen(null);
            }
        });
        getContentPane().add(new Accueil(VERSION), BorderLayout.CENTER);
        JMenuItem update = new JMenuItem("Update center");
        update.addActionListener(Sylafen::showUpdateCenter);
        menu.add(update);
        JMenuItem couplingTable = new JMenuItem("Coupling table");
        couplingTable.addActionListener(evt -> {
            try {
                CouplingTableEditor.getInstance().setVisible(true);
            } catch (LanguageException ex) {
                // A LanguageException from building the editor is shown in a dialog instead of
                // escaping the menu action.
                catchError(this, ex);
            }
        });
        menu.add(couplingTable);
        JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(this::exitSylafen);
        menu.add(exit);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        setJMenuBar(menuBar);
        pack();
    }

    /**
     * @return the main window
     */
    public static Sylafen getInstance() {
        if (instance == null) {
            instance = new Sylafen();
        }
        return instance;
    }

    public static void setLogIdentifier(String identifier) {
        logIdentifier = identifier;
    }

    /**
     * Logs the message behind the log identifier.
     */
    public static void logIdentifier(Level level, String message) {
        // With the identifier "run42", the message "done" is logged as "run42 : done".
        logger.log(level, logIdentifier + " : " + message);
    }

    /**
     * Logs the error; outside batch modes shows it in an error dialog over the frame.
     */
    public static void catchError(Frame frame, Exception ex) {
        // getMessage may be null, for example for an exception thrown without a message; toString
        // then still gives at least the class name.
        String message = ex.getMessage() != null ? ex.getMessage() : ex.toString();
        logger.log(Level.SEVERE, logIdentifier + " : " + message, ex);
        // In batch mode the error is only logged, because no dialog can be shown to anyone.
        if (!Usage.batch()) {
            CatchError catchError = new CatchError(frame, true);
            catchError.setError(message);
            catchError.setLocationRelativeTo(frame);
            catchError.setVisible(true);
        }
    }

    /**
     * @return false for the catalogues that are not NVS collections
     */
    public static boolean isVocabularyV2(String reference) {
        // Exact, case-sensitive match: "EDMED" gives false, and any name not in this list gives
        // true.
        return !Arrays.asList("EDMERP", "EDMO", "EDP", Csr.NAME, Edmed.NAME).contains(reference);
    }

    /**
     * Shows the update center and runs the vocabulary update in a new thread.
     */
    public static void showUpdateCenter(ActionEvent evt) {
        // The frame is shown first, then UpdateCenter runs on its own thread so the event thread
        // stays free. Only exceptions from the UpdateCenter constructor are caught here, not those
        // thrown later inside the thread.
        updateCenterFrame.setVisible(true);
        try {
            new Thread(new UpdateCenter(updateCenterFrame)).start();
        } catch (LanguageException | ISOException ex) {
            catchError(updateCenterFrame, ex);
        }
    }

    /**
     * The update center, observer of the collection factory over &lt;sylafen-home&gt;/lists/nvs2.
     */
    private static void initVocabularies() {
        updateCenterFrame = new UpdateCenterFrame();
        try {
            // The collection factory works on lists/nvs2 under the Sylafen directory and reports
            // to the update center frame. Without it there are no vocabularies, so a failure ends
            // the program with status 1.
            CollectionFactory.newInstance(new File(Usage.getSylafenDir(), "lists" + File.separator + "nvs2"), updateCenterFrame);
        } catch (VocabularyException ex) {
            logIdentifier(Level.SEVERE, ex.getMessage());
            System.exit(1);
        }
    }

    /**
     * While generating, the coupling table editor's generate and preview buttons are disabled and
     * its Cancel is enabled.
     */
    public void generateModeCouplingTable(boolean generating) {
        try {
            CouplingTableEditor.getInstance().generateMode(generating);
        } catch (LanguageException ex) {
            catchError(this, ex);
        }
    }

    /**
     * Asks the running coupling table generation to stop, or clears that request.
     */
    public static void cancelCouplingTable(boolean cancel) {
        // Generators pass false at the start of a run and on failure, so an old request cannot
        // stop the next run.
        couplingTableCancelled = cancel;
    }

    public static boolean cancelledCouplingTable() {
        return couplingTableCancelled;
    }

    /**
     * Ends the program.
     */
    public void exitSylafen(ActionEvent evt) {
        // System.exit ends the whole JVM, including any open editor window or running generator
        // thread.
        dispose();
        System.exit(0);
    }

    /**
     * Logs to the file the command line names and to the console.
     */
    private static void initLogger(String fileName) {
        try {
            // Opened in append mode, so each start adds to the existing log file. If the file
            // cannot be opened, a warning is logged and the console handler of the parent loggers
            // still receives the messages.
            FileHandler fileHandler = new FileHandler(fileName, true);
            fileHandler.setFormatter(new SimpleFormatter());
            logger.addHandler(fileHandler);
        } catch (IOException ex) {
            logger.log(Level.WARNING, "Cannot log to " + fileName + " : " + ex.getMessage());
        }
    }

    public static void main(String[] args) {
        // getLoggerName reads the raw arguments, because the Usage instance is only built on the
        // next line.
        initLogger(Usage.getLoggerName(args));
        Usage.newInstance(args);
        if (Usage.bad()) {
            System.exit(1);
        } else if (Usage.mainApplication()) {
            initVocabularies();
            // The window is built and shown on the event thread.
            EventQueue.invokeLater(() -> getInstance().setVisible(true));
        } else if (Usage.vocabulary()) {
            initVocabularies();
            EventQueue.invokeLater(() -> showUpdateCenter(null));
        } else {
            // Every other mode, such as a batch generator, is logged as unsupported and ends with
            // status 1.
            logIdentifier(Level.SEVERE, "No generator for batch mode " + Usage.getMode() + " in this version");
            System.exit(1);
        }
    }
}
