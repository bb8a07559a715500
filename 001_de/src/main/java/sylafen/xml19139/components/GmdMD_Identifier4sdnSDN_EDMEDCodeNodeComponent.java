/*
 * Wraps one nested code panel in a titled, absolutely positioned Swing panel, and moves an
 * identifier data object between the panel and that child. Data comes in through set(Node), which
 * parses into the panel's own container and then hands the code part down. It goes out through the
 * getter, which clears that container and refills it from the child. validate sizes the panel
 * around the single child, so the child has to exist before the first layout.
 */
package sylafen.xml19139.components;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml19139.fragments.GmdMD_Identifier4sdnSDN_EDMEDCode;

import org.w3c.dom.Node;

/**
 * Panel for gmd:MD_Identifier holding a single gmd:code child component.
 */
public class GmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent extends JPanel
{
	private Gmdcode4sdnSDN_EDMEDCodeNodeComponent gmdcode4sdnSDN_EDMEDCodeNodeComponent = null;
	private GmdMD_Identifier4sdnSDN_EDMEDCode gmdMD_Identifier4sdnSDN_EDMEDCode = null;


	/** Creates new form GmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent */
	public GmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent()
	{
		// initComponents must run first, because validate dereferences the child field, which
		// stays null until initComponents creates it.
		initComponents();
		validate();
    }

 	private void initComponents()
	{

		gmdcode4sdnSDN_EDMEDCodeNodeComponent = new Gmdcode4sdnSDN_EDMEDCodeNodeComponent();

		setBorder(BorderFactory.createTitledBorder("gmd:MD_Identifier"));

		setToolTipText("gmd:MD_Identifier");
		// With a null layout Swing positions nothing, so validate places the child and sizes this
		// panel by hand.
		setLayout(null);

        add(gmdcode4sdnSDN_EDMEDCodeNodeComponent);

// Data Container
        gmdMD_Identifier4sdnSDN_EDMEDCode = new GmdMD_Identifier4sdnSDN_EDMEDCode();

	}


	@Override
	public void validate()
	{
/// defines the height/width of the components which allows for re-positioning
/// can be loosely thought of as the height of the current line when laying out components

		int x = 0;
		int y = 0;
		int w = 0;
		int h = 0;
        // ys is the gap above each child and xs is the horizontal margin unit; the outer margins
        // below use both of them doubled.
        int ys = 3;
        int xs = 4;

		y += 20; //TitledBorder height

    x += (2 * xs); //indent child components by required amount

// position Gmdcode4sdnSDN_EDMEDCode
		if (gmdcode4sdnSDN_EDMEDCodeNodeComponent.isVisible())
		{
            y += ys; 
			gmdcode4sdnSDN_EDMEDCodeNodeComponent.setLocation( x, y);
			// The width follows the child's right edge, using the child's current size, so the
			// child must already have sized itself.
			if ((gmdcode4sdnSDN_EDMEDCodeNodeComponent.getWidth()+x) > w) w = (gmdcode4sdnSDN_EDMEDCodeNodeComponent.getWidth()+x); 
			y += gmdcode4sdnSDN_EDMEDCodeNodeComponent.getHeight();
		}

/// resize the main container to an available height and width
        w += (2 * xs);
		// For example, a visible child 100 wide and 50 tall is placed at (8, 23), w goes 108 then
		// 116, y ends at 73, and h = 73 + 6 + 2 = 81; with the child hidden the panel is 8 by 28.
		h = y + (2 * ys) + 2;

		setSize( new Dimension(w, h));
		super.validate();
	}

/////////////// data access
	public GmdMD_Identifier4sdnSDN_EDMEDCode getGmdMD_Identifier4sdnSDN_EDMEDCode() throws ISOException, LanguageException
	{
		// Clearing first keeps nothing from an earlier read or node load; the same object is
		// returned each time, so a reference kept from an earlier call shows the new content.
		gmdMD_Identifier4sdnSDN_EDMEDCode.clear();

		gmdMD_Identifier4sdnSDN_EDMEDCode.setGmdcode4sdnSDN_EDMEDCode( getGmdcode4sdnSDN_EDMEDCodeNodeComponent().getGmdcode4sdnSDN_EDMEDCode());

		return gmdMD_Identifier4sdnSDN_EDMEDCode;
	}

