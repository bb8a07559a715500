/*
 * Swing panel that edits the campaign name of an aggregate information element. It keeps two
 * containers: value holds what was last set or given as a default, and cancelEditing copies it
 * into the text field. The getter clears a separate container, refills it from the field text and
 * returns that same object on every call. The layout is absolute, so validate places the field by
 * hand and sizes the panel to fit.
 */
package sylafen.xml19139.components;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml19139.fragments.GmdMD_AggregateInformation4campaign;

/**
 * Panel for gmd:MD_AggregateInformation of a campaign: a field for the campaign name.
 */
public class GmdMD_AggregateInformation4campaignNodeComponent extends JPanel
{
	private JTextField campaignNameField = null;
	private GmdMD_AggregateInformation4campaign gmdMD_AggregateInformation4campaign = null;
	/**
	 * The element last set, apart from the container handed out, which its parents clear.
	 */
	private GmdMD_AggregateInformation4campaign value = null;


	/** Creates new form GmdMD_AggregateInformation4campaignNodeComponent */
	public GmdMD_AggregateInformation4campaignNodeComponent()
	{
		// validate runs after initComponents because it reads the field size set there.
		initComponents();
		validate();
	}

	private void initComponents()
	{
		campaignNameField = new JTextField();
		// With a null layout this explicit size is the only size the field gets; validate relies
		// on it.
		campaignNameField.setSize(250, 25);

		setBorder(BorderFactory.createTitledBorder("gmd:MD_AggregateInformation"));
		setToolTipText("gmd:MD_AggregateInformation");
		setLayout(null);

		add(campaignNameField);

// Data Container
		gmdMD_AggregateInformation4campaign = new GmdMD_AggregateInformation4campaign();
		value = new GmdMD_AggregateInformation4campaign();
	}

	@Override
	public void validate()
	{
		int x = 0;
		int y = 0;
		int w = 0;
		int h = 0;
		int ys = 3;
		int xs = 4;

		// Worked example: y = 20 + 3 = 23 and x = 8, so the field sits at (8, 23); w = 250 + 8 + 8
		// = 266 and h = 23 + 25 + 6 + 2 = 56, giving a 266 by 56 panel.
		y += 20; //TitledBorder height

		x += (2 * xs); //indent child components by required amount

// position the campaign name
		y += ys;
		campaignNameField.setLocation(x, y);
		w = campaignNameField.getWidth() + x;
		y += campaignNameField.getHeight();

/// resize the main container to an available height and width
		w += (2 * xs);
		h = y + (2 * ys) + 2;

		setSize(new Dimension(w, h));
		super.validate();
	}

/////////////// data access
	public GmdMD_AggregateInformation4campaign getGmdMD_AggregateInformation4campaign() throws ISOException, LanguageException
	{
		// Cleared before filling so that nothing from an earlier call remains; a caller still
		// holding an earlier result sees it change.
		gmdMD_AggregateInformation4campaign.clear();

		String name = campaignNameField.getText().trim();
		// Blank or whitespace-only text becomes null content rather than an empty string.
		gmdMD_AggregateInformation4campaign.getCampaignName().setContent(name.isEmpty() ? null : name);

		return gmdMD_AggregateInformation4campaign;
	}

	public void setGmdMD_AggregateInformation4campaign(GmdMD_AggregateInformation4campaign gmdMD_AggregateInformation4campaign) throws ISOException, LanguageException
	{
		// null brings the field back to its default
		value.clear();
		if (gmdMD_AggregateInformation4campaign != null)
		{
			// Only the campaign name is copied; the argument object itself is not kept.
			value.getCampaignName().setContent(gmdMD_AggregateInformation4campaign.getCampaignName().getContent());
		}
		cancelEditing();
	}

	public void setDefaultGmdMD_AggregateInformation4campaign(GmdMD_AggregateInformation4campaign gmdMD_AggregateInformation4campaign) throws ISOException, LanguageException
	{
		if (gmdMD_AggregateInformation4campaign != null)
		{
			// A null argument changes nothing and leaves the field untouched.
			value.getCampaignName().setDefaultContent(gmdMD_AggregateInformation4campaign.getCampaignName().getContent());
			cancelEditing();
		}
	}

	/**
	 * Gives the field back the last value set.
	 */
	public void cancelEditing()
	{
		String name = value.getCampaignName().getContent();
		// Null content is shown as an empty field.
		campaignNameField.setText(name == null ? "" : name);
	}

////////////// component access
	public JTextField getCampaignNameField()
	{
		return campaignNameField;
	}

	public void setLanguage() throws LanguageException
	{
		// A blank label gives an untitled border instead of a title of spaces.
		if (!Language.getInstance().getLabel("gmd:MD_AggregateInformation4campaign").trim().isEmpty())
		{
			setBorder(BorderFactory.createTitledBorder(Language.getInstance().getLabel("gmd:MD_AggregateInformation4campaign")));
		}
		else
		{
			setBorder(BorderFactory.createTitledBorder(""));
		}

		setToolTipText(Language.getInstance().getLabelToolTip("gmd:MD_AggregateInformation", "gmd:MD_AggregateInformation4campaign"));
	}

	@Override
	public void setEnabled(boolean state)
	{
		// Disabling a container does not disable its children in Swing, so the field is switched
		// explicitly.
		campaignNameField.setEnabled(state);

		super.setEnabled(state);
	}

	@Override
	public void setFocusable(boolean state)
	{
		campaignNameField.setFocusable(state);

		super.setFocusable(state);
	}
}
