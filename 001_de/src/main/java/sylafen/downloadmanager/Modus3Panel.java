package sylafen.downloadmanager;

import sylafen.downloadmanager.fragments.Modus3;

/**
 * The download options of modus 3.
 */
public class Modus3Panel extends ModusPanel
{
   public Modus3Panel(Modus3 modus3)
   {
      // Border title. The panel keeps this Modus3 and fills it in doCheck.
      super("Modus 3", modus3);
   }
}
