package sylafen.downloadmanager;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import sylafen.GeneratePanel;
import sylafen.Sylafen;
import sylafen.automatic.Query;
import sylafen.downloadmanager.fragments.Modus2;
import sylafen.language.Language;
import sylafen.xml.ISOException;

/**
 * Generate the coupling table modus 2: a cdi_id may have several files, all of one format.
 */
public class Modus2Generator implements Runnable
{
   // Service to generate.
   private static Modus2Generator modus2Generator = null;
   // What do we have to do: check only, or generate download modus 2.
   public enum MODE { CHECK, RUN2 };
   /**
    * Static, so the last setMode before a run decides what that run does.
    */
   private static MODE mode;
   // Concerned coupling table configuration.
   private CouplingTableConfiguration couplingTableConfiguration = null;


   private Modus2Generator()
   {
   }


   /**
    * Singleton creator.
    */
   public static Modus2Generator getInstance()
   {
      if (modus2Generator == null)
      {
         modus2Generator = new Modus2Generator();
      }
      return modus2Generator;
   }


   /**
    * Set the operation mode, before each run.
    */
   public void setMode(MODE mode)
   {
      Modus2Generator.mode = mode;
   }


   /**
    * Bound a coupling table configuration for generation (check or modus 2).
    */
   public void bindCouplingTableConfiguration(CouplingTableConfiguration couplingTableConfiguration)
   {
      this.couplingTableConfiguration = couplingTableConfiguration;
   }


   /**
    * Generate with this ran mode:
    * <ul>
    * <li> RUN2 : write one coupling table line per row of the modus 2 query of each cdi_id,
    * <li> CHECK : show the first lines as preview on the coupling table file panel.
    * </ul>
    */
   public void run()
   {
      GeneratePanel generatePanel = GeneratePanel.getInstance(GeneratePanel.MODE.COUPLING_TABLE);
      PrintWriter printWriter = null;
      try
      {
         // Only RUN2 touches the coupling file, the buttons and the generation panel; CHECK writes
         // only to the preview panel.
         if (mode == MODE.RUN2)
         {
            Sylafen.getInstance().generateModeCouplingTable(true);
            // A cancel request left over from an earlier run is cleared before starting.
            Sylafen.cancelCouplingTable(false);
            generatePanel.clean4generate();
            // Opened before any query, so a file that cannot be opened fails the run before the
            // database is read.
            printWriter = new PrintWriter(new FileOutputStream(CouplingTableOptions.getInstance().getCouplingFile(), CouplingTableOptions.getInstance().isAppend()));
         }
         else
         {
            CouplingTableEditor.getInstance().getCouplingTableFilePanel().setErrorColor(false);
         }

         SqlFactoryCouplingTable sqlFactoryCouplingTable = SqlFactoryCouplingTable.getInstance(couplingTableConfiguration);
         Query mainQuery = couplingTableConfiguration.getMain().getQuery();
         Modus2 modus2 = couplingTableConfiguration.getModus2();
         Query modus2Query = modus2.getQuery();

         // Count the cdi_ids for the progress bar.
         int nbRows = 0;
         // The main query runs twice, once to count and once to loop. Example: 3 cdi_ids set the
         // maximum to 3, and one add per cdi_id fills the bar.
         sqlFactoryCouplingTable.executeQuery(mainQuery, null);
         while (sqlFactoryCouplingTable.next(mainQuery))
         {
            nbRows++;
         }
         generatePanel.setMax(nbRows);
         generatePanel.setValue(0);

         // Loop over the cdi_ids, and over the files of each.
         int nbLines = 0;
         sqlFactoryCouplingTable.executeQuery(mainQuery, null);
         while (sqlFactoryCouplingTable.next(mainQuery))
         {
            String cdi_id = sqlFactoryCouplingTable.getString(mainQuery, 1);
            // The cdi_id is the one parameter of the modus 2 query.
            sqlFactoryCouplingTable.executeQuery(modus2Query, cdi_id);
            while (sqlFactoryCouplingTable.next(modus2Query))
            {
               String line = cdi_id + ";2;" + modus2.getFileFormat().getContent() + ";" + sqlFactoryCouplingTable.getString(modus2Query, 1) + "\n";
               if (mode == MODE.RUN2)
               {
                  printWriter.write(line);
               }
               else
               {
                  // Preview is limited to the first lines.
                  if (++nbLines >= 16)
                  {
                     // Reached on the 16th line, so the preview shows at most 15 lines followed by
                     // "...".
                     CouplingTableEditor.getInstance().getCouplingTableFilePanel().appendMessage("...");
                     return;
                  }
                  CouplingTableEditor.getInstance().getCouplingTableFilePanel().appendMessage(line);
               }
            }
            if (mode == MODE.RUN2)
            {
               generatePanel.add(cdi_id);
            }
            // Cancel is checked once per cdi_id, after all of its lines, in CHECK mode as well.
            if (Sylafen.cancelledCouplingTable())
            {
               throw new ISOException(Language.getInstance().getLabel("msgGenerateCancel"));
            }
         }

         if (mode == MODE.RUN2)
         {
            Sylafen.getInstance().generateModeCouplingTable(false);
            printWriter.close();
            // PrintWriter keeps a write error to itself until asked.
            if (printWriter.checkError())
            {
               throw new ISOException(CouplingTableOptions.getInstance().getCouplingFile() + " not written");
            }
            // Set to null so that a later failure does not close the writer a second time in the
            // catch block.
            printWriter = null;
            generatePanel.successful();
         }
      }
      catch (Exception ex)
      {
         // Cleared also after a cancel, so the next run does not stop at once.
         Sylafen.cancelCouplingTable(false);
         if (mode == MODE.RUN2)
         {
            if (printWriter != null)
            {
               printWriter.close();
            }
            generatePanel.failed(ex.getMessage());
            Sylafen.getInstance().generateModeCouplingTable(false);
            Sylafen.catchError(Sylafen.getInstance(), ex);
         }
         else
         {
            // In CHECK mode the error goes into the preview in the error colour; a dialog is shown
            // only if that fails.
            try
            {
               CouplingTableEditor.getInstance().getCouplingTableFilePanel().setErrorColor(true);
               CouplingTableEditor.getInstance().getCouplingTableFilePanel().appendMessage(ex.getMessage());
            }
            catch (Exception exlost)
            {
               // The generation's exception is reported, not the one raised by the preview.
               Sylafen.catchError(Sylafen.getInstance(), ex);
            }
         }
      }
   }
}
