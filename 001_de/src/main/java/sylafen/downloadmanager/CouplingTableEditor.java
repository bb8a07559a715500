/*
 * A singleton frame stacks the connection and main query fields, the modus 2 and modus 3 panels,
 * the preview panel, the shared coupling table options and progress panels, and three generate
 * buttons. Pressing "Generate modus n" checks the matching modus panel, copies the typed
 * connection and query into the single CouplingTableConfiguration, binds it to a singleton
 * generator and starts that generator on a new thread. Modus 1 and modus 3 both use
 * Modus3Generator with the Modus 3 panel's options. Modus2Generator calls back through Sylafen
 * into generateMode to lock the buttons while it runs and to unlock them at the end.
 */
package sylafen.downloadmanager;

import sylafen.GeneratePanel;
import sylafen.Sylafen;
import sylafen.language.LanguageException;

/**
 * The coupling table editor: the database connection and the main query (cdi_id in its first
 * column), the download options of modus 2 and modus 3, the preview, the coupling table options
 * and the generation of modus 1, 2 and 3.
 */
public class CouplingTableEditor extends javax.swing.JFrame
{
   private static CouplingTableEditor couplingTableEditor = null;

   /**
    * The one configuration of the editor. The modus panels hold its fragments, and
    * getCouplingTableConfiguration writes the current text of the fields into it, so each
    * generation sees what is typed at that moment.
    */
   private final CouplingTableConfiguration couplingTableConfiguration = new CouplingTableConfiguration();
   final javax.swing.JTextField url = new javax.swing.JTextField(40);
   final javax.swing.JTextField user = new javax.swing.JTextField(10);
   final javax.swing.JPasswordField password = new javax.swing.JPasswordField(10);
   final javax.swing.JTextArea mainQuery = new javax.swing.JTextArea(3, 50);
   /**
    * In doCheck, each modus panel stores its checked query and file format into the fragment it
    * receives here.
    */
   private final Modus2Panel modus2Panel = new Modus2Panel(couplingTableConfiguration.getModus2());
   private final Modus3Panel modus3Panel = new Modus3Panel(couplingTableConfiguration.getModus3());
   private final CouplingTableFilePanel couplingTableFilePanel;
   private final javax.swing.JPanel generateButtons = new javax.swing.JPanel();


