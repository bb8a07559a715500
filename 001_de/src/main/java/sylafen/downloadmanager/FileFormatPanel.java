/*
 * Shows seven file format choices as a row of radio buttons and reports the chosen one as a format
 * label string. The buttons share no ButtonGroup, so each button's action handler calls setFormat
 * to select that button and clear the others. getFormat reads the selection back, and check turns
 * every button to an error color and throws when nothing is selected. clear removes the selection
 * and the highlight.
 */
package sylafen.downloadmanager;

import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;

public class FileFormatPanel extends javax.swing.JPanel
{
   // Options.
   private static String ODV = "ODV";
   private static String MEDATLAS = "MEDATLAS";
   /**
    * The NetCDF button maps to "CF", not to its visible text: getFormat returns "CF" for it and
    * setFormat must be given "CF" to select it.
    */
   private static String NETCDF = "CF";
   private static String PNG = "PNG";
   private static String SEGY = "SEGY";
   private static String TIFF = "TIFF";
   private static String UKOAP190 = "UKOAP190";

   /**
    * Background used to flag a missing choice. It stays null until the constructor sets it, after
    * initComponents and clear have run.
    */
   private java.awt.Color errorColor = null;
   private java.awt.Color normalColor = null;
   
   
   /**
    * Creates new form FileFormat
    */
   public FileFormatPanel()
   {
      initComponents();
      clear();
      errorColor = new java.awt.Color(255, 158, 153);
      // The button's default background is kept here so that check and clear can undo the error
      // highlight.
      normalColor = odv.getBackground();
   }

   
   /**
    * Check if all is fine in order to returm the selected option.
    */
   public void check() throws ISOException, LanguageException
   {
      // Every highlight from an earlier failed check is reset first, so a valid choice leaves no
      // button red.
      odv.setBackground(normalColor);
      medatlas.setBackground(normalColor);
      netcdf.setBackground(normalColor);
      png.setBackground(normalColor);
      tiff.setBackground(normalColor);
      segy.setBackground(normalColor);
      ukoap190.setBackground(normalColor);
      // A null result means no button is selected.
      if (getFormat() == null)
      {
         // Focus goes to the first button in the row, and all seven are tinted because none is at
         // fault on its own.
         odv.requestFocus();
         odv.setBackground(errorColor);
         medatlas.setBackground(errorColor);
         netcdf.setBackground(errorColor);
         png.setBackground(errorColor);
         tiff.setBackground(errorColor);
         segy.setBackground(errorColor);
         ukoap190.setBackground(errorColor);
         // The highlight stays until the next check or clear, and the caller gets the localized
         // message through the exception.
         throw new ISOException(Language.getInstance().getLabel("msgPleaseChooseFileFormat"));
      }
   }


   /**
    * Get the selected file format label, at the moment a supported one but it could also be an other non supported one.
    */
    public String getFormat()
   {
      // The tests run in the same order as the buttons in the row. If more than one were selected,
      // the earliest test would win, so ODV would be returned over PNG.
      if (odv.isSelected())
         return ODV;
      if (medatlas.isSelected())
         return MEDATLAS;
      if (netcdf.isSelected())
         return NETCDF;
      if (png.isSelected())
         return PNG;
      if (tiff.isSelected())
         return TIFF;
      if (segy.isSelected())
         return SEGY;
      if (ukoap190.isSelected())
         return UKOAP190;
      // Returned when nothing is selected, for example right after clear.
      return null;
   }


   /**
    * Set selection to nothing with neutral color background.
    */
   public void clear()
   {
      odv.setBackground(normalColor);
      medatlas.setBackground(normalColor);
      netcdf.setBackground(normalColor);
      png.setBackground(normalColor);
      tiff.setBackground(normalColor);
      segy.setBackground(normalColor);
      ukoap190.setBackground(normalColor);
      
      // Backgrounds are reset before the selection is cleared, so the panel goes back to its
      // neutral state with no choice made.
      odv.setSelected(false);
      medatlas.setSelected(false);
      netcdf.setSelected(false);
      png.setSelected(false);
      tiff.setSelected(false);
      segy.setSelected(false);
      ukoap190.setSelected(false);
   }


   /**
    * Select one file format option and deselect all others.
    */
   public void setFormat(String format)
   {
      // A String comparison is made for each button, so exactly the matching one is selected.
      // setFormat("CF") selects only netcdf, while an unknown label deselects all seven. A null
      // format throws NullPointerException at the first compareTo.
      odv.setSelected(format.compareTo(ODV) == 0);
      medatlas.setSelected(format.compareTo(MEDATLAS) == 0);
      netcdf.setSelected(format.compareTo(NETCDF) == 0);
      png.setSelected(format.compareTo(PNG) == 0);
      tiff.setSelected(format.compareTo(TIFF) == 0);
      segy.setSelected(format.compareTo(SEGY) == 0);
      ukoap190.setSelected(format.compareTo(UKOAP190) == 0);
   }


