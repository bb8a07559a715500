/*
 * Puts the identifier panel inside a titled, hand-laid-out panel, making the outer level of a
 * chain that goes from aggregate identifier to identifier to code to a single field. Each level
 * passes data one step down. set(Node) parses the node into this panel's container and forwards
 * the identifier part, and the getter rebuilds that container from whatever the identifier panel
 * returns. Language, enabled and focusable changes are passed to the child before this panel
 * applies its own, so a single call at this level reaches every nested panel.
 */
package sylafen.xml19139.components;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml19139.fragments.GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode;

import org.w3c.dom.Node;

/**
 * Panel for gmd:aggregateDataSetIdentifier holding a single gmd:MD_Identifier child component.
 */
public class GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent extends JPanel
{
	private GmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent = null;
	private GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode = null;


	/** Creates new form GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent */
	public GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCodeNodeComponent()
	{
		// validate reads the child created in initComponents, so this order cannot be swapped
		// without a null dereference.
		initComponents();
		validate();
    }

 	private void initComponents()
	{

		// The child lays itself out in its own constructor, so it already has a size when this
		// panel's validate reads it.
		gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent = new GmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent();

		setBorder(BorderFactory.createTitledBorder("gmd:aggregateDataSetIdentifier"));

		setToolTipText("gmd:aggregateDataSetIdentifier");
		// No layout manager is used, so nothing is placed unless validate sets a location.
		setLayout(null);

        add(gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent);

// Data Container
        gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode = new GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode();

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
        int ys = 3;
        int xs = 4;

		// The 20 pixels leave room for the title text, so the child starts below the border
		// caption.
		y += 20; //TitledBorder height

    x += (2 * xs); //indent child components by required amount

// position GmdMD_Identifier4sdnSDN_EDMEDCode
		if (gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.isVisible())
		{
            // The gap is added only when the child is visible; a hidden child adds neither gap nor
            // height.
            y += ys; 
			gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.setLocation( x, y);
			if ((gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.getWidth()+x) > w) w = (gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.getWidth()+x); 
			y += gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.getHeight();
		}

/// resize the main container to an available height and width
        w += (2 * xs);
		// The height adds two ys of bottom margin plus 2 pixels. With the child hidden this gives
		// 20 + 6 + 2 = 28 and a width of 0 + 8 = 8.
		h = y + (2 * ys) + 2;

		setSize( new Dimension(w, h));
		// setSize runs before super.validate, so the new bounds are set when Swing revalidates the
		// children.
		super.validate();
	}

/////////////// data access
	public GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode getGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode() throws ISOException, LanguageException
	{
		// The object returned is this same field each time, so it is overwritten on the next call
		// or node load.
		gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode.clear();

		gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode.setGmdMD_Identifier4sdnSDN_EDMEDCode( getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent().getGmdMD_Identifier4sdnSDN_EDMEDCode());

		return gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode;
	}

	public void setGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode( GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// When the wrapper or its identifier part is missing, the child is given null and clears
		// itself down the chain.
		if (gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode != null && gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode.getGmdMD_Identifier4sdnSDN_EDMEDCode() != null)
		{
				getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent().setGmdMD_Identifier4sdnSDN_EDMEDCode(gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode.getGmdMD_Identifier4sdnSDN_EDMEDCode());
		}
		else
		{
				getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent().setGmdMD_Identifier4sdnSDN_EDMEDCode(null);
		}
	}

	public void setDefaultGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode(GmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// Defaults are only applied when an identifier part exists; otherwise nothing happens.
		if (gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode != null && gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode.getGmdMD_Identifier4sdnSDN_EDMEDCode() != null)
		{
				getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent().setDefaultGmdMD_Identifier4sdnSDN_EDMEDCode(gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode.getGmdMD_Identifier4sdnSDN_EDMEDCode());
		}
	}

	public void cancelEditing()
	{
		gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.cancelEditing();
    }

////////////// component access
	public GmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent getGmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent()
	{
		return gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent;
    }

	public void set(Node node) throws ISOException, LanguageException
	{
		gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode.set(node);
		// Passing the container back through the setter keeps node loading and object setting on
		// one path.
		setGmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode(gmdaggregateDataSetIdentifier4sdnSDN_EDMEDCode);
	}


	public void setLanguage() throws LanguageException
	{
        // Nested panels are relabelled first, then this border and tooltip.
        gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.setLanguage();
		if (!Language.getInstance().getLabel("gmd:aggregateDataSetIdentifier4sdnSDN_EDMEDCode").trim().isEmpty())
		{
			setBorder(BorderFactory.createTitledBorder(Language.getInstance().getLabel("gmd:aggregateDataSetIdentifier4sdnSDN_EDMEDCode")));
		}
		else
		{
			setBorder(BorderFactory.createTitledBorder(""));
		}

		// The tooltip lookup gets the plain tag and the specialised key together.
		setToolTipText(Language.getInstance().getLabelToolTip("gmd:aggregateDataSetIdentifier", "gmd:aggregateDataSetIdentifier4sdnSDN_EDMEDCode"));
	}

	@Override
	public void setEnabled(boolean state)
	{
		gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.setEnabled(state);

		super.setEnabled(state);
	}

	@Override
	public void setFocusable(boolean state)
	{
		gmdMD_Identifier4sdnSDN_EDMEDCodeNodeComponent.setFocusable(state);

		super.setFocusable(state);
	}
}
