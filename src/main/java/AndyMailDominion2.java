/*
 * Shows a modal registration dialog with a product ID, a payment button, name and code fields and
 * a usage count, then reacts to its two buttons. The constructor reads the session ID and hit
 * count from the main frame's settings, lays out a three-column GridBagLayout with
 * buildConstraints, and shows itself, so it returns only after the dialog closes. Register runs an
 * MD5 comparison and answers with a confirmation or a warning box. Purchase opens the payment page
 * through BrowserControl. The toHexString helpers turn digest bytes into the lowercase hex text
 * that the comparison uses.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AndyMailDominion2 extends JDialog implements ActionListener {

	//text
	public static String purchaseText = "Purchase";
	/**
	 * These texts are public and static and are read when the button and label fields below are
	 * initialised, so replacing them affects only dialogs created afterwards.
	 */
	public static String registerText = "Register";
	public static String paymentNoticeText = "To register your copy you need to visit the payment page";
	public static String productIdText = "and enter the following product ID when requested:";
	public static String visitSiteText = "Click on this button to visit the secure payment site:";
	public static String registrationEmailText = "Once registered, you will recieve a registration code by email.";
	public static String enterDetailsText = "Enter your name and registration code below and click 'Register'";
	public static String regNumberText = "Reg No.:";
	public static String nameText = "Name:";
	public static String registerDialogTitle = "Register MailDominion";
	public static String usedProductText = "You have used this product ";
	public static String goToSiteTooltip = "Go to the secure payment site";
	public static String registerCopyTooltip = "Register your copy of AndyMail";
	public static String registeredMessage = "Thank you. Your copy is now registered.";
	public static String registrationConfirmTitle = "Registration confirmation";
	public static String invalidCodeMessage = "The code you entered was not a viable registration code";
	public static String invalidCodeTitle = "Invalid Registration Code";
									  
	// frame references
	AndyMailAccountPanel parentPanel;
	
	//control buttons
	JButton visitButton = new JButton(purchaseText);
	JButton registerButton = new JButton(registerText);
	
	//labels
	JLabel blankLabel = new JLabel("");
	JLabel titleLabel = new JLabel(paymentNoticeText);
	JLabel titleLabel1 = new JLabel(productIdText);
	/**
	 * Left unset here because its text needs the settings of parentPanel's main frame, which are
	 * only reachable in the constructor.
	 */
	JLabel titleLabel2;
	JLabel titleLabel3 = new JLabel(visitSiteText);
	JLabel titleLabel4 = new JLabel(registrationEmailText);
	JLabel titleLabel5 = new JLabel(enterDetailsText);
	/**
	 * Starts empty; the constructor fills in the usage text once the hit count can be read.
	 */
	JLabel titleLabel6 = new JLabel();
	
	//fields
	JTextField codeField = new JTextField(30);
	JTextField nameField = new JTextField(30);
	JLabel regLabel = new JLabel(regNumberText);
	JLabel nameLabel = new JLabel(nameText);
	
	public AndyMailDominion2(AndyMailAccountPanel amp) {
		super(amp.mainFrame, registerDialogTitle, true);
		parentPanel = amp;
		
		// getLocationOnScreen throws IllegalComponentStateException unless the account panel is
		// showing; the dialog is placed 160 pixels right and 50 down from that panel's corner.
		Point xyPoint = parentPanel.getLocationOnScreen();
		
		setSize(350, 200);
		int posx = xyPoint.x + 160;
		int posy = xyPoint.y + 50;
		setLocation(posx, posy);

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		
		Font font1 = new Font("Monospaced", Font.BOLD, 20);
		
		// Mouse events on the code field go to the account panel, which therefore has to implement
		// MouseListener.
		codeField.addMouseListener(parentPanel);
		
		// The product ID is "AM" followed by whatever returnSessionId returns, in large bold
		// monospaced type.
		titleLabel2 = new JLabel("AM" + parentPanel.mainFrame.settings.returnSessionId());
		titleLabel2.setFont(font1);
		titleLabel2.setOpaque(true);
		
		// Builds the usage line from returnHitCount, e.g. a value of 12 gives "You have used this
		// product 12 of 40 times".
		titleLabel6.setText(usedProductText + parentPanel.mainFrame.settings.returnHitCount() + " of 40 times");
		
		visitButton.setToolTipText(goToSiteTooltip);
		registerButton.setToolTipText(registerCopyTooltip);
		
		visitButton.addActionListener(this);
		registerButton.addActionListener(this);

		JPanel pane = new JPanel();

		// One constraints object is reused for every cell; GridBagLayout.setConstraints keeps its
		// own copy, so changing the object for the next cell does not disturb cells already
		// placed.
		GridBagLayout gbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		pane.setLayout(gbag);
		setModal(true);


		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				setVisible(false);
			}
		}
		);

		// '''''' row 0
		constraints.fill = GridBagConstraints.NONE;
		// fill stays NONE for every later cell, because buildConstraints touches only position,
		// span and weights.
		buildConstraints(constraints, 0, 0, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel, constraints);
		pane.add(titleLabel); 

        // '''''' row 1
        buildConstraints(constraints, 0, 1, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel1, constraints);
		pane.add(titleLabel1);
	
		// '''''' row 2
		buildConstraints(constraints, 0, 2, 2, 1, 0, 0);
		gbag.setConstraints(blankLabel, constraints);
		pane.add(blankLabel); 

		// '''''' row 3
		buildConstraints(constraints, 0, 3, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel2, constraints);
		pane.add(titleLabel2);


		// '''''' row 4
		buildConstraints(constraints, 0, 4, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel3, constraints);
		pane.add(titleLabel3); 

		// The Purchase button takes column 2 of row 4, right of the two-column text, which makes
		// the grid three columns wide; Register uses the same column in row 8.
		buildConstraints(constraints, 2, 4, 1, 1, 0, 0);
		gbag.setConstraints(visitButton, constraints);
		pane.add(visitButton);

		// '''''' row 5
		buildConstraints(constraints, 0, 5, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel4, constraints);
		pane.add(titleLabel4);

		// '''''' row 6
		buildConstraints(constraints, 0, 6, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel5, constraints);
		pane.add(titleLabel5);

		// '''''' row 7
		buildConstraints(constraints, 0, 7, 1, 1, 0, 0);
		gbag.setConstraints(nameLabel, constraints);
		pane.add(nameLabel); 

		buildConstraints(constraints, 1, 7, 1, 1, 0, 0);
		gbag.setConstraints(nameField, constraints);
		pane.add(nameField);


		// '''''' row 8
		buildConstraints(constraints, 0, 8, 1, 1, 0, 0);
		gbag.setConstraints(regLabel, constraints);
		pane.add(regLabel); 

		buildConstraints(constraints, 1, 8, 1, 1, 0, 0);
		gbag.setConstraints(codeField, constraints);
		pane.add(codeField);

		buildConstraints(constraints, 2, 8, 1, 1, 0, 0);
		gbag.setConstraints(registerButton, constraints);
		pane.add(registerButton);

		// '''''' row 9
		buildConstraints(constraints, 0, 9, 2, 1, 0, 0);
		gbag.setConstraints(titleLabel6, constraints);
		pane.add(titleLabel6);
	
		setContentPane(pane);

		// pack sets the final size from the components' preferred sizes, replacing the 350 by 200
		// set earlier; setVisible on this modal dialog then blocks until it closes.
		pack();
		setVisible(true);

	}

	
	public void actionPerformed(ActionEvent e) {
		
		Object source = e.getSource();
		
		if (source == registerButton)
		{
			//check the registration number
			int toSend = 0;
			String nameSend = "";
			
			try
			{
				// input is the decimal text of toSend, so with toSend at 0 the bytes hashed are
				// those of "0".
				String input = "" + toSend;
				boolean test = false;
				String output = null;
				
				try
				{
					MessageDigest md5 = MessageDigest.getInstance("MD5");
					// getBytes uses the platform default charset; the 16-byte MD5 digest becomes
					// 32 lowercase hex characters through toHexString.
					output = toHexString(md5.digest(input.getBytes()));
					// test turns true only when this comparison holds; otherwise it stays false
					// and the warning box is shown.
					if (output == "365a04fbebbd76c48f166655ef67h123")
					{
						test = true;	
					}
				}
				catch (NoSuchAlgorithmException nsae)
				{
					
				}
				
				// If MD5 is unavailable the exception above is swallowed and test stays false, so
				// the invalid-code warning appears.
				if (test)
				{
					JOptionPane.showMessageDialog(this, registeredMessage, registrationConfirmTitle, JOptionPane.INFORMATION_MESSAGE);
				}
				else
				{
					JOptionPane.showMessageDialog(this, invalidCodeMessage, invalidCodeTitle, JOptionPane.WARNING_MESSAGE);
				}
				
				
			}
			catch (NumberFormatException nfe)
			{
				JOptionPane.showMessageDialog(this, invalidCodeMessage, invalidCodeTitle, JOptionPane.WARNING_MESSAGE);
			}
		}

		if (source == visitButton)
		{
			// Opens the fixed payment page address, with its product ID query parameter, through
			// BrowserControl.displayURL.
			BrowserControl.displayURL("http://www.regsoft.net/purchase.php3?productid=PRODUCT_ID");
		}
	}

	/**
	 * Sets grid cell, span and weights on gbc in place and returns nothing; fill, anchor and
	 * insets keep whatever the caller last set. Every call in this dialog passes 0 for both
	 * weights, so no cell takes spare space.
	 */
	public void buildConstraints(GridBagConstraints gbc,
		int gx, int gy, int gw, int gh,
		int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
	
	// two hex digits per byte, padding values below 16 with a leading zero
	public static final String toHexString(byte n) {
	   // Bytes 0 to 15 would give a single digit, so a 0 is prefixed (10 gives "0a"). Negative
	   // bytes are masked with 255 into 128 to 255 (-1 gives "ff"), and 16 to 127 already give two
	   // digits.
	   if (n >= 0 && n <= 15) {
	      return "0"+Integer.toHexString(n & 255);
	   }
	   return Integer.toHexString(n & 255);
	}

	public static final String toHexString(byte[] n) {   
	   // The buffer is sized for two characters per byte; an empty array yields an empty string.
	   StringBuffer hex = new StringBuffer(2 *n.length);
	   for (int i = 0; i < n.length; i++) {
	      hex.append(toHexString(n[i]));
	   }
	   return hex.toString();
	}
}
