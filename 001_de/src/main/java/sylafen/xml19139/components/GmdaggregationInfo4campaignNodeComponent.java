/*
 * Presents an aggregation-info element as a titled panel around one aggregate-information child
 * panel, copying data between that child and a reusable data container. Incoming XML goes to
 * set(Node), which parses into the container and then pushes its aggregate-information part to the
 * child. The getter works the other way: it clears the container and fills it from the child's
 * current value. validate positions the one child by hand and resizes this panel to enclose it, so
 * parents can read its size.
 */
package sylafen.xml19139.components;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import sylafen.language.Language;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml19139.fragments.GmdaggregationInfo4campaign;

import org.w3c.dom.Node;

/**
 * Panel for gmd:aggregationInfo holding a single gmd:MD_AggregateInformation child component.
 */
public class GmdaggregationInfo4campaignNodeComponent extends JPanel
{
	private GmdMD_AggregateInformation4campaignNodeComponent gmdMD_AggregateInformation4campaignNodeComponent = null;
	private GmdaggregationInfo4campaign gmdaggregationInfo4campaign = null;


	/** Creates new form GmdaggregationInfo4campaignNodeComponent */
	public GmdaggregationInfo4campaignNodeComponent()
	{     
		// Creating the child comes first, because validate uses it and would fail on the
		// still-null field.
		initComponents();       
		validate();
    }
    
 	private void initComponents()
	{
			
		// The child exists before this panel's first layout, so its width and height can be used
		// as soon as validate runs.
		gmdMD_AggregateInformation4campaignNodeComponent = new GmdMD_AggregateInformation4campaignNodeComponent();
        
		setBorder(BorderFactory.createTitledBorder("gmd:aggregationInfo"));        
        setToolTipText("gmd:aggregationInfo");
		// With absolute positioning, the location and size come only from the arithmetic in
		// validate.
		setLayout(null);

        add(gmdMD_AggregateInformation4campaignNodeComponent);
        
// Data Container
        gmdaggregationInfo4campaign = new GmdaggregationInfo4campaign();
        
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
        // Spacing in pixels: ys is the gap above the child and xs is the margin unit, doubled on
        // each side.
        int ys = 3;
        int xs = 4;
        
		y += 20; //TitledBorder height
        
        x += (2 * xs); //indent child components by required amount
   
// position GmdMD_AggregateInformation4campaign
		if (gmdMD_AggregateInformation4campaignNodeComponent.isVisible())
		{
            // A hidden child is skipped entirely, so it takes no space and leaves the panel at its
            // minimum size.
            y += ys; 
			gmdMD_AggregateInformation4campaignNodeComponent.setLocation( x, y);
			// w keeps the right edge of the child, i.e. its width plus the 8-pixel indent.
			if ((gmdMD_AggregateInformation4campaignNodeComponent.getWidth()+x) > w) w = (gmdMD_AggregateInformation4campaignNodeComponent.getWidth()+x); 
			y += gmdMD_AggregateInformation4campaignNodeComponent.getHeight();
		}
		
/// resize the main container to an available height and width
        w += (2 * xs);
		// For example, a visible child 200 wide and 40 tall is placed at (8, 23), giving w = 208 +
		// 8 = 216 and h = 63 + 6 + 2 = 71.
		h = y + (2 * ys) + 2;
        
		setSize( new Dimension(w, h));               
		super.validate();
	}

/////////////// data access
 	public GmdaggregationInfo4campaign getGmdaggregationInfo4campaign() throws ISOException, LanguageException
	{
        // Clearing first keeps stale parts from a previous load out of the result; callers holding
        // the earlier return value see it change.
        gmdaggregationInfo4campaign.clear();
        
		gmdaggregationInfo4campaign.setGmdMD_AggregateInformation4campaign( getGmdMD_AggregateInformation4campaignNodeComponent().getGmdMD_AggregateInformation4campaign());
        
		return gmdaggregationInfo4campaign;
	}
    
	public void setGmdaggregationInfo4campaign( GmdaggregationInfo4campaign gmdaggregationInfo4campaign) throws ISOException, LanguageException
	{
		// Both a null wrapper and a missing aggregate-information part send null to the child,
		// which empties it.
		if (gmdaggregationInfo4campaign != null && gmdaggregationInfo4campaign.getGmdMD_AggregateInformation4campaign() != null)
		{            
				getGmdMD_AggregateInformation4campaignNodeComponent().setGmdMD_AggregateInformation4campaign(gmdaggregationInfo4campaign.getGmdMD_AggregateInformation4campaign());
        }
		else
		{            
				getGmdMD_AggregateInformation4campaignNodeComponent().setGmdMD_AggregateInformation4campaign(null);
        }
	}
    
	public void setDefaultGmdaggregationInfo4campaign(GmdaggregationInfo4campaign gmdaggregationInfo4campaign) throws ISOException, LanguageException
	{
		// Defaults are pushed only when there is something to push; null input leaves the child as
		// it was.
		if (gmdaggregationInfo4campaign != null && gmdaggregationInfo4campaign.getGmdMD_AggregateInformation4campaign() != null)
		{            
				getGmdMD_AggregateInformation4campaignNodeComponent().setDefaultGmdMD_AggregateInformation4campaign(gmdaggregationInfo4campaign.getGmdMD_AggregateInformation4campaign());
        }
	}
    
	public void cancelEditing()
	{
		gmdMD_AggregateInformation4campaignNodeComponent.cancelEditing();
    }

////////////// component access
 	public GmdMD_AggregateInformation4campaignNodeComponent getGmdMD_AggregateInformation4campaignNodeComponent()
	{        		
		return gmdMD_AggregateInformation4campaignNodeComponent;
    }
    
	public void set(Node node) throws ISOException, LanguageException
	{
		gmdaggregationInfo4campaign.set(node);
		// The container filled from the node is passed back through the setter, so both entry
		// points update the child the same way.
		setGmdaggregationInfo4campaign(gmdaggregationInfo4campaign);		
	}
       
   
	public void setLanguage() throws LanguageException
	{
        gmdMD_AggregateInformation4campaignNodeComponent.setLanguage();
		// When the label lookup is blank, the title becomes empty rather than keeping the tag
		// shown in initComponents.
		if (!Language.getInstance().getLabel("gmd:aggregationInfo4campaign").trim().isEmpty())
		{            
			setBorder(BorderFactory.createTitledBorder(Language.getInstance().getLabel("gmd:aggregationInfo4campaign")));        
		}
		else
		{
			setBorder(BorderFactory.createTitledBorder(""));
		}
        
		setToolTipText(Language.getInstance().getLabelToolTip("gmd:aggregationInfo", "gmd:aggregationInfo4campaign"));
	}
    
	@Override
	public void setEnabled(boolean state)
	{
		// The state goes to the child first, then to this panel.
		gmdMD_AggregateInformation4campaignNodeComponent.setEnabled(state);
		
		super.setEnabled(state);       
	}
    
	@Override
	public void setFocusable(boolean state)
	{
		gmdMD_AggregateInformation4campaignNodeComponent.setFocusable(state);
		
		super.setFocusable(state);       
	}
}
