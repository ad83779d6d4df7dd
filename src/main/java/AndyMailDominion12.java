import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
* This class creates the modal registration dialog opened from the
* {@link AndyMailAccountPanel} panel, where the user can go to the purchase
* page or enter a name and registration number.
* @see AndyMailAccountPanel
*/

public class AndyMailDominion12 extends JDialog implements ActionListener {

    /**This variable holds the value for the panel which is the parent
    to this class*/
    AndyMailAccountPanel parentPanel;
    
    /**This button takes user to the Purchase site*/
    JButton visitButton = new JButton(AndyMailDominion2.purchaseText);
    
    /**Registers the Products Serial Number entered into the CodeField*/
    JButton registerButton = new JButton(AndyMailDominion2.registerText);
    
    /**Just an empty label to aid in the GridBagLayout*/
    JLabel blankLabel = new JLabel("");
    
    /**Title Label*/
	JLabel titleLabel = new JLabel(AndyMailDominion2.paymentNoticeText);
	
	/**Title Label*/
	JLabel titleLabel1 = new JLabel(AndyMailDominion2.productIdText);
	
	/**Holder for the Unique Program ID referenced to the individual users
	Serial Number*/
	JLabel titleLabel2;
	
	/**Title Label*/
	JLabel titleLabel3 = new JLabel(AndyMailDominion2.visitSiteText);
	
	/**Title Label*/
	JLabel titleLabel4 = new JLabel(AndyMailDominion2.registrationEmailText);
	
	/**Title Label*/
	JLabel titleLabel5 = new JLabel(AndyMailDominion2.enterDetailsText);
	
	/**Label showing how often the product has been used*/
	JLabel titleLabel6 = new JLabel();
	
	/**Textfield for entering the Registration Code*/
    JTextField codeField = new JTextField(30);
    
    /**Name the user registers to*/
    JTextField nameField = new JTextField(30);
    
    /**Just a label to denote which field to type the Reg Number in*/
    JLabel regLabel = new JLabel(AndyMailDominion2.regNumberText);
    
    /**Just a label to denote which field to type the Name in*/
    JLabel nameLabel = new JLabel(AndyMailDominion2.nameText);
    
    /**
    * Standard constructor
    * @param amp AndyMailAccountPanel This is our parent which we dock with
    */
    public AndyMailDominion12(AndyMailAccountPanel amp) {
    
        // The dialog is modal and owned by the panel's mainFrame.
        super(amp.mainFrame, AndyMailDominion2.registerDialogTitle, true);
        
        parentPanel = amp;
        
        //Get the current location of the parent
		//So that we create ourselves relative to our parent
		Point xyPoint = parentPanel.getLocationOnScreen();
		
		//Set bounds
		setSize(350, 200);
		
		// The dialog is offset from the parent panel. For example, a panel at (100, 200) puts the
		// dialog at (260, 250).
		int posx = xyPoint.x + 160;
		
		int posy = xyPoint.y + 50;
		
		setLocation(posx, posy);
		//Only want us to close this frame not kill our parent
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        
        setResizable(false);
        
        //Font for the program ID label
        Font font1 = new Font ("Monospaced", Font.BOLD, 20);
        
        //Adding mouse listeners to the fields
		codeField.addMouseListener(parentPanel);
		nameField.addMouseListener(parentPanel);
		
		// The program ID shown is "AM" followed by the settings' code number.
		titleLabel2 = new JLabel("AM"+parentPanel.mainFrame.settings.returnSessionId());
		
		titleLabel2.setFont(font1);
		titleLabel2.setOpaque(true);
		
		// The usage limit text is fixed at 40, whatever count settings reports.
		titleLabel6.setText(AndyMailDominion2.usedProductText + 
			 parentPanel.mainFrame.settings.returnHitCount() + 
			 " of 40 times");
        
        //Set tooltip for buttons
        visitButton.setToolTipText(AndyMailDominion2.goToSiteTooltip);
        registerButton.setToolTipText(AndyMailDominion2.registerCopyTooltip);
		
        //Add actionlisteners
        visitButton.addActionListener(this);
        registerButton.addActionListener(this);

        //REGISTRATION Part0
		        JPanel pane = new JPanel();
		
	    //Leftside layout handler prep man
		GridBagLayout gbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		pane.setLayout(gbag);
        
        //We want this to be modal, but does not have to be
        setModal(true);
        
        //Hide ourselves when we are closed
		this.addWindowListener(new WindowAdapter() {
           // This only hides the dialog, the same as HIDE_ON_CLOSE. The dialog object is kept.
           @Override
           public void windowClosing(WindowEvent we) {
                setVisible(false);
           }
		});
		
		
		// Build constraints and setup label
 		constraints.fill=GridBagConstraints.NONE;
 		buildConstraints(constraints, 0, 0, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel,constraints); 
 		pane.add(titleLabel);
 		
 		buildConstraints(constraints, 0, 1, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel1 ,constraints); 
 		pane.add(titleLabel1);
 		
 		buildConstraints(constraints, 0, 2, 2, 1, 0, 0);
		gbag.setConstraints(blankLabel,constraints); 
 		pane.add(blankLabel);
 		
 		buildConstraints(constraints, 0, 3, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel2,constraints); 
 		pane.add(titleLabel2);
 		
 		buildConstraints(constraints, 0, 4, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel3,constraints); 
 		pane.add(titleLabel3);
 		
 		buildConstraints(constraints, 2, 4, 1, 1, 0, 0);
		gbag.setConstraints(visitButton,constraints); 
 		pane.add(visitButton);
 		
 		buildConstraints(constraints, 0, 5, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel4,constraints); 
 		pane.add(titleLabel4);
 		
 		buildConstraints(constraints, 0, 6, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel5,constraints); 
 		pane.add(titleLabel5);
 		
 		//nameLabel: Name 
		buildConstraints(constraints, 0, 7, 1, 1, 0, 0);
		gbag.setConstraints(nameLabel,constraints); 
 		pane.add(nameLabel);
 		//Name Text Field:
		buildConstraints(constraints, 1, 7, 1, 1, 0, 0);
		gbag.setConstraints(nameField,constraints);
		pane.add(nameField);
 		
 		//regLabel: Registration Number 
		buildConstraints(constraints, 0, 8, 1, 1, 0, 0);
		gbag.setConstraints(regLabel,constraints); 
 		pane.add(regLabel);
 		//Registration Text Field:
		buildConstraints(constraints, 1, 8, 1, 1, 0, 0);
		gbag.setConstraints(codeField,constraints);
		pane.add(codeField);
		buildConstraints(constraints, 2, 8, 1, 1, 0, 0);
		gbag.setConstraints(registerButton,constraints);
		pane.add(registerButton);

		buildConstraints(constraints, 0, 9, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel6,constraints); 
 		pane.add(titleLabel6);

 		setContentPane(pane);
		// pack() replaces the 350x200 size set above. Because the dialog is modal, the
		// setVisible(true) that follows does not return to the constructor's caller until the
		// dialog is hidden.
		pack();

        //Make us visible to the world
        setVisible(true);
    }
    