   /**
    * This method is called from within the constructor to initialize the form.
    * WARNING: Do NOT modify this code. The content of this method is always
    * regenerated by the Form Editor.
    */
   // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
   private void initComponents()
   {

      medatlas = new javax.swing.JRadioButton();
      netcdf = new javax.swing.JRadioButton();
      odv = new javax.swing.JRadioButton();
      tiff = new javax.swing.JRadioButton();
      png = new javax.swing.JRadioButton();
      segy = new javax.swing.JRadioButton();
      ukoap190 = new javax.swing.JRadioButton();

      medatlas.setText("Medatlas");
      // Each listener passes the click to a handler that calls setFormat. This is what keeps the
      // ungrouped buttons mutually exclusive.
      medatlas.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            medatlasActionPerformed(evt);
         }
      });

      netcdf.setText("NetCDF");
      netcdf.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            netcdfActionPerformed(evt);
         }
      });

      odv.setText("ODV");
      odv.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            odvActionPerformed(evt);
         }
      });

      tiff.setText("Tiff");
      tiff.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            tiffActionPerformed(evt);
         }
      });

      png.setText("Png");
      png.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            pngActionPerformed(evt);
         }
      });

      segy.setText("Segy");
      segy.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            segyActionPerformed(evt);
         }
      });

      ukoap190.setText("UkoaP190");
      ukoap190.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            ukoap190ActionPerformed(evt);
         }
      });

      // The layout puts the buttons in one row with unrelated-size gaps and a trailing gap of at
      // least 193 that stretches. Vertically they are aligned on their text baseline.
      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addComponent(odv)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(medatlas)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(netcdf)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(png)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(tiff)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(segy)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(ukoap190)
            .addContainerGap(193, Short.MAX_VALUE))
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(medatlas)
            .addComponent(odv)
            .addComponent(netcdf)
            .addComponent(png)
            .addComponent(tiff)
            .addComponent(segy)
            .addComponent(ukoap190)

         )
      );
   }// </editor-fold>                        

   /**
    * Outside a ButtonGroup a click toggles the button before the action fires. Clicking an already
    * selected ODV would turn it off, and setFormat turns it back on, so a selection can't be
    * removed by clicking it again.
    */
   private void odvActionPerformed(java.awt.event.ActionEvent evt)
   {                                    
      // Select the ODV format.
      setFormat(ODV);
   }

   /**
    * Same pattern as the ODV handler: the clicked option becomes the only one selected.
    */
   private void medatlasActionPerformed(java.awt.event.ActionEvent evt)
   {                                        
      // Select the medatlas file format option.
      setFormat(MEDATLAS);
   }

   /**
    * Selects the button that getFormat reports as "CF".
    */
   private void netcdfActionPerformed(java.awt.event.ActionEvent evt)
   {                                      
      // Select the NetCDF file format option.
      setFormat(NETCDF);
   }

   private void tiffActionPerformed(java.awt.event.ActionEvent evt)
   {                                     
      // Select the tiff file format option.
      setFormat(TIFF);
   }

   private void pngActionPerformed(java.awt.event.ActionEvent evt)
   {                                    
      // Select the png file format option.
      setFormat(PNG);
   }

   private void segyActionPerformed(java.awt.event.ActionEvent evt)
   {                                     
      // Select the segy file format option.
      setFormat(SEGY);
   }

   /**
    * Each handler passes one of the label constants. A new format needs its own constant, a button
    * and a line in getFormat, setFormat, clear and check.
    */
   private void ukoap190ActionPerformed(java.awt.event.ActionEvent evt)
   {                                     
      // Select the UKOAP190 file format option.
      setFormat(UKOAP190);
   }

   // Variables declaration - do not modify                     
   private javax.swing.JRadioButton medatlas;
   private javax.swing.JRadioButton netcdf;
   /**
    * Besides being an option, odv supplies the default background read in the constructor, and it
    * is the component that takes focus when check fails.
    */
   private javax.swing.JRadioButton odv;
   private javax.swing.JRadioButton png;
   private javax.swing.JRadioButton segy;
   private javax.swing.JRadioButton tiff;
   private javax.swing.JRadioButton ukoap190;
   // End of variables declaration                   
}
