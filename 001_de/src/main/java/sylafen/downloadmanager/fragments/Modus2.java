package sylafen.downloadmanager.fragments;

/**
 * The download options of modus 2.
 */
public class Modus2 extends Modus
{
   public Modus2()
   {
      // Element name "modus2", matched by set() and written by getXml().
      super("modus2");
   }
}
