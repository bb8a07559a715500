package sylafen.xml19139.components;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml19139.fragments.CodeList;

/**
 * Field for sdn:SDN_EDMEDCode: a text field for the EDMED code, which is both the code list value
 * and the text of the element.
 */
public class SdnSDN_EDMEDCodeFieldComponent extends JPanel
{
	private JLabel sdnSDN_EDMEDCodeLabel = null;
	private JTextField sdnSDN_EDMEDCodeField = null;
	private CodeList sdnSDN_EDMEDCode = null;
	/**
	 * The code list element last set, apart from the container handed out, which its parents clear.
	 */
	private CodeList value = null;


	/** Creates new form SdnSDN_EDMEDCodeFieldComponent */
	public SdnSDN_EDMEDCodeFieldComponent()
	{
		initComponents();
		validate();
	}

	private void initComponents()
	{
		sdnSDN_EDMEDCodeLabel = new JLabel("sdn:SDN_EDMEDCode");
		sdnSDN_EDMEDCodeLabel.setSize(130, 25);
		sdnSDN_EDMEDCodeField = new JTextField();
		sdnSDN_EDMEDCodeField.setSize(150, 25);

		setToolTipText("sdn:SDN_EDMEDCode");
		setLayout(null);

		add(sdnSDN_EDMEDCodeLabel);
		add(sdnSDN_EDMEDCodeField);

// Data Container
		sdnSDN_EDMEDCode = new CodeList("sdn:SDN_EDMEDCode");
		value = new CodeList("sdn:SDN_EDMEDCode");
	}

	@Override
	public void validate()
	{
		int xs = 4;

		sdnSDN_EDMEDCodeLabel.setLocation(0, 0);
		// The field sits 4 pixels right of the label: x = 130 + 4 = 134, giving a panel of 284 ×
		// 25.
		sdnSDN_EDMEDCodeField.setLocation(sdnSDN_EDMEDCodeLabel.getWidth() + xs, 0);

		setSize(new Dimension(sdnSDN_EDMEDCodeField.getX() + sdnSDN_EDMEDCodeField.getWidth(), sdnSDN_EDMEDCodeField.getHeight()));
		super.validate();
	}

/////////////// data access
	public CodeList getSdnSDN_EDMEDCode() throws ISOException, LanguageException
	{
		// The same container is cleared and refilled on every call, so every caller gets one
		// shared object.
		sdnSDN_EDMEDCode.clear();
		// Starts from a copy of value, then the field text replaces both the code list value and
		// the content.
		sdnSDN_EDMEDCode.set(value, false);
		String code = sdnSDN_EDMEDCodeField.getText().trim();
		// Blank text sets both to null; otherwise the same trimmed code goes to each.
		sdnSDN_EDMEDCode.getCodeListValue().setValue(code.isEmpty() ? null : code);
		sdnSDN_EDMEDCode.setContent(code.isEmpty() ? null : code);
		return sdnSDN_EDMEDCode;
	}

	public void setSdnSDN_EDMEDCode(CodeList sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// null brings the field back to its default
		value.clear();
		if (sdnSDN_EDMEDCode != null)
		{
			value.set(sdnSDN_EDMEDCode, false);
		}
		cancelEditing();
	}

	public void setDefaultSdnSDN_EDMEDCode(CodeList sdnSDN_EDMEDCode) throws ISOException, LanguageException
	{
		// A null argument is ignored, and the field keeps its text.
		if (sdnSDN_EDMEDCode != null)
		{
			value.set(sdnSDN_EDMEDCode, true);
			cancelEditing();
		}
	}

	/**
	 * Gives the field back the last value set.
	 */
	public void cancelEditing()
	{
		// Only the content is shown; get rebuilds the code list value from the field.
		String code = value.getContent();
		sdnSDN_EDMEDCodeField.setText(code == null ? "" : code);
	}

////////////// component access
	public JTextField getSdnSDN_EDMEDCodeField()
	{
		return sdnSDN_EDMEDCodeField;
	}

	public void setLanguage() throws LanguageException
	{
		sdnSDN_EDMEDCodeLabel.setText(Language.getInstance().getLabel("sdn:SDN_EDMEDCode"));
		setToolTipText(Language.getInstance().getLabelToolTip("sdn:SDN_EDMEDCode", "sdn:SDN_EDMEDCode"));
	}

	@Override
	public void setEnabled(boolean state)
	{
		// JPanel.setEnabled does not reach its children, so the field is switched here.
		sdnSDN_EDMEDCodeField.setEnabled(state);

		super.setEnabled(state);
	}

	@Override
	public void setFocusable(boolean state)
	{
		// Focusability is not inherited either, so the field is set here too.
		sdnSDN_EDMEDCodeField.setFocusable(state);

		super.setFocusable(state);
	}
}
