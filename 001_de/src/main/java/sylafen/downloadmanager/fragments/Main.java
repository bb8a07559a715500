package sylafen.downloadmanager.fragments;

import sylafen.automatic.Query;
import sylafen.xml.XmlFragment;

/**
 * The main query of a coupling table: one row per cdi_id, in its first column.
 */
public class Main extends XmlFragment
{
   private final Query query = child(new Query());

   public Main()
   {
      this("main");
   }

   /**
    * Lets a modus reuse the query child under its own element name.
    */
   protected Main(String name)
   {
      super(name);
   }

   public Query getQuery()
   {
      return query;
   }
}
