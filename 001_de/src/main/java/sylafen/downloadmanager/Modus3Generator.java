package sylafen.downloadmanager;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import sylafen.GeneratePanel;
import sylafen.Sylafen;
import sylafen.automatic.Query;
import sylafen.downloadmanager.fragments.Modus3;
import sylafen.language.Language;
import sylafen.xml.ISOException;

/**
 * Generate the coupling table modus 1 or 3: each file has a preselected and distinct format.
 */
public class Modus3Generator implements Runnable
{
   // Service to generate.
   private static Modus3Generator modus3Generator = null;
   // What do we have to do: check only, generate download modus 1 or modus 3 (only one file per cdi_id).
   public enum MODE { CHECK, RUN1, RUN3 };
   // Concerned coupling table configuration.
   private CouplingTableConfiguration couplingTableConfiguration = null;


   /**
    * Get the coupling table configuration as bounded.
    */
   public CouplingTableConfiguration getCouplingTableConfiguration()
   {
      return this.couplingTableConfiguration;
   }


   /**
    * Singleton.
    */
   private Modus3Generator()
   {
   }


   /**
    * Bound a coupling table configuration for generation (check, modus 1 or modus 3).
    */
   public void bindCouplingTableConfiguration(CouplingTableConfiguration couplingTableConfiguration)
   {
      this.couplingTableConfiguration = couplingTableConfiguration;
   }


   /**
    * Singleton creator.
    */
   public static Modus3Generator getInstance()
   {
      // The first call creates the single instance; later calls return it together with its bound
      // configuration and mode.
      if (modus3Generator == null)
      {
         modus3Generator = new Modus3Generator();
      }
      return modus3Generator;
   }


   /**
    * Defines what kind of modes is running.
    */
   private static MODE mode;


   /**
    * Set the operation mode.
    */
   public void setMode(MODE mode)
   {
      // mode is static and is read throughout run(), so it must be set before each run. RUN1 and
      // RUN3 differ only in the modus field written on each line.
      Modus3Generator.mode = mode;
   }