    public void actionPerformed(ActionEvent e) {
	
	    // Gets the Source of our Action
	    Object source = e.getSource();
        
        //Clicked Register Button
	        if(source == registerButton) {
	            
	            //blank name holder
	            String nameSend = "";
	            
		        try {
		            //Let registration ID get validated
		            int toSend = Integer.parseInt(codeField.getText());
		            
		            // The name is read only after the code has parsed.
		            nameSend = nameSend + nameField.getText();
		            
                    //call serialization set program
            	    parentPanel.mainFrame.settings.verifyKey(toSend, nameSend);
                    
                    //and test it
                    boolean test = parentPanel.mainFrame.settings.returnRegistered();
                    
                    // Success is judged by returnRegistered() after verifyKey, not by anything
                    // verifyKey returns.
                    if(test) {
                        JOptionPane.showMessageDialog(this, 
					    AndyMailDominion2.registeredMessage, 
				    	AndyMailDominion2.registrationConfirmTitle, 
			    		JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        //notifiy the user of the error
                        JOptionPane.showMessageDialog(this, 
					    AndyMailDominion2.invalidCodeMessage, 
				    	AndyMailDominion2.invalidCodeTitle, 
			    		JOptionPane.WARNING_MESSAGE);
                    }
                    
			    } catch(NumberFormatException nfe) {
			        //notifiy the user of the error
			        JOptionPane.showMessageDialog(this, 
					    AndyMailDominion2.invalidCodeMessage, 
				    	AndyMailDominion2.invalidCodeTitle, 
			    		JOptionPane.WARNING_MESSAGE);
			    }
	    }
	    
	    if(source == visitButton) {
	    //Going to the Purchase Page on the Web
	        BrowserControl.displayURL("http://www.regsoft.net/purchase.php3?productid=YOUR_PRODUCT_ID");
	    }
	    
	}
    
    /**
    * This method allows the GridBagLayout to be correctly handled
    * and the positioning of elements correctly set.
    */
    public void buildConstraints(GridBagConstraints gbc, int gx, int gy,
				int gw, int gh, 
				int wx, int wy) {
			
			// Only grid position, span and weights are set. fill, anchor and insets keep their
			// previous values.
			gbc.gridx=gx;
			gbc.gridy=gy;
			gbc.gridwidth=gw;
			gbc.gridheight=gh;
			gbc.weightx=wx;
			gbc.weighty=wy;
			
	}
    
}
