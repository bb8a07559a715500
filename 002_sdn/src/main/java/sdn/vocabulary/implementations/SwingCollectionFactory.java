package sdn.vocabulary.implementations;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

import sdn.vocabulary.interfaces.ICollection;
import sdn.vocabulary.interfaces.ICollectionDescription;
import sdn.vocabulary.interfaces.ICollectionFactory;
import sdn.vocabulary.interfaces.ICollectionMapping;
import sdn.vocabulary.interfaces.ISwingCollectionFactory;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sdn.vocabulary.interfaces.VocabularyException;

/**
 * This class extends a Swing JDialog. It implements a singleton pattern.
 * It has its own thread that will call the methods from the implementation
 * {@link CollectionFactory} of the {@link ICollectionFactory} interface.
 * It displays a short text message to notify user of its
 * activity and waits for him to acknowledge the process before
 * giving back control to the calling application.
 *
 * @see File,JFrame, Observer, Thread, JPanel, JScrollPane, JScrollPane, GroupLayout, Layoutstyle,JTextArea,JButton, JScrollPane,
 * @see ObservableReportBean
 */
public class SwingCollectionFactory extends JDialog implements Observer, Runnable, ISwingCollectionFactory {

    /**
     * Only instance, created by newInstance and returned by getInstance.
     */
    private static SwingCollectionFactory swingCollectionFactory = null;

    /**
     * Green background for the normal state; setVisible restores it on every show and hide.
     */
    private Color backgroundOk = new Color(175, 239, 167);

    /**
     * Red background, set by update when a failure event is reported.
     */
    private Color backgroundError = new Color(253, 120, 120);
    private Color buttonOK = new Color(14, 110, 0);
    private Color buttonError = new Color(212, 27, 27);

    private enum METHOD {

        /**
         * Which operation run executes next; none is the state left by clear, and run does no
         * loading for it.
         */
        none, loadSubCollection, loadCollections, loadMappings, reload
    }

    private METHOD method = METHOD.none;
    private ICollectionFactory cf = null;
    private boolean onLine = false;
    private String id = null;
    private String subkey = null;
    private String filter = null;
    private String[] keys = null;
    private ICollection to = null;
    private ICollectionDescription[] froms = null;
    private JFrame parent = null;
    private int parentDefaultCloseOperation = -1;
    /**
     * The thread of the last request; it reads the request fields while it runs.
     */
    private Thread worker = null;

    /**
     * Creates a new instance of SwingCollectionFactory.
     *
     * @param localDirectory a File instance specifying the root directory for
     * local storage of collections and mappings.
     * @param parent a JFrame instance of the parent window.
     * @throws VocabularyException
     */
    public static void newInstance(File localDirectory, JFrame parent) throws VocabularyException {
        // A second call throws instead of replacing the instance, so getInstance always returns
        // the first one.
        if (swingCollectionFactory != null) {
            throw new VocabularyException(VocabularyException.SWING_COLLECTION_FACTORY_SINGLETON);
        }

        swingCollectionFactory = new SwingCollectionFactory(localDirectory, parent);
    }

    /**
     * Retrieves the unique instance of SwingCollectionFactory.
     *
     * @return the singleton instance of SwingCollectionFactory.
     * @throws VocabularyException
     */
    public static ISwingCollectionFactory getInstance() throws VocabularyException {
        // newInstance must have been called before any access.
        if (swingCollectionFactory == null) {
            throw new VocabularyException(VocabularyException.SWING_COLLECTION_FACTORY_NEW);
        }
        return swingCollectionFactory;
    }

    protected SwingCollectionFactory(File localDirectory, JFrame parent) throws VocabularyException {
        // Non-modal, so setVisible(true) in run returns at once and the same thread goes on with
        // the loading call.
        super(parent, false);
        // Components are built before this instance is handed to CollectionFactory, so logArea and
        // content already exist by then.
        initComponents();
        this.parent = parent;
        CollectionFactory.newInstance(localDirectory, this);
        cf = CollectionFactory.getInstance();

    }