   /**
    * Generate with this ran mode (RUN1, RUN3, CHECK):
    * <ul>
    * <li> RUN1, RUN3 : write one coupling table line per cdi_id to the coupling file,
    * <li> CHECK : show the first lines as preview on the coupling table file panel.
    * </ul>
    */
   public void run()
   {
      GeneratePanel generatePanel = GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE);
      PrintWriter printWriter = null;
      try
      {
         String cdi_id = null;
         int nbRows = 0;
         StringBuffer line = new StringBuffer();



         // RUN: open the coupling file.
         if (mode == Modus3Generator.MODE.RUN1 || mode == Modus3Generator.MODE.RUN3)
         {
            // Enable generation progress bar und disable safe button.
            sylafen.Sylafen.getInstance().generateModeCouplingTable(true);
            // Clear a cancel request left over from an earlier generation, so it does not stop
            // this one at the first row.
            Sylafen.cancelCouplingTable(false);
            // Clean the end result panel.
            generatePanel.clean4generate();
            // Open the coupling file, appending if configured.
            printWriter = new PrintWriter(new FileOutputStream(CouplingTableOptions.getInstance().getCouplingFile(), CouplingTableOptions.getInstance().isAppend()));
         }
         // CHECK: clear message red flag.
         else if (mode == Modus3Generator.MODE.CHECK)
         {
            sylafen.downloadmanager.CouplingTableEditor.getInstance().getCouplingTableFilePanel().setErrorColor(false);
         }

         SqlFactoryCouplingTable sqlFactoryCouplingTable = SqlFactoryCouplingTable.getInstance(this.getCouplingTableConfiguration());


         // Extract main application queries: CDI ...
         Query mainQuery = this.getCouplingTableConfiguration().getMain().getQuery();
         // ... and modus3 download options (could be another distinct table than CDI).
         Modus3 modus3 = this.getCouplingTableConfiguration().getModus3();
         Query modus3Query = modus3.getQuery();

         // Count table lines.
         nbRows = 0;
         // This first pass only counts main rows to size the progress bar; the query is executed
         // again below for the real loop.
         sqlFactoryCouplingTable.executeQuery(mainQuery, null); // No parameter in main query.
         while (sqlFactoryCouplingTable.next(mainQuery))
         {
            nbRows++;
         }
         // Initialize the progress bar
         sylafen.GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE).setValue(2);
         sylafen.GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE).setMax(nbRows);
         sylafen.GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE).setValue(0);


         String modus = "";
         if (mode == MODE.RUN1)
         {
            modus = "1";
         }
         else if (mode == MODE.RUN3)
         {
            modus = "3";
         }
         else
         {
            modus = "1 or 3";
         }

         // Initialiser la boucle sur les enregistrements de la table principale.
         nbRows = 0;
         sqlFactoryCouplingTable.executeQuery(mainQuery, null); // No parameter in main query.
         while (sqlFactoryCouplingTable.next(mainQuery))
         {
            // The buffer is reused for each cdi_id. A cdi_id without a modus3 row leaves it empty,
            // so nothing is written or previewed for it, but in RUN modes it is still added to the
            // generate panel.
            line.delete(0, line.length());
            nbRows++;
            cdi_id = sqlFactoryCouplingTable.getString(mainQuery, 1);

            // cdi_id, read from column 1 of the main query, is the only parameter of the modus3
            // query.
            sqlFactoryCouplingTable.executeQuery(modus3Query, cdi_id); // Parameter in modus3 query is cdi_id.
            if (sqlFactoryCouplingTable.next(modus3Query))
            {
               // Example: cdi_id "A1" in RUN3 with file format content "F" and file "x.nc" gives
               // "A1;3;F;x.nc\n". In CHECK the second field reads "1 or 3".
               line.append(cdi_id +  ";" +  modus + ";" + modus3.getFileFormat().getContent() + ";" + sqlFactoryCouplingTable.getString(modus3Query, 1) + "\n");
            }

            // A second row for the same cdi_id aborts the whole generation, because modus 1 and 3
            // allow only one file per cdi_id.
            if (sqlFactoryCouplingTable.next(modus3Query))
            {
               throw new ISOException(Language.getInstance().getLabel("msgOnlyOneFileExpectedPerCdiId4Modus1or3"));
            }

            if (mode == MODE.RUN1 || mode == MODE.RUN3) // Run Modus1 or Modus3
            {
               printWriter.write(line + "");
               generatePanel.add(cdi_id);
            }
            else if (mode == Modus3Generator.MODE.CHECK) // Check mode
            {
               // Preview is limited to the first rows.
               if (nbRows >= 16)
               {
                  CouplingTableEditor.getInstance().getCouplingTableFilePanel().appendMessage("...");
                  break;
               }
               CouplingTableEditor.getInstance().getCouplingTableFilePanel().appendMessage(line + "");
            }
            // If we should cancel this.
            if (Sylafen.cancelledCouplingTable())
            {
               throw new ISOException(Language.getInstance().getLabel("msgGenerateCancel"));
            }
         } // Loop over cdi_id.

         // Disable analyze progress bar, end up writtings to file and enable safe button.
         if (mode == MODE.RUN1 || mode == MODE.RUN3) // Run Modus1 or Modus3 mode.
         {
            sylafen.Sylafen.getInstance().generateModeCouplingTable(false);
            printWriter.close();
            // PrintWriter keeps a write error to itself until asked.
            if (printWriter.checkError())
            {
               throw new ISOException(CouplingTableOptions.getInstance().getCouplingFile() + " not written");
            }
            printWriter = null;
            generatePanel.successful();
         }
      }
      catch (Exception ex)
      {
         // Disable the is/cancelledByOperator tag.
         Sylafen.cancelCouplingTable(false);
         // Display exception message.
         if (mode == MODE.RUN1 || mode == MODE.RUN3) // Run Modus1 or Modus3 mode.
         {
            // Closing printwriter.
            if (printWriter != null)
            {
               // A failure before the file was opened leaves printWriter null. Lines already
               // written stay in the file.
               printWriter.close();
               printWriter = null;
            }
            // Report the failure.
            generatePanel.failed(ex.getMessage());
            sylafen.Sylafen.getInstance().generateModeCouplingTable(false);
            Sylafen.catchError(Sylafen.getInstance(), ex);
         }
         else
         {
            try
            {
               // In CHECK mode the error is appended in red after the preview lines already shown,
               // with no leading line break.
               sylafen.downloadmanager.CouplingTableEditor.getInstance().getCouplingTableFilePanel().setErrorColor(true);
               sylafen.downloadmanager.CouplingTableEditor.getInstance().getCouplingTableFilePanel().appendMessage(ex.getMessage());
            }
            // At least catch mininal lost of links.
            catch (Exception exlost)
            {
               // If the panel cannot be reached, the original exception is reported instead.
               Sylafen.catchError(Sylafen.getInstance(), ex);
            }
         }
      }
   }
}
