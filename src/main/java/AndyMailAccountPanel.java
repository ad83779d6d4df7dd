import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AndyMailAccountPanel extends JPanel implements ActionListener, MouseListener, ListSelectionListener, ItemListener, KeyListener, FocusListener {
	
	AndyMailDominion7 mainFrame;
	AndyMailScanner accountChecker = null;
	String accountToShow = "";
	boolean textAreasEdited;
	boolean newAccountMade = false;
	boolean listListenerNotDisabled = false;
	boolean justMadeAccount = false;
	boolean madeFirstAccount = false;
	boolean deleteWarning = false;
	
	public AndyMailAccountPanel(AndyMailDominion7 ams) {
		mainFrame = ams; //keep a reference to the main frame
		textAreasEdited = false;
	}
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();  //Get command sent
		Object source = e.getSource(); //reflect actual object
		
		if(source == mainFrame.trayExit) { 
			System.exit(0); //if tray menu - exit
		} //if
		if(source == mainFrame.trayHome) {
			BrowserControl.displayURL("http://www.mailfilter.example/");
		} //if
		if(source == mainFrame.trayMaximize) {
			restoreApp();
		} //if
		if(source == mainFrame.trayScan) {
			mainFrame.trayIcon.setToolTip("MailDominion - Checking Mail");
			mainFrame.trayIcon.setImage(mainFrame.mainIconW);
			
			accountChecker = null; //remove a previous object if exists
			
			System.gc(); //run now
			
			/* 
			 *	Create a new scan object and run the scan. Saving after scan
			 *
			 */
			accountChecker = new AndyMailScanner(mainFrame, false); 
			accountChecker.checkAccounts();
			
			saveData();
		} //if - scan

		if(source == mainFrame.resetLearning) {
	        int confirmDelete = JOptionPane.showConfirmDialog(this, "Are you sure you wish to reset the Knowledge Base?\n" +
	        		"This action cannot be undone.", "Reset Knowledge Base", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	        if(confirmDelete == JOptionPane.YES_OPTION) {
	        	deleteFile("Hash Tables" + File.separator + "goodHash");
	        	if(!deleteWarning) deleteFile("Hash Tables" + File.separator + "badHash");
	        	if(!deleteWarning) deleteFile("Hash Tables" + File.separator + "goodHashBACKUP");
	        	if(!deleteWarning) deleteFile("Hash Tables" + File.separator + "badHashBACKUP");
	        	
        		deleteWarning = false;
	        } //if confirm
		} //if
		
		if(source == mainFrame.sendTray || source == mainFrame.trayButton) {
			Point xyPoint = mainFrame.getLocationOnScreen(); //get x and y
			mainFrame.invisibleX = xyPoint.x; 
			mainFrame.invisibleY = xyPoint.y; //store in main object
			mainFrame.setVisible(false); //make the program invisbile	
		} //if - setVisible(false)
		
		if(source == mainFrame.favScroll) {
			String outString = mainFrame.favScroll.getText();
			mainFrame.writeTextFile(outString, "Text Files" + File.separator + "favLocation.txt");
			mainFrame.scanAllButton.requestFocus(); //switch focus
		} //if - scroll pane
		if(source == mainFrame.wordListsItem || source == mainFrame.editWordListsButton) {

			new AndyMailWordListsDialog(this); //show word lists dialog
		} //if
		if(source == mainFrame.thresholdItem) {
			new AndyMailThresholdDialog(mainFrame); //show threshold dialog
		} //if
		if(source == mainFrame.aboutItem) {
			new AndyMailAboutDialog(this); //show about dialog
		} //if
		if(source == mainFrame.exitItem) {
			System.exit(0); //exit
		} //if
		if(source == mainFrame.instMrP) {
		} //if
		if(source == mainFrame.helpItem || source == mainFrame.helpButton) {
			File disp = new File("help" + File.separator  + "help.htm");
			String strU = disp.getAbsolutePath();
			BrowserControl.displayURL(strU);
		} //if
		if(source == mainFrame.homepageItem) {
			BrowserControl.displayURL("http://www.mailfilter.example/");
		} //if
		if(source == mainFrame.updateItem) {
			BrowserControl.displayURL("http://www.mailfilter.example/");
		} //if
		
		if(source == mainFrame.saveSettingsButton || source == mainFrame.sendToTrayItem) {
			boolean registered = mainFrame.settings.returnRegistered();
			if(!registered) {
				AndyMailDominion2 registerDialog = new AndyMailDominion2(this);
				registerDialog = null;
				saveData();
			} //if
		} //if
		
		if(source == mainFrame.oneScanButton) {
			mainFrame.trayIcon.setToolTip("MailDominion - Checking Mail"); //change pop up
			mainFrame.trayIcon.setImage(mainFrame.mainIconW); //change tray icon
			
			accountChecker = null;
			
			System.gc();
			
			accountChecker = new AndyMailScanner(mainFrame, true);  //scan selected
			accountChecker.checkAccounts(); //do check again
			
			saveData(); //save information
		} //if - scan
			
		if(source == mainFrame.scanAllButton || source == mainFrame.scanAllItem) {
			mainFrame.trayIcon.setToolTip("MailDominion - Checking Mail"); //change pop up
			mainFrame.trayIcon.setImage(mainFrame.mainIconW); //change tray icon
						 
			accountChecker = null;
			
			System.gc();
			
			accountChecker = new AndyMailScanner(mainFrame, false);  //scan unselected
			accountChecker.checkAccounts(); //try connecting if accounts exist
			
			saveData(); //save information
		} //if - scan
		
		if(source == mainFrame.browseFavButton) { // file chooser
			String filename = File.separator + "tmp"; //show this directory
			JFileChooser fc = new JFileChooser(new File(filename)); 
			
			fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES); //select files or folders
			fc.showOpenDialog(mainFrame); //parent is the main frame
			File selFile = fc.getSelectedFile(); //return selected file
			//if selected show result
			if(selFile != null) {
				mainFrame.favScroll.setText("" + selFile); //load into scroll pane
				String outString = mainFrame.favScroll.getText();
				mainFrame.writeTextFile(outString, "Text Files" + File.separator + "favLocation.txt");
			} //if
		} //if
	
		if(command == "Save Filter") { 
			/*
			 *	Save both white and filtered word lists at same time
			 *
			 */
			String outString = mainFrame.whiteWordArea.getText();
			mainFrame.writeTextFile(outString, "Text Files" + File.separator + "white.txt");
			textAreasEdited = false;
			outString = mainFrame.filteredWordArea.getText();
			if(outString.equalsIgnoreCase("(filtered words are hidden)")) {
				textAreasEdited = false;
				JOptionPane.showMessageDialog(this, "Make filtered word area visible before saving.", "Error", JOptionPane.INFORMATION_MESSAGE);
			} else {
				mainFrame.writeTextFile(outString, "Text Files" + File.separator + "filtered.txt");
				textAreasEdited = false;
			} //else
		} //if - filter words 
		
		if(source == mainFrame.registerItem || source == mainFrame.hideButton) {
			boolean registered = mainFrame.settings.returnRegistered();
			if(!registered) {
				AndyMailDominion12 dialog12 = new AndyMailDominion12(this);
				dialog12 = null;
				saveData();
			} //if
		} //if 
		if(command == "Save White") { //save white words
			String outString = mainFrame.whiteWordArea.getText();
			mainFrame.writeTextFile(outString, "Text Files" + File.separator + "white.txt");
			textAreasEdited = false;
		} //if - white words 
		
		if(source == mainFrame.saveFiltersButton) { //save account settings
			mainFrame.saveFiltersButton.setEnabled(false);
			if(mainFrame.accModel.isEmpty()) {
				JOptionPane.showMessageDialog(this, "You must create and select an account to\n " +
						"which the settings will be saved.", "No Account Error", JOptionPane.WARNING_MESSAGE);
			} else {
				String accountSettingsFile = (String)mainFrame.accountListArea.getSelectedValue();
				if(accountSettingsFile != null) {
					//load the selected account
					try (FileInputStream inFile = new FileInputStream("Email Accounts" + File.separator 
								+ "" + accountSettingsFile)) { 
						ObjectInputStream inObject = new ObjectInputStream(inFile);
						AndyMailAccount selectedAccount = (AndyMailAccount)inObject.readObject(); //load in account obj
						inObject.close();
						
				        if(mainFrame.deleteAllBox.isSelected()) selectedAccount.delAll = true; else selectedAccount.delAll = false;
				       	if(mainFrame.featureFilterBox.isSelected()) selectedAccount.andyBay = true; else selectedAccount.andyBay = false;
				        if(mainFrame.whiteWordsBox.isSelected()) selectedAccount.useWhite = true; else selectedAccount.useWhite = false;
				        if(mainFrame.blackWordsBox.isSelected()) selectedAccount.useFil = true; else selectedAccount.useFil = false;
				        if(mainFrame.unusedBox1.isSelected()) selectedAccount.useCSV = true; else selectedAccount.useCSV = false;
				        if(mainFrame.unusedBox2.isSelected()) selectedAccount.useSafe = true; else selectedAccount.useSafe = false;
				        if(mainFrame.unusedBox3.isSelected()) selectedAccount.useBuilt = true; else selectedAccount.useBuilt = false;
				        if(mainFrame.confirmAllBox.isSelected()) selectedAccount.showConfirm = true; else selectedAccount.showConfirm = false;
				       	if(mainFrame.probabilityFilterBox.isSelected()) selectedAccount.useBayes = true; else selectedAccount.useBayes = false;
						
				        FileOutputStream fileOut = new FileOutputStream("Email Accounts" + File.separator + "" + accountSettingsFile);
					    ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
					    
					    obOut.writeObject(selectedAccount); //write out the account information
					    obOut.close(); //flush buffered data to the file
					    
					} catch(IOException ioe) {
						JOptionPane.showMessageDialog(this, "The following error has occured:\n" + ioe, 
									"IO Error", JOptionPane.WARNING_MESSAGE);
					} catch(ClassNotFoundException cnfe) {
						JOptionPane.showMessageDialog(this, "The following error has occured:\n" + cnfe, 
									"IO Error", JOptionPane.WARNING_MESSAGE);
					} //catch
				} //if
			} //else
		} //if
		
		if(source == mainFrame.editAccountButton || source == mainFrame.sendToTrayItem) {
			if(mainFrame.accModel.isEmpty()) {
				JOptionPane.showMessageDialog(this, "There are no accounts to edit.", "No Account Error", JOptionPane.WARNING_MESSAGE);
			} else {
				String accountSettingsFile = (String)mainFrame.accountListArea.getSelectedValue();
				if(accountSettingsFile != null) {
					//load the selected account
					try (FileInputStream inFile = new FileInputStream("Email Accounts" + File.separator 
									+ "" + accountSettingsFile)) { 
						ObjectInputStream inObject = new ObjectInputStream(inFile);
						AndyMailAccount selectedAccount = (AndyMailAccount)inObject.readObject(); //load in account obj
						inObject.close();
						//load new account wizzard to modify account
						AndyMailNewAccountWizard amna = new AndyMailNewAccountWizard(this, selectedAccount); 
						amna.accountWizzardSetup();
						amna.show(); //show wizzard
						mainFrame.refreshAccountList(); //refresh list
					} catch(IOException ioe) {
						JOptionPane.showMessageDialog(this, "The following error has occured:\n" + ioe, 
									"IO Error", JOptionPane.WARNING_MESSAGE);
					} catch(ClassNotFoundException cnfe) {
						JOptionPane.showMessageDialog(this, "The following error has occured:\n" + cnfe, 
									"IO Error", JOptionPane.WARNING_MESSAGE);
					} //catch
				} else {
					JOptionPane.showMessageDialog(this, "Please select an account to edit.", "No Account Error", JOptionPane.WARNING_MESSAGE);
				} //else
			} //else
		} //if - edit account button
		
		if(source == mainFrame.newAccountItem || source == mainFrame.newAccountButton || source == mainFrame.createAccountButton) { 
			//show new account wizzard
			AndyMailNewAccountWizard amna = new AndyMailNewAccountWizard(this); //run the window
			amna.accountWizzardSetup();
			amna.show(); //show wizzard
			
			if(newAccountMade == true) {
				listListenerNotDisabled = false; //disable list listener from doing any work
				
				mainFrame.refreshAccountList(); //add item to list
				
				mainFrame.noAccounts = false;  //to assist with deletion		
	
				repaint(); //repaint list box
				
				if(madeFirstAccount == true) {
					mainFrame.accountListArea.setSelectedValue(accountToShow, true); //select most recent one
				} else {
					mainFrame.accountListArea.setSelectedIndex(0); //make first selection
					madeFirstAccount = true;
				} //else
				
				newAccountMade = false; //reset account made condition
				listListenerNotDisabled = true; //allow list listener to work
			} //if - account made
			
		} //if - adding accounts
		if(source == mainFrame.deleteAccountButton && madeFirstAccount == true) {
				boolean selected = true;
				String accountToDelete = (String)mainFrame.accountListArea.getSelectedValue();
				if(accountToDelete != null) {		
					int confirmDelete = JOptionPane.showConfirmDialog(this, "Are you sure you wish to delete:\n" + 
							accountToDelete + "?", "Delete Account", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if(confirmDelete == JOptionPane.YES_OPTION) {
						File accToDel = new File("Email Accounts" + File.separator + accountToDelete);
						accToDel = accToDel.getAbsoluteFile();
						//--Check if file exists - if so delete file--//
						
	        			boolean exists = accToDel.exists();
	        		
						if(exists) {
							boolean success = accToDel.delete(); //delete file
							try {
								Thread.sleep(150); //short pause after delete
	    		        		} catch(InterruptedException iee) { } 
	    		        		
							if(!success) { //if it was not a sucessful delete
	    				        JOptionPane.showMessageDialog(this, "The program was unable unable to delete: " +
	    				        		accountToDelete + "\nTry restarting the program and then deleting.", 
	    				        		"Account Delete Error", JOptionPane.WARNING_MESSAGE);
							} else {
								mainFrame.refreshAccountList();
								
								if(mainFrame.accModel.isEmpty()) {
									madeFirstAccount = false; //there is no account to show if deleted
									listListenerNotDisabled = true;
									mainFrame.noAccounts = true;
								} //if
							} //else 
						} else { //if file exists
  	      						JOptionPane.showMessageDialog(this, "The account" + accToDel + " does not exist for some reason!",
  	      								"Account Delete Error", JOptionPane.WARNING_MESSAGE);		
						} //else
					} //if
				} //if
		} //if - delete account
	} //actionPerformed
		
	public void mouseClicked(MouseEvent e) { 
	} //mouseClicked
	public void mouseEntered(MouseEvent e) {
	} //mouseEntered
	public void mouseExited(MouseEvent e) {
	} //mouseExited
	public void mousePressed(MouseEvent e) { 
		e.getComponent().requestFocus(); //set the focus to the source
		if (e.isPopupTrigger()) { 
			mainFrame.popupMenu.show(e.getComponent(), e.getX(), e.getY());
		} //if
	} //mousePressed
	public void mouseReleased(MouseEvent e) { 
		e.getComponent().requestFocus(); //set the focus to the source
		if (e.isPopupTrigger()) {
			mainFrame.popupMenu.show(e.getComponent(), e.getX(), e.getY());
		} //if
	} //mouseReleased
	
	public void valueChanged(ListSelectionEvent e) {
		if(mainFrame.ableToRefresh == true && listListenerNotDisabled == true && !e.getValueIsAdjusting()) {
			mainFrame.showSelectedSettings();
			
			repaint(); //repaint list box 
		} //if
		mainFrame.ableToRefresh = true;
	} //valueChanged
	
	public void itemStateChanged(ItemEvent e) { 
		Object source = e.getSource();   //Get command sent to the object
		boolean delAllSelected = false;
		
		mainFrame.saveFiltersButton.setEnabled(true); //re-enable
		
		if(source == mainFrame.loadMrPostmanBox && e.getStateChange() == ItemEvent.SELECTED) {
			mainFrame.settings.loadMrP = true;
			mainFrame.saveFiltersButton.setEnabled(false);
			saveData();
		} //if
		
		if(source == mainFrame.loadMrPostmanBox && e.getStateChange() == ItemEvent.DESELECTED) {
			mainFrame.settings.loadMrP = false;
			mainFrame.saveFiltersButton.setEnabled(false);
			saveData();
		} //if
		
		if(source == mainFrame.loadMailPrgBox && e.getStateChange() == ItemEvent.SELECTED) {
			mainFrame.favScroll.setEnabled(true);
			mainFrame.favScroll.setEditable(true);
			mainFrame.settings.loadMP = true;
			mainFrame.saveFiltersButton.setEnabled(false);
			saveData();
		} //if
			
		if(source == mainFrame.loadMailPrgBox && e.getStateChange() == ItemEvent.DESELECTED) {
			mainFrame.favScroll.setEnabled(false);
			mainFrame.favScroll.setEditable(false);
			
			mainFrame.settings.loadMP = false;
			mainFrame.saveFiltersButton.setEnabled(false);
			saveData();
		} //if
		
		if(source == mainFrame.showFilteredBox && e.getStateChange() == ItemEvent.SELECTED) {
			String filText = mainFrame.loadTextFile("Text Files" + File.separator + "filtered.txt");
			mainFrame.filteredWordArea.setText(filText);
			mainFrame.filteredWordArea.setEditable(true);
			mainFrame.settings.showFilteredText = true;
			mainFrame.saveFiltersButton.setEnabled(false);
			saveData();
		} //if
		
		if(source == mainFrame.showFilteredBox && e.getStateChange() == ItemEvent.DESELECTED) {
			mainFrame.filteredWordArea.setText("(filtered words are hidden)");
			mainFrame.filteredWordArea.setEditable(false);
			mainFrame.settings.showFilteredText = false;
			saveData();
		} //if
		
        if(source == mainFrame.deleteAllBox && e.getStateChange() == ItemEvent.SELECTED) {
        	delAllSelected = true;
        	mainFrame.featureFilterBox.setSelected(false);
        	mainFrame.blackWordsBox.setSelected(false);
        	mainFrame.confirmAllBox.setSelected(false);
        	mainFrame.probabilityFilterBox.setSelected(false);
        	mainFrame.unusedBox3.setSelected(false);
        } else if (source == mainFrame.featureFilterBox && e.getStateChange() == ItemEvent.SELECTED) {
        	mainFrame.deleteAllBox.setSelected(false);
        	mainFrame.probabilityFilterBox.setSelected(false);
        } else if (source == mainFrame.blackWordsBox && e.getStateChange() == ItemEvent.SELECTED) {
        	mainFrame.deleteAllBox.setSelected(false);
        } else if (source == mainFrame.unusedBox3 && e.getStateChange() == ItemEvent.SELECTED) {
        	mainFrame.deleteAllBox.setSelected(false);
        } else if (source == mainFrame.confirmAllBox && e.getStateChange() == ItemEvent.SELECTED) {
        	mainFrame.deleteAllBox.setSelected(false);
        } else if (source == mainFrame.probabilityFilterBox && e.getStateChange() == ItemEvent.SELECTED) {
        	mainFrame.deleteAllBox.setSelected(false);
        	mainFrame.featureFilterBox.setSelected(false);
        } //if - delete all select
	} //itemStateChanged
	
	public void keyPressed(KeyEvent e) {
	} //keyPressed
	public void keyReleased(KeyEvent e) {
	} //keyReleased
	public void keyTyped(KeyEvent e) {
		textAreasEdited = true;
		 Object source = e.getSource();
		 if(source == mainFrame.whiteWordArea) mainFrame.saveSettingsButton.setEnabled(true);
		 if(source == mainFrame.filteredWordArea) mainFrame.disabledScanButton.setEnabled(true);
	} //keyTyped
	
	public void focusGained(FocusEvent e) {
	} //focusGained
	public void focusLost(FocusEvent e) {
		Object source = e.getSource();
		if(source == mainFrame.favScroll) {
			String outString = mainFrame.favScroll.getText();
			mainFrame.writeTextFile(outString, "Text Files" + File.separator + "favLocation.txt");
		} //if
	} //focusLost
	
	public void saveData() {
	 	try (FileOutputStream fileOut = new FileOutputStream("Data" + File.separator + "data")) {
	  		ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
	  		obOut.writeObject(mainFrame.settings);
	  		obOut.close();
	 	} catch(IOException ioe) {
	    	JOptionPane.showMessageDialog(this, "Error: " + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
	   } //catch
	} //saveData - saves settings to file
	
	public void deleteFile(String s) {
		File accToDel = new File(s);
		accToDel = accToDel.getAbsoluteFile();
    	boolean exists = accToDel.exists();
		if(exists) {
			boolean success = accToDel.delete(); //delete file
			try {
				Thread.sleep(150); //short pause after delete
       		} catch(InterruptedException iee) { } 
			if(!success) { //if it was not a sucessful delete
		        JOptionPane.showMessageDialog(this, "Unable to reset Knowledge Base!\n" +
		        		"Try restarting the program and then reseting again.", 
		        		"Knowledge Reset Error", JOptionPane.WARNING_MESSAGE);
		        deleteWarning = true;
			} //if
		} else { //if not exists
			deleteWarning = true;
			JOptionPane.showMessageDialog(this, "No knowledge has been stored yet!", "Error", JOptionPane.WARNING_MESSAGE);
		} //else
	} //deleteFile
	public void removePostman() {
	} //removePostman
	
	public void restoreApp() {
		mainFrame.setVisible(true);
		
		if(mainFrame.scanAllButton.isEnabled() == false && (accountChecker != null)) {
			accountChecker.setVisible(true);
		} //if
	} //restoreApp
} //class
