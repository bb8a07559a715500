package sylafen.downloadmanager;

import sylafen.downloadmanager.fragments.Modus;
import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;

/**
 * The download options of a modus: a query whose one parameter (?) is the cdi_id, giving the file
 * name in its first column, and the format of the files.
 */
public abstract class ModusPanel extends javax.swing.JPanel
{
   private final Modus modus;
   final javax.swing.JTextArea query = new javax.swing.JTextArea(3, 50);
   final FileFormatPanel fileFormatPanel = new FileFormatPanel();


   protected ModusPanel(String title, Modus modus)
   {
      this.modus = modus;
      this.setBorder(javax.swing.BorderFactory.createTitledBorder(title));
      javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane(query);
      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup().addComponent(scrollPane).addComponent(fileFormatPanel));
      layout.setVerticalGroup(layout.createSequentialGroup().addComponent(scrollPane).addComponent(fileFormatPanel));
   }


   /**
    * Checks the query and the file format, and stores them in the configuration.
    */
   public void doCheck() throws ISOException, LanguageException
   {
      // The format is checked first, so its error is reported before an empty query.
      fileFormatPanel.check();
      if (query.getText().trim().isEmpty())
      {
         // Focus moves to the query field so the user can type the query at once.
         query.requestFocus();
         throw new ISOException(Language.getInstance().getLabel("msgPleaseGiveQuery"));
      }
      // The configuration changes only after both checks pass; a failed check leaves the previous
      // query and format in place.
      modus.getQuery().setContent(query.getText().trim());
      modus.getFileFormat().setContent(fileFormatPanel.getFormat());
   }
}