   private CouplingTableEditor() throws LanguageException
   {
      super("Coupling table");
      couplingTableFilePanel = new CouplingTableFilePanel();
      // The preview panel is bound to the same configuration object as the generators.
      couplingTableFilePanel.bindCouplingTableConfiguration(couplingTableConfiguration);
      for (int modus = 1; modus <= 3; modus++)
      {
         // The lambda needs an effectively final copy, because modus keeps changing. The three
         // buttons therefore call generate(1), generate(2) and generate(3).
         final int m = modus;
         javax.swing.JButton generate = new javax.swing.JButton("Generate modus " + modus);
         generate.addActionListener(evt -> generate(m));
         generateButtons.add(generate);
      }

      javax.swing.JPanel connection = new javax.swing.JPanel();
      connection.setBorder(javax.swing.BorderFactory.createTitledBorder("Database and main query"));
      javax.swing.JLabel urlLabel = new javax.swing.JLabel("JDBC URL");
      javax.swing.JLabel userLabel = new javax.swing.JLabel("User");
      javax.swing.JLabel passwordLabel = new javax.swing.JLabel("Password");
      javax.swing.JScrollPane mainScrollPane = new javax.swing.JScrollPane(mainQuery);
      javax.swing.GroupLayout connectionLayout = new javax.swing.GroupLayout(connection);
      connection.setLayout(connectionLayout);
      connectionLayout.setAutoCreateGaps(true);
      connectionLayout.setHorizontalGroup(connectionLayout.createParallelGroup()
         .addGroup(connectionLayout.createSequentialGroup().addComponent(urlLabel).addComponent(url).addComponent(userLabel)
            .addComponent(user).addComponent(passwordLabel).addComponent(password))
         .addComponent(mainScrollPane));
      connectionLayout.setVerticalGroup(connectionLayout.createSequentialGroup()
         .addGroup(connectionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(urlLabel).addComponent(url)
            .addComponent(userLabel).addComponent(user).addComponent(passwordLabel).addComponent(password))
         .addComponent(mainScrollPane));

      // The progress panel and CouplingTableOptions are singletons that the generators read.
      // Adding them to this layout places them in this frame.
      GeneratePanel generatePanel = GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE);
      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setAutoCreateContainerGaps(true);
      layout.setHorizontalGroup(layout.createParallelGroup().addComponent(connection).addComponent(modus2Panel)
         .addComponent(modus3Panel).addComponent(couplingTableFilePanel).addComponent(CouplingTableOptions.getInstance())
         .addComponent(generateButtons).addComponent(generatePanel));
      layout.setVerticalGroup(layout.createSequentialGroup().addComponent(connection).addComponent(modus2Panel)
         .addComponent(modus3Panel).addComponent(couplingTableFilePanel).addComponent(CouplingTableOptions.getInstance())
         .addComponent(generateButtons).addComponent(generatePanel));
      pack();
   }


   /**
    * Singleton.
    */
   public static synchronized CouplingTableEditor getInstance() throws LanguageException
   {
      // Synchronized so that concurrent first calls cannot build two editors.
      if (couplingTableEditor == null)
      {
         couplingTableEditor = new CouplingTableEditor();
      }
      return couplingTableEditor;
   }


   /**
    * The configuration, with the connection and the main query as typed now.
    */
   public CouplingTableConfiguration getCouplingTableConfiguration()
   {
      couplingTableConfiguration.getUrl().setContent(url.getText().trim());
      couplingTableConfiguration.getUser().setContent(user.getText().trim());
      // The password is copied without trimming, so leading and trailing spaces stay part of it.
      couplingTableConfiguration.getPassword().setContent(new String(password.getPassword()));
      // The main query must give the cdi_id in its first column, because the generators read
      // column 1 of each of its rows.
      couplingTableConfiguration.getMain().getQuery().setContent(mainQuery.getText().trim());
      return couplingTableConfiguration;
   }


   public Modus2Panel getModus2Panel()
   {
      return modus2Panel;
   }


   public Modus3Panel getModus3Panel()
   {
      return modus3Panel;
   }


   /**
    * The preview, where the generators write in check mode.
    */
   public CouplingTableFilePanel getCouplingTableFilePanel()
   {
      return couplingTableFilePanel;
   }


   /**
    * Starts the generation of modus 1, 2 or 3 in a new thread, with the checked options of its
    * modus panel.
    */
   private void generate(int modus)
   {
      try
      {
         Runnable generator;
         // For example, "Generate modus 1" checks the modus 3 panel and runs Modus3Generator in
         // RUN1, while modus 2 alone uses Modus2Generator in RUN2.
         if (modus == 2)
         {
            // doCheck throws when the query is empty; the catch below then shows the error and no
            // thread is started.
            modus2Panel.doCheck();
            Modus2Generator.getInstance().setMode(Modus2Generator.MODE.RUN2);
            Modus2Generator.getInstance().bindCouplingTableConfiguration(getCouplingTableConfiguration());
            generator = Modus2Generator.getInstance();
         }
         else
         {
            modus3Panel.doCheck();
            Modus3Generator.getInstance().setMode(modus == 1 ? Modus3Generator.MODE.RUN1 : Modus3Generator.MODE.RUN3);
            Modus3Generator.getInstance().bindCouplingTableConfiguration(getCouplingTableConfiguration());
            generator = Modus3Generator.getInstance();
         }
         // The run happens off the event thread. Exceptions thrown inside that thread are handled
         // by the generator itself, not by this catch.
         new Thread(generator).start();
      }
      catch (Exception ex)
      {
         // Any failure while checking or binding is shown in a dialog over the editor.
         Sylafen.catchError(this, ex);
      }
   }


   /**
    * While generating, the generate and preview buttons are disabled and Cancel is enabled.
    */
   public void generateMode(boolean generating)
   {
      setButtonsEnabled(generateButtons, !generating);
      // The preview panel's buttons are also locked, so a check cannot start while a generation
      // runs.
      setButtonsEnabled(couplingTableFilePanel, !generating);
      GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE).setCancelEnabled(generating);
   }


   /**
    * Walks the whole component tree and switches every JButton at any depth, leaving other
    * components as they are.
    */
   private static void setButtonsEnabled(java.awt.Container container, boolean enabled)
   {
      for (java.awt.Component component : container.getComponents())
      {
         // JButton is tested first because a button is itself a Container; testing the other way
         // round would descend into the button instead of switching it.
         if (component instanceof javax.swing.JButton)
         {
            component.setEnabled(enabled);
         }
         else if (component instanceof java.awt.Container)
         {
            setButtonsEnabled((java.awt.Container) component, enabled);
         }
      }
   }
}
