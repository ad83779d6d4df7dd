import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

//Class to handle the wizard to create and edit accounts
public class AndyMailNewAccountWizard extends JDialog implements ActionListener, FocusListener {
	JLabel helpLabel, accountNameLabel, emailLabel, serverLabel, portLabel, loginNameLabel, passNameLabel;
	JButton helpButton, okButton, cancelButton;
	JTextField accountNameField, emailField, serverField, portField, loginNameField;
	JPasswordField passNameField;

	//This var is used to correctly position the window
	Point xyPoint;

	AndyMailAccountPanel parentPanel;
	AndyMailAccount editedAccount;
	boolean editing = false;
	String oldAccountName;

	/**
	 * Constructor for a new account. editing stays false, so Save builds a fresh account object.
	 */
	public AndyMailNewAccountWizard(AndyMailAccountPanel amp) {
		super(amp.mainFrame, "New Account Wizard", true);
		//constructor for the account wizard window
		helpLabel = new JLabel("Help with form: ");
		helpButton = new JButton("Help");
		//Ok and Cancel buttons
		okButton = new JButton("Save");
		cancelButton = new JButton("Cancel");
		//Labels and fields for account details
		accountNameLabel = new JLabel("Account Name: ");
		accountNameField = new JTextField(40);
		emailLabel = new JLabel("Email Address: ");
		emailField = new JTextField(40);
		serverLabel = new JLabel("Server: ");
		serverField = new JTextField(40);
		portLabel = new JLabel("Port: ");
		portField = new JTextField(40);
		loginNameLabel = new JLabel("Login Name: ");
		loginNameField = new JTextField(40);
		passNameLabel = new JLabel("Password: ");
		passNameField = new JPasswordField(40);

		parentPanel = amp;
		accountNameField.addMouseListener(parentPanel);
		emailField.addMouseListener(parentPanel);
		serverField.addMouseListener(parentPanel);
		portField.addMouseListener(parentPanel);
		loginNameField.addMouseListener(parentPanel);
		passNameField.addMouseListener(parentPanel);
	}

	/**
	 * Constructor for editing an account. It keeps the old name so Save can remove that account's
	 * file even if the name is changed.
	 */
	public AndyMailNewAccountWizard(AndyMailAccountPanel amp, AndyMailAccount ama) {
		super(amp.mainFrame, "Edit Account", true);
		//constructor for the account wizard window
		helpLabel = new JLabel("Help with form: ");
		helpButton = new JButton("Help");
		//Ok and Cancel buttons
		okButton = new JButton("Save");
		cancelButton = new JButton("Cancel");
		//Labels and fields for account details
		accountNameLabel = new JLabel("Account Name: ");
		accountNameField = new JTextField(40);
		emailLabel = new JLabel("Email Address: ");
		emailField = new JTextField(40);
		serverLabel = new JLabel("Server: ");
		serverField = new JTextField(40);
		portLabel = new JLabel("Port: ");
		portField = new JTextField(40);
		loginNameLabel = new JLabel("Login Name: ");
		loginNameField = new JTextField(40);
		passNameLabel = new JLabel("Password: ");
		passNameField = new JPasswordField(40);

		parentPanel = amp;
		accountNameField.addMouseListener(parentPanel);
		emailField.addMouseListener(parentPanel);
		serverField.addMouseListener(parentPanel);
		portField.addMouseListener(parentPanel);
		loginNameField.addMouseListener(parentPanel);
		passNameField.addMouseListener(parentPanel);
		editedAccount = ama;
		editing = true;
		oldAccountName = editedAccount.accName;
		accountNameField.setText(editedAccount.accName);
		emailField.setText(editedAccount.accEmail);
		serverField.setText(editedAccount.accServer);
		portField.setText(editedAccount.accPort);
		loginNameField.setText(editedAccount.accLogin);
		passNameField.setText(String.valueOf(editedAccount.accPass));
	}