    /**
     * Resets every request parameter so that values from an earlier request never reach the next
     * run.
     */
    private void clear() {
        // The request still running reads these fields, so it ends first.
        try {
            if (worker != null) {
                worker.join();
            }
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        method = METHOD.none;
        onLine = false;
        keys = null;
        to = null;
        froms = null;
        subkey = null;
        id = null;
        filter = null;
    }

    /**
     * Loads specified collections.
     *
     * @param onLine true to connect to downaload collections, false to find
     * collections in local directory.
     * @param keys the collection keys of collections to download.
     * @throws VocabularyException
     */
    @Override
    public void loadCollections(boolean onLine, String... keys) throws VocabularyException {
        clear();
        this.onLine = onLine;
        // The varargs array is kept as given and is only read later, on the worker thread.
        this.keys = keys;
        method = METHOD.loadCollections;
        // Each call starts its own thread; run reads the fields set just above, and a later call
        // waits for it before it overwrites them.
        (worker = new Thread(this)).start();

    }

    /**
     * Loads specified sub-collection using specified web service.
     *
     * @param id The identifier of the web service.
     * @param onLine true to connect to downaload collections, false to find
     * collections in local directory.
     * @param key The key of the collection that contains the sub-collection to
     * download.
     * @param filter The key of the sub-collection to load, or null if all the
     * sub-collections of the collection are to be loaded.
     * @throws VocabularyException
     */
    @Override
    public void loadSubCollection(String id, boolean onLine, String key, String filter) throws VocabularyException {
        clear();
        this.onLine = onLine;
        this.subkey = key;
        this.id = id;
        this.filter = filter;
        method = METHOD.loadSubCollection;
        (worker = new Thread(this)).start();

    }

    /**
     * Returns an ICollection instance corresponding to specified collection key
     * valued with the content of the sub-collection maintained by specified web
     * service, or null if that collection doesn't exist. The sub-collection is searched in
     * local directory only.
     *
     * @param id The identifier of the web service.
     * @param key The key of the collection containing the sub-collection to
     * retrieve.
     * @param filter If null, all the subCollections of the collection are to be
     * loaded. else only the subCollection corresponding to the key.
     * @return The ICollection instance corresponding to specified collection key
     * valued with the content of the subcollection maintained by specified web
     * service, or null if that collection doesn't exist.
     * @throws VocabularyException
     */
    @Override
    public ICollection getSubCollection(String id, String key, String filter) throws VocabularyException {
        // Always false: this lookup never goes online and never shows the dialog.
        return cf.getSubCollection(id, false, key, filter);
    }

    /**
     * Retrieves an ICollection instance for specified collection key, or null,
     * if that collection doesn't exist. The collection is searched in local
     * directory only.
     *
     * @param key the key of the collection to retrieve.
     * @return The ICollection instance for specified collection key, or null,
     * if that collection doesn't exist.
     * @throws VocabularyException
     */
    @Override
    public ICollection getCollection(String key) throws VocabularyException {
        // Always false: searched locally only.
        return cf.getCollection(false, key);
    }

    /**
     * Reloads the collections online.
     *
     * @throws VocabularyException
     */
    @Override
    public void reload() throws VocabularyException {
        clear();
        // Reload always goes online, whatever the previous request used.
        onLine = true;
        method = METHOD.reload;
        (worker = new Thread(this)).start();
    }

    /**
     * Loads mappings from specified collections to the target collection.
     *
     * @param onLine true to connect to download mappings, false to load mappings
     * from the local directory, if they exist.
     * @param to the target collection.
     * @param froms the descriptions of collections from which term should be deduced by
     * mapping.
     * @throws VocabularyException
     */
    @Override
    public void loadMappings(boolean onLine, ICollection to, ICollectionDescription... froms) throws VocabularyException {
        clear();
        this.onLine = onLine;
        this.to = to;
        this.froms = froms;
        method = METHOD.loadMappings;
        (worker = new Thread(this)).start();
    }

    /**
     * Returns the mapping of specified terms in 'to' collection to equivalent
     * terms in 'from' collection.
     *
     * @param to the ICollection corresponding to the term to which lookups from
     * 'from' collection are done.
     * @param from the ICollection from which lookups are done.
     * @return the mapping of specified terms in 'to' collection to equivalent
     * terms in 'from' collection.
     */
    @Override
    public ICollectionMapping getMapping(ICollection to, ICollectionDescription from) throws VocabularyException {
        // Always false: local lookup only.
        return cf.getMapping(false, to, from);
    }

    /**
     * Returns the root directory used for local storage.
     *
     * @return the root directory used for local storage.
     */
    @Override
    public File getLocalDirectory() {
        return cf.getLocalDirectory();
    }

    /**
     * Runs the method corresponding to which of public method intvoked it.
     */
    @Override
    public void run() {

        // The log holds only the reports from the current request.
        logArea.setText("");
        // Places the dialog at the parent's corner; parent must not be null.
        setLocation(parent.getLocation());
        try {
            switch (method) {
                case loadCollections:
                    // Shown before the load starts, so the parent is hidden, the wait cursor is
                    // set and the button is disabled while the factory works.
                    setVisible(true);
                    cf.loadCollections(onLine, keys);

                    break;

                case loadSubCollection:
                    setVisible(true);
                    cf.loadSubCollection(id, onLine, subkey, filter);

                    break;

                case loadMappings:
                    setVisible(true);
                    cf.loadMappings(onLine, to, froms);
                    break;

                case reload:
                    setVisible(true);
                    cf.reload();
                    break;
            }
            // The cursor is restored on both the normal and the exception path.
            content.setCursor(Cursor.getDefaultCursor());

        } catch (VocabularyException ve) {
            // The exception is not rethrown; the caller only sees the log and the enabled button.
            content.setCursor(Cursor.getDefaultCursor());
        }
        // Enabled only after the work ends, whether it succeeded or failed, so the dialog cannot
        // be dismissed halfway through.
        acknowledge.setEnabled(true);

    }

    @Override
    public void update(Observable o, Object arg) {
        // Arguments that are not an ObservableReportBean are ignored and nothing is logged.
        if (arg instanceof ObservableReportBean) {
            ObservableReportBean orb = (ObservableReportBean) arg;
            // Only the failure events listed here change the look; the red background and the
            // error label stay until the next setVisible call. Every bean is still appended to the
            // log.
            switch (orb.getEvent()) {
                case VERSIONS_FAILED:
                case DOWNLOAD_VERSIONS_FAILED:
                case COLLECTION_LOCAL_FAILED:
                case COLLECTION_DOWNLOAD_FAILED:
                case MAPPING_LOCAL_FAILED:
                case MAPPING_DOWNLOAD_FAILED:
                case SUB_COLLECTION_LOCAL_FAILED:
                case SUB_COLLECTION_DOWNLOAD_FAILED:
                case SWITCH_OFFLINE:
                    content.setBackground(backgroundError);
                    acknowledge.setText("Acknowledge error");

            }
            logArea.append(arg.toString());
            // Moving the caret to the end keeps the last report in view.
            logArea.setCaretPosition(logArea.getText().length()); //scrolldown to the end
        }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        content = new JPanel();
        acknowledge = new JButton();
        jPanelVocabularies = new JPanel();
        jScrollPane1 = new JScrollPane();
        logArea = new JTextArea();
        jLabel1 = new JLabel();

        // Hiding on close goes through setVisible(false), which shows the parent again.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        // Always on top, so the dialog stays visible while the parent is hidden.
        setAlwaysOnTop(true);
        setResizable(false);
        setType(Window.Type.POPUP);

        content.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // Minimum, maximum and preferred sizes are equal, so the panel is fixed at 600 by 500.
        content.setMaximumSize(new Dimension(600, 500));
        content.setMinimumSize(new Dimension(600, 500));
        content.setPreferredSize(new Dimension(600, 500));

        // setVisible replaces this label with "Ok" before each run.
        acknowledge.setFont(new Font("DejaVu Sans", Font.BOLD, 14)); // NOI18N
        acknowledge.setText("Acknowledge Error");
        acknowledge.setBorder(BorderFactory.createEtchedBorder());
        // The button's only action is to hide the dialog, which shows the parent again.
        acknowledge.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                acknowledgeActionPerformed(evt);
            }
        });

        jPanelVocabularies.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        logArea.setEditable(false);
        logArea.setFont(new Font("Courier New", Font.PLAIN, 13)); // NOI18N
        jScrollPane1.setViewportView(logArea);

        jLabel1.setFont(new Font("Ubuntu", Font.BOLD, 36)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Vocabularies logs");

        GroupLayout jPanelVocabulariesLayout = new GroupLayout(jPanelVocabularies);
        jPanelVocabularies.setLayout(jPanelVocabulariesLayout);
        jPanelVocabulariesLayout.setHorizontalGroup(
                jPanelVocabulariesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelVocabulariesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelVocabulariesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1)
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
                );
        jPanelVocabulariesLayout.setVerticalGroup(
                jPanelVocabulariesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelVocabulariesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
                .addContainerGap())
                );

        GroupLayout contentLayout = new GroupLayout(content);
        content.setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanelVocabularies, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentLayout.createSequentialGroup()
                .addGap(223, 223, 223)
                .addComponent(acknowledge, GroupLayout.PREFERRED_SIZE, 204, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(199, Short.MAX_VALUE))
                );
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup()
                .addComponent(jPanelVocabularies, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(acknowledge, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
                );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(content, GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(content, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                );

        // Sizes the dialog from the layouts above.
        pack();
    }

    private void acknowledgeActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // The parent is hidden while the dialog is shown and shown again when the dialog is
            // hidden.
            parent.setVisible(!visible);
            content.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            acknowledge.setText("Ok");
            acknowledge.setEnabled(false);
        } else {
            parent.setVisible(!visible);
            content.setCursor(Cursor.getDefaultCursor());
        }

        // Reset on both show and hide, so a red error state never carries over to the next
        // request.
        content.setBackground(backgroundOk);
        super.setVisible(visible);
    }
    
    private JButton acknowledge;
    private JPanel content;
    private JLabel jLabel1;
    private JPanel jPanelVocabularies;
    private JScrollPane jScrollPane1;
    private JTextArea logArea;
}
