package sylafen.downloadmanager.fragments;

import sylafen.xml.XmlFragment;

/**
 * The download options of a modus: a query whose one parameter is the cdi_id, giving the file
 * name in its first column, and the format of the files.
 */
public abstract class Modus extends Main
{
   /**
    * Declared after the query, so it follows the query in the written XML.
    */
   private final XmlFragment fileFormat = child(new XmlFragment("fileFormat"));

   protected Modus(String name)
   {
      super(name);
   }

   public XmlFragment getFileFormat()
   {
      return fileFormat;
   }
}
