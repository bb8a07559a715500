package sylafen.downloadmanager.fragments;

/**
 * The download options of modus 3.
 */
public class Modus3 extends Modus
{
   public Modus3()
   {
      // Element name "modus3", matched by set() and written by getXml().
      super("modus3");
   }
}
