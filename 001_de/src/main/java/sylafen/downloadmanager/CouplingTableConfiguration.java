package sylafen.downloadmanager;

import sylafen.downloadmanager.fragments.Main;
import sylafen.downloadmanager.fragments.Modus2;
import sylafen.downloadmanager.fragments.Modus3;
import sylafen.xml.XmlFragment;

/**
 * What the coupling table generators read: the database connection, the main query and the
 * download options of modus 2 and modus 3.
 */
public class CouplingTableConfiguration extends XmlFragment
{
   /**
    * Each child is created with the fragment, so the getters never return null.
    */
   private final XmlFragment url = child(new XmlFragment("url"));
   private final XmlFragment user = child(new XmlFragment("user"));
   private final XmlFragment password = child(new XmlFragment("password"));
   private final Main main = child(new Main());
   private final Modus2 modus2 = child(new Modus2());
   private final Modus3 modus3 = child(new Modus3());

   public CouplingTableConfiguration()
   {
      super("couplingTableConfiguration");
   }

   /**
    * The JDBC URL of the database.
    */
   public XmlFragment getUrl()
   {
      // The editor fills url, user, password and the main query only when
      // getCouplingTableConfiguration is called.
      return url;
   }

   public XmlFragment getUser()
   {
      return user;
   }

   public XmlFragment getPassword()
   {
      return password;
   }

   public Main getMain()
   {
      return main;
   }

   public Modus2 getModus2()
   {
      return modus2;
   }

   public Modus3 getModus3()
   {
      return modus3;
   }
}
