/*
 * Wraps a single code field component in a titled panel and moves a code data object between that
 * field and a reusable container. set(Node) parses into the container and hands its code value to
 * the field. The getter clears the container and fills it from the field's current value. validate
 * places the field by hand and sizes the panel to fit it.
 */
package sylafen.xml19139.components;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml19139.fragments.Gmdcode4sdnSDN_EDMEDCode;

import org.w3c.dom.Node;

/**
 * Panel for gmd:code holding a single SDN_EDMEDCode field component.
 */
public class Gmdcode4sdnSDN_EDMEDCodeNodeComponent extends JPanel
{
	private SdnSDN_EDMEDCodeFieldComponent sdnSDN_EDMEDCodeFieldComponent = null;
	private Gmdcode4sdnSDN_EDMEDCode gmdcode4sdnSDN_EDMEDCode = null;


	/** Creates new form Gmdcode4sdnSDN_EDMEDCodeNodeComponent */
	public Gmdcode4sdnSDN_EDMEDCodeNodeComponent()
	{
		// validate uses the field created in initComponents, so initComponents has to run first.
		initComponents();
		validate();
    }

 	private void initComponents()
	{

		sdnSDN_EDMEDCodeFieldComponent = new SdnSDN_EDMEDCodeFieldComponent();

		setBorder(BorderFactory.createTitledBorder("gmd:code"));

		setToolTipText("gmd:code");
		// Without a layout manager the field is placed only by setLocation in validate.
		setLayout(null);

        add(sdnSDN_EDMEDCodeFieldComponent);

// Data Container
        gmdcode4sdnSDN_EDMEDCode = new Gmdcode4sdnSDN_EDMEDCode();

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

		y += 20; //TitledBorder height

    x += (2 * xs); //indent child components by required amount

// position SdnSDN_EDMEDCode
		if (sdnSDN_EDMEDCodeFieldComponent.isVisible())
		{
            // The gap is added only for a visible field; a hidden field leaves the panel 8 wide
            // and 28 tall.
            y += ys; 
			sdnSDN_EDMEDCodeFieldComponent.setLocation( x, y);
			if ((sdnSDN_EDMEDCodeFieldComponent.getWidth()+x) > w) w = (sdnSDN_EDMEDCodeFieldComponent.getWidth()+x); 
			y += sdnSDN_EDMEDCodeFieldComponent.getHeight();
		}

/// resize the main container to an available height and width
        w += (2 * xs);
		// For example, a field 150 wide and 25 tall ends at y = 48, so the panel is 166 by 56.
		h = y + (2 * ys) + 2;

		setSize( new Dimension(w, h));
		super.validate();
	}

/////////////// data access
	public Gmdcode4sdnSDN_EDMEDCode getGmdcode4sdnSDN_EDMEDCode() throws ISOException, LanguageException
	{
		// The same object is cleared and returned on every call, so an earlier result changes on
		// the next call.
		gmdcode4sdnSDN_EDMEDCode.clear();

		gmdcode4sdnSDN_EDMEDCode.setSdnSDN_EDMEDCode( getSdnSDN_EDMEDCodeFieldComponent().getSdnSDN_EDMEDCode());

		return gmdcode4sdnSDN_EDMEDCode;
	}

	public void setGmdcode4sdnSDN_EDMEDCode( Gmdcode4sdnSDN_EDMEDCode gmdcode4sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// A null wrapper or a missing code value clears the field by passing null.
		if (gmdcode4sdnSDN_EDMEDCode != null && gmdcode4sdnSDN_EDMEDCode.getSdnSDN_EDMEDCode() != null)
		{
				getSdnSDN_EDMEDCodeFieldComponent().setSdnSDN_EDMEDCode(gmdcode4sdnSDN_EDMEDCode.getSdnSDN_EDMEDCode());
		}
		else
		{
				getSdnSDN_EDMEDCodeFieldComponent().setSdnSDN_EDMEDCode(null);
		}
	}

	public void setDefaultGmdcode4sdnSDN_EDMEDCode(Gmdcode4sdnSDN_EDMEDCode gmdcode4sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// Null input is ignored here, so the field's existing default stays.
		if (gmdcode4sdnSDN_EDMEDCode != null && gmdcode4sdnSDN_EDMEDCode.getSdnSDN_EDMEDCode() != null)
		{
				getSdnSDN_EDMEDCodeFieldComponent().setDefaultSdnSDN_EDMEDCode(gmdcode4sdnSDN_EDMEDCode.getSdnSDN_EDMEDCode());
		}
	}

	public void cancelEditing()
	{
		sdnSDN_EDMEDCodeFieldComponent.cancelEditing();
    }

////////////// component access
	public SdnSDN_EDMEDCodeFieldComponent getSdnSDN_EDMEDCodeFieldComponent()
	{
		return sdnSDN_EDMEDCodeFieldComponent;
    }

	public void set(Node node) throws ISOException, LanguageException
	{
		gmdcode4sdnSDN_EDMEDCode.set(node);
		// Node loading goes through the setter so that both paths fill the field in the same way.
		setGmdcode4sdnSDN_EDMEDCode(gmdcode4sdnSDN_EDMEDCode);
	}


	public void setLanguage() throws LanguageException
	{
        sdnSDN_EDMEDCodeFieldComponent.setLanguage();
		// A blank translated label leaves the border untitled.
		if (!Language.getInstance().getLabel("gmd:code4sdnSDN_EDMEDCode").trim().isEmpty())
		{
			setBorder(BorderFactory.createTitledBorder(Language.getInstance().getLabel("gmd:code4sdnSDN_EDMEDCode")));
		}
		else
		{
			setBorder(BorderFactory.createTitledBorder(""));
		}

		setToolTipText(Language.getInstance().getLabelToolTip("gmd:code", "gmd:code4sdnSDN_EDMEDCode"));
	}

	@Override
	public void setEnabled(boolean state)
	{
		// The field is updated before this panel.
		sdnSDN_EDMEDCodeFieldComponent.setEnabled(state);

		super.setEnabled(state);
	}

	@Override
	public void setFocusable(boolean state)
	{
		sdnSDN_EDMEDCodeFieldComponent.setFocusable(state);

		super.setFocusable(state);
	}
}