	public void setGmdMD_Identifier4sdnSDN_EDMEDCode( GmdMD_Identifier4sdnSDN_EDMEDCode gmdMD_Identifier4sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// A null wrapper and a wrapper without a code part both clear the child by passing null.
		if (gmdMD_Identifier4sdnSDN_EDMEDCode != null && gmdMD_Identifier4sdnSDN_EDMEDCode.getGmdcode4sdnSDN_EDMEDCode() != null)
		{
				getGmdcode4sdnSDN_EDMEDCodeNodeComponent().setGmdcode4sdnSDN_EDMEDCode(gmdMD_Identifier4sdnSDN_EDMEDCode.getGmdcode4sdnSDN_EDMEDCode());
		}
		else
		{
				getGmdcode4sdnSDN_EDMEDCodeNodeComponent().setGmdcode4sdnSDN_EDMEDCode(null);
		}
	}

	public void setDefaultGmdMD_Identifier4sdnSDN_EDMEDCode(GmdMD_Identifier4sdnSDN_EDMEDCode gmdMD_Identifier4sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// Unlike the setter, null input does nothing here, so the child keeps its current
		// defaults.
		if (gmdMD_Identifier4sdnSDN_EDMEDCode != null && gmdMD_Identifier4sdnSDN_EDMEDCode.getGmdcode4sdnSDN_EDMEDCode() != null)
		{
				getGmdcode4sdnSDN_EDMEDCodeNodeComponent().setDefaultGmdcode4sdnSDN_EDMEDCode(gmdMD_Identifier4sdnSDN_EDMEDCode.getGmdcode4sdnSDN_EDMEDCode());
		}
	}

	public void cancelEditing()
	{
		gmdcode4sdnSDN_EDMEDCodeNodeComponent.cancelEditing();
    }

////////////// component access
	public Gmdcode4sdnSDN_EDMEDCodeNodeComponent getGmdcode4sdnSDN_EDMEDCodeNodeComponent()
	{
		return gmdcode4sdnSDN_EDMEDCodeNodeComponent;
    }

	public void set(Node node) throws ISOException, LanguageException
	{
		gmdMD_Identifier4sdnSDN_EDMEDCode.set(node);
		// Going through the setter means loading a node and setting an object fill the child in
		// the same way.
		setGmdMD_Identifier4sdnSDN_EDMEDCode(gmdMD_Identifier4sdnSDN_EDMEDCode);
	}


	public void setLanguage() throws LanguageException
	{
        gmdcode4sdnSDN_EDMEDCodeNodeComponent.setLanguage();
		// A blank label gives an empty title, not the tag name set in initComponents.
		if (!Language.getInstance().getLabel("gmd:MD_Identifier4sdnSDN_EDMEDCode").trim().isEmpty())
		{
			setBorder(BorderFactory.createTitledBorder(Language.getInstance().getLabel("gmd:MD_Identifier4sdnSDN_EDMEDCode")));
		}
		else
		{
			setBorder(BorderFactory.createTitledBorder(""));
		}

		setToolTipText(Language.getInstance().getLabelToolTip("gmd:MD_Identifier", "gmd:MD_Identifier4sdnSDN_EDMEDCode"));
	}

	@Override
	public void setEnabled(boolean state)
	{
		// The child is switched before this panel, so the state reaches the nested code panel and
		// the field inside it.
		gmdcode4sdnSDN_EDMEDCodeNodeComponent.setEnabled(state);

		super.setEnabled(state);
	}

	@Override
	public void setFocusable(boolean state)
	{
		gmdcode4sdnSDN_EDMEDCodeNodeComponent.setFocusable(state);

		super.setFocusable(state);
	}
}
