package sylafen;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.WindowConstants;

/**
 * The start of Sylafen and its main window: the home panel and the menu.
 */
public class Sylafen extends JFrame {

    private static final long serialVersionUID = 1L;

    public static final String VERSION = "4.1";

    private static final Logger logger = Logger.getLogger("sylafen");
    private static String logIdentifier = "";
    private static Sylafen instance = null;

    private final JMenu menu = new JMenu("File");

    private Sylafen() {
        super("Sylafen " + VERSION);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitSylafen(null);
            }
        });
        getContentPane().add(new Accueil(VERSION), BorderLayout.CENTER);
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
        logger.log(level, logIdentifier + " : " + message);
    }

    /**
     * Logs the error; outside batch modes shows it in an error dialog over the frame.
     */
    public static void catchError(Frame frame, Exception ex) {
        String message = ex.getMessage() != null ? ex.getMessage() : ex.toString();
        logger.log(Level.SEVERE, logIdentifier + " : " + message, ex);
        if (!Usage.batch()) {
            CatchError catchError = new CatchError(frame, true);
            catchError.setError(message);
            catchError.setLocationRelativeTo(frame);
            catchError.setVisible(true);
        }
    }

    /**
     * Ends the program.
     */
    public void exitSylafen(ActionEvent evt) {
        dispose();
        System.exit(0);
    }

    /**
     * Logs to the file the command line names and to the console.
     */
    private static void initLogger(String fileName) {
        try {
            FileHandler fileHandler = new FileHandler(fileName, true);
            fileHandler.setFormatter(new SimpleFormatter());
            logger.addHandler(fileHandler);
        } catch (IOException ex) {
            logger.log(Level.WARNING, "Cannot log to " + fileName + " : " + ex.getMessage());
        }
    }

    public static void main(String[] args) {
        initLogger(Usage.getLoggerName(args));
        Usage.newInstance(args);
        if (Usage.bad()) {
            System.exit(1);
        } else if (Usage.mainApplication()) {
            EventQueue.invokeLater(() -> getInstance().setVisible(true));
        } else {
            logIdentifier(Level.SEVERE, "No generator for batch mode " + Usage.getMode() + " in this version");
            System.exit(1);
        }
    }
}
