import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import sdn.vocabulary.implementations.SwingCollectionFactory;
import sdn.vocabulary.interfaces.IElement;
import sdn.vocabulary.interfaces.ISwingCollectionFactory;

/**
 * Loads the P01 collection through SwingCollectionFactory, whose dialog shows the log; once the
 * dialog is acknowledged, prints the elements of P01 and ends.
 *
 * java -cp "002_sdn/target/sdn-vocabulary-1.0.jar:002_sdn/target/lib/*" examples/VocabularyExample.java [folder]
 */
public class VocabularyExample {
    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "vocabulary-example");
        JFrame frame = new JFrame("Vocabulary example");
        frame.setSize(400, 200);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);

        // getInstance returns the factory created by this call.
        SwingCollectionFactory.newInstance(folder, frame);
        ISwingCollectionFactory factory = SwingCollectionFactory.getInstance();
        // the dialog hides the frame while it works and shows it again when acknowledged
        frame.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                try {
                    // Runs only once the dialog is acknowledged, after the load has ended.
                    for (IElement element : factory.getCollection("P01").getElements()) {
                        System.out.println(element.getCurrentKey() + " " + element.getLabel());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Exits after printing, so the example ends even though the frame is still open.
                System.exit(0);
            }
        });
        // Lets the event thread run what is queued so far before the load starts.
        SwingUtilities.invokeAndWait(() -> { });
        factory.loadCollections(true, "P01");
    }
}
