package sylafen.downloadmanager;

import sylafen.downloadmanager.fragments.Modus2;

/**
 * The download options of modus 2.
 */
public class Modus2Panel extends ModusPanel
{
   public Modus2Panel(Modus2 modus2)
   {
      // Border title. The panel keeps this Modus2 and fills it in doCheck.
      super("Modus 2", modus2);
   }
}