	/**
	 * Call this once before showing the dialog. Each call adds the button listeners again, and a
	 * second call would make Save run twice per click.
	 */
	public void accountWizzardSetup() {
		//method to set up the account wizard window
		//get up to date parent window pos

		xyPoint = parentPanel.getLocationOnScreen();
		//set the size and position to that relative to the parent window
		setSize(550, 200);
		int posx = xyPoint.x + 100;
		int posy = xyPoint.y + 30;
		setLocation(posx, posy);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		setResizable(false);
		//Set up the content pane of the wizard
		JPanel pane = new JPanel();
		GridBagLayout gbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		pane.setLayout(gbag);

		//Hide the window if the close button is clicked
		addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent we){
				setVisible(false);
			}
		});
		//add action listeners to the three control buttons
		helpButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		//add focus listeners to the textfields
		accountNameField.addFocusListener(this);
		emailField.addFocusListener(this);
		loginNameField.addFocusListener(this);
		passNameField.addFocusListener(this);

		serverField.addFocusListener(this);
		portField.addFocusListener(this);
		// Add the components to the panel using gridbaglayout
		//--Row 0
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.anchor = GridBagConstraints.WEST;

		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		// Every row's label gets weighty 10, so extra height is shared equally among the rows.
		buildConstraints(constraints, 0, 0, 1, 1, 0, 10);
		gbag.setConstraints(accountNameLabel, constraints);
		pane.add(accountNameLabel);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		buildConstraints(constraints, 1, 0, 1, 1, 0, 0);
		gbag.setConstraints(accountNameField, constraints);
		pane.add(accountNameField);
		//--Row 1
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		buildConstraints(constraints, 0, 1, 1, 1, 0, 10);
		gbag.setConstraints(serverLabel, constraints);
		pane.add(serverLabel);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		buildConstraints(constraints, 1, 1, 1, 1, 0, 0);
		gbag.setConstraints(serverField, constraints);
		pane.add(serverField);
		//--Row 2		
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		buildConstraints(constraints, 0, 2, 1, 1, 0, 10);
		gbag.setConstraints(portLabel, constraints);
		pane.add(portLabel);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		buildConstraints(constraints, 1, 2, 1, 1, 0, 0);
		gbag.setConstraints(portField, constraints);
		pane.add(portField);
		//--Row 3
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		buildConstraints(constraints, 0, 3, 1, 1, 0, 10);
		gbag.setConstraints(emailLabel, constraints);
		pane.add(emailLabel);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		buildConstraints(constraints, 1, 3, 1, 1, 0, 0);
		gbag.setConstraints(emailField, constraints);
		pane.add(emailField);
		//--Row 4
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		buildConstraints(constraints, 0, 4, 1, 1, 0, 10);
		gbag.setConstraints(loginNameLabel, constraints);
		pane.add(loginNameLabel);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		buildConstraints(constraints, 1, 4, 1, 1, 0, 0);
		gbag.setConstraints(loginNameField, constraints);
		pane.add(loginNameField);
		//--Row 5
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		buildConstraints(constraints, 0, 5, 1, 1, 0, 10);
		gbag.setConstraints(passNameLabel, constraints);
		pane.add(passNameLabel);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		buildConstraints(constraints, 1, 5, 1, 1, 0, 0);
		gbag.setConstraints(passNameField, constraints);
		pane.add(passNameField);
		//--Row 6
		constraints.fill = GridBagConstraints.NONE;
		// The Cancel button reuses this fill and anchor, because one constraints object is shared
		// by all components.
		constraints.anchor = GridBagConstraints.CENTER;
		buildConstraints(constraints, 0, 6, 1, 1, 0, 10);
		gbag.setConstraints(okButton, constraints);
		pane.add(okButton);

		buildConstraints(constraints, 1, 6, 1, 1, 0, 0);
		gbag.setConstraints(cancelButton, constraints);
		pane.add(cancelButton);

		setContentPane(pane);
	}
	//implement Actionlistener to attach listeners to the buttons
	public void actionPerformed(ActionEvent e) {
		// Starting at YES_OPTION, the save goes ahead without asking when no file of that name
		// exists.
		int askOverwrite = JOptionPane.YES_OPTION;
		//check the action
		String accountName = accountNameField.getText();
		String emailName = emailField.getText();
		String loginName = loginNameField.getText();
		String serverName = serverField.getText();
		String portNumber = portField.getText();
		char[] passwordName = passNameField.getPassword();

		// Runs for every button. In edit mode the field values are copied into the account even
		// for Cancel. newama stays null while editing.
		AndyMailAccount newama = null;
		if (!editing) {
			newama = new AndyMailAccount(accountName, serverName, portNumber, emailName, loginName, passwordName);
		}
		else {
			editedAccount.accName = accountNameField.getText();
			editedAccount.accEmail = emailField.getText();
			editedAccount.accServer = serverField.getText();
			editedAccount.accPort = portField.getText();
			editedAccount.accLogin = loginNameField.getText();
			editedAccount.accPass = passNameField.getPassword();
		}
		//Obtain the label of the button the user is pressing
		String command = e.getActionCommand();

		// A new name that another account already has asks before overwriting it
		if ((command == "Save") && (editing) && !accountName.equals(oldAccountName) && new File("Email Accounts" + File.separator + accountName).exists()) {
			askOverwrite = JOptionPane.showConfirmDialog(this, "An account of that name already exists.\n Do you wish to overwite it?", "WARNING", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		}
		//Save the edited account first, so a failed write keeps the old account file
		if ((command == "Save") && (editing) && (askOverwrite == JOptionPane.YES_OPTION)) {
			try {
				// Written under the possibly new name. An unchanged name overwrites the same file.
				FileOutputStream fileOut = new FileOutputStream("Email Accounts" + File.separator + accountName);
				ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
				obOut.writeObject(editedAccount);
				obOut.close();
				// These tell the panel which account to show after the dialog hides.
				parentPanel.accountToShow = accountName;
				parentPanel.newAccountMade = true;
				//set invisble
				setVisible(false);
			}
			catch (IOException ioe) {
				//disp error mess
				JOptionPane.showMessageDialog(this, "Error: " + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
				//set visible false
				setVisible(false);
				return;
			}
		}
		//Then delete the old account file when the account was saved under a new name
		if ((command == "Save") && (editing) && (askOverwrite == JOptionPane.YES_OPTION) && !accountName.equals(oldAccountName)) {
			// Account files are named by account name, inside "Email Accounts" under the working
			// directory.
			File accToDel = new File("Email Accounts" + File.separator + oldAccountName);
			accToDel = accToDel.getAbsoluteFile();
			boolean exists = accToDel.exists();
			if (exists) {
				boolean success = accToDel.delete();
				try {
					Thread.sleep(500);
				}
				catch (java.lang.InterruptedException iee) {
				}
				if (!success) {
					JOptionPane.showMessageDialog(this, "The program was unable unable to delete: " + accToDel + "\nTry restarting the program and then deleting.", "Account Delete Error", JOptionPane.WARNING_MESSAGE);
				}
				else {
					parentPanel.mainFrame.refreshAccountList();
					// Once the list is empty, the panel and main frame go back to the no-accounts
					// state.
					if (parentPanel.mainFrame.accModel.isEmpty()) {
						parentPanel.madeFirstAccount = false;
						parentPanel.listListenerNotDisabled = true;
						parentPanel.mainFrame.noAccounts = true;
					}
				}
			}
			else {
				JOptionPane.showMessageDialog(this, "The account" + accToDel + " does not exist for some reason!", "Account Delete Error", JOptionPane.WARNING_MESSAGE);
			}
		}

		//Use this to close the window when cancel is clicked
		if (command == "Cancel") {
			setVisible(false);
		}
		//Save the new account, asking before overwriting an existing one
		if ((command == "Save") && (!editing)) {
			// The overwrite question is asked only for new accounts.
			boolean exists = new File("Email Accounts" + File.separator + "" + accountName).exists();
			if (exists) {
				askOverwrite = JOptionPane.showConfirmDialog(this, "An account of that name already exists.\n Do you wish to overwite it?", "WARNING", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			}
			// NO (1) and closing the question box (-1) both skip the save and just hide the
			// dialog.
			if (askOverwrite == JOptionPane.YES_OPTION) {
				try {
					FileOutputStream fileOut = new FileOutputStream("Email Accounts" + File.separator + accountName);
					ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
					obOut.writeObject(newama);
					obOut.close();
					parentPanel.accountToShow = accountName;
					parentPanel.newAccountMade = true;
					//set invisble
					setVisible(false);
				}
				catch (IOException ioe) {
					//disp error mess
					JOptionPane.showMessageDialog(this, "Error: " + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
					//set visible false
					setVisible(false);
				}
			}
			else {
				setVisible(false);
			}
		}
	}
	public void focusGained(FocusEvent e){
	}
	public void focusLost(FocusEvent e){
	}
	/**
	 * Sets only the cell, span and weights. Fill and anchor stay as the caller last set them on
	 * the shared object.
	 */
	public void buildConstraints(GridBagConstraints gbc, int gx, int gy,int gw,int gh,int wx,int wy){
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

}
