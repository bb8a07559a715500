/*
 * A singleton panel holds the name of the coupling file to write, "coupling.txt" by default, and
 * an Append check box. Because only one instance exists, the editor shows the same values that
 * Modus2Generator reads when it opens its output file.
 */
package sylafen.downloadmanager;

import java.io.File;

/**
 * The coupling table options: the coupling file to write, and whether to append to it.
 */
public class CouplingTableOptions extends javax.swing.JPanel
{
   private static CouplingTableOptions couplingTableOptions = null;

   final javax.swing.JTextField couplingFile = new javax.swing.JTextField("coupling.txt", 30);
   final javax.swing.JCheckBox append = new javax.swing.JCheckBox("Append");


   private CouplingTableOptions()
   {
      javax.swing.JLabel label = new javax.swing.JLabel("Coupling file");
      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
      this.setLayout(layout);
      layout.setAutoCreateGaps(true);
      layout.setHorizontalGroup(layout.createSequentialGroup().addComponent(label).addComponent(couplingFile).addComponent(append));
      layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
         .addComponent(label).addComponent(couplingFile).addComponent(append));
   }


   /**
    * Singleton.
    */
   public static synchronized CouplingTableOptions getInstance()
   {
      if (couplingTableOptions == null)
      {
         couplingTableOptions = new CouplingTableOptions();
      }
      return couplingTableOptions;
   }


   public File getCouplingFile()
   {
      // The text is trimmed; a relative name such as "coupling.txt" resolves against the working
      // directory.
      return new File(couplingFile.getText().trim());
   }


   public boolean isAppend()
   {
      // Modus2Generator passes this to FileOutputStream: true adds lines after the existing
      // content, and false empties the file first.
      return append.isSelected();
   }
}
