import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
* This class creates the modal dialog in which the user confirms which
* messages of the {@link AndyMailScanner} class are to be deleted,
* optionally learning the selection into the good and bad hash tables.
* @see AndyMailScanner
*/

public final class AndyMailConfirmDialog extends JDialog
				implements ActionListener, Runnable {
    
    /**This variable holds the value for the frame which is the parent
    to this class*/
    AndyMailScanner parentFrame;
    
    /**Thread which does the learning while the progress bar is updated*/
	Thread runner;
	
	/**Ammount of Spam Emails found in collection*/
	int ammountOfSpam = 0;
	
	/**Ammount of Good Legit Email Messages found in Collection*/
	int ammountOfGood = 0;
	
	/**This value will be used to extra loop the negative import for Bad Emails*/
	int loopExtraBad = 1;
	
    /**This value will be used to extra loop the negative import for Good Emails*/
	int loopExtraGood = 1;
	
	/**Do the buttons function at this time?*/
	boolean allowButtons;

    /**Panel to Store Buttons for this frame*/
    JPanel listButtonPanel = new JPanel();
                        
	/**String which stores the Body without HTML Tags*/                
	String noHTML = "";
	
	/**String which stores the cleaned up Body*/                
	String noShit = "";
	
	/**Label for the progress bar*/
	JLabel progLabel = new JLabel("Progress:");
	
	/**This label tells the user the probability percentage above which
	messages are marked as spam*/
	JLabel percentLabel = new JLabel("");
	
	/**This label finishes the sentence of the percentage label*/
	JLabel anotherLabel = new JLabel("will be marked as spam.");
	
	/**
	* Initialse our topmost panel to hold everything in this container
	*/
	JPanel holdingPanel = new JPanel();
	
	/**
	* Initialse the button to process the deletions
	*/
	JButton listDelButton = new JButton("Process");
	
	/**
	* Initialse the button to process the deletions and learn from them
	*/
	JButton hashGenButton = new JButton("Process/Learn");
	
	/**
	* Initialse the button to cancel the deletions
	*/
	JButton listCancelButton = new JButton("Cancel");
	
	/**Button which gets the user to choose a different Bayes percentage*/
	JButton changeButton = new JButton("Change");
	
	/**Spare blank text field*/
	JTextField blankLabel1 = new JTextField(1);
	
	/**Spare blank text field*/
	JTextField blankLabel2 = new JTextField(6);
	
	/**Holds all the FROM variables for all the Email messages in this class*/
	JTextField fromLabel = new JTextField(30);
	
	/**Holds all the Subject variables for all the Email messages in this class*/
	JTextField subjectLabel = new JTextField(30);
	
	/**Holds all the Details or Error messages for the Email messages in this class*/
	JTextField detailsLabel = new JTextField(30);
	
	/**Shows user the Progress of the learning*/
	JProgressBar hashBar = new JProgressBar(0, 2);
	
	//Set up the layout used in this dialog
	GridBagLayout gridbag = new GridBagLayout();
	/**
	 * This one constraints object is reused for every component. fill, anchor and insets stay as
	 * last set until changed again, because buildConstraints is only passed grid and weight
	 * values.
	 */
	GridBagConstraints constraints = new GridBagConstraints();
    
    /**
    * Standard constructor
    * @param ams AndyMailScanner This is our parent which we dock with
    */
    public AndyMailConfirmDialog(AndyMailScanner ams) {
    
        // The dialog is modal, so the caller's setVisible(true) blocks until the dialog hides
        // itself. The parent then reads okToDelete and loadMailProg.
        super(ams.setParent, "Confirm Deletions", 
        										true);
        
        this.allowButtons = true;
        
        parentFrame = ams;
        
        //Set bounds
		setLocation(0, 0);
		setResizable(true);
		setSize(800, 600);
		//Dispose on close, the window listener below also tells our parent
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        
        listDelButton.setActionCommand("DELETE");
        hashGenButton.setActionCommand("DELETE/HASH");
        
        //Add listener to change button
		changeButton.addActionListener(this);
		
        //Layout of the holding panel
		holdingPanel.setLayout(new GridLayout(1, 1));
		
		// The percentage is cast to int, so 89.7 shows as 89.
		if(parentFrame.workingAccount.useBayes) {
		    //Assign text to the label linked to the change Prob Button
			percentLabel.setText("    Messages which score a probability of over " +
				(int)parentFrame.setParent.settings.probPercent+"%");
		} else {
		    percentLabel.setText("");
		}
		
		//Assign values to buttons and panels in sequential correct order
		listButtonPanel.setLayout(gridbag);
		
		//Add Actions to button
		hashGenButton.addActionListener(this);
		listDelButton.addActionListener(this);
		listCancelButton.addActionListener(this);
		
		// Build constraints and setup label for progress bar
 		constraints.fill=GridBagConstraints.NONE;
 		parentFrame.setParent.buildConstraints(constraints, 0, 0, 1, 1, 15, 50);
		gridbag.setConstraints(progLabel,constraints); 
 		listButtonPanel.add(progLabel);
		
		// Build constraints and setup progress bar
		constraints.fill=GridBagConstraints.HORIZONTAL;
 		parentFrame.setParent.buildConstraints(constraints, 1, 0, 1, 1, 15, 50);
		gridbag.setConstraints(hashBar,constraints); 
 		listButtonPanel.add(hashBar);
		 
		// Build constraints and setup first button
		constraints.fill=GridBagConstraints.NONE;
 		parentFrame.setParent.buildConstraints(constraints, 2, 0, 1, 1, 15, 50);
		gridbag.setConstraints(hashGenButton,constraints);
		listButtonPanel.add(hashGenButton);
		
		// Build constraints and setup second button
 		parentFrame.setParent.buildConstraints(constraints, 3, 0, 1, 1, 15, 50);
		gridbag.setConstraints(listDelButton,constraints); 
 		listButtonPanel.add(listDelButton);
		
		// Build constraints and setup third button
 		parentFrame.setParent.buildConstraints(constraints, 4, 0, 1, 1, 15, 50);
		gridbag.setConstraints(listCancelButton,constraints); 
 		listButtonPanel.add(listCancelButton);
 		
 		//Build constraints and setup percentage label
		constraints.fill=GridBagConstraints.NONE;
		// EAST stays in the shared constraints for the Change button unless useBayes resets it
		// below.
		constraints.anchor=GridBagConstraints.EAST;
 		parentFrame.setParent.buildConstraints(constraints, 0, 1, 2, 1, 0, 50);
		gridbag.setConstraints(percentLabel,constraints); 
 		listButtonPanel.add(percentLabel);
 		
 		//Reset the Insets
 		constraints.insets = new Insets(0, 0, 0, 0);
 		
 		// Without Bayes there is no Change button and no closing text, so the percentage label
 		// (blank then) is the only thing in row 1.
 		if(parentFrame.workingAccount.useBayes) {
	 		//Build constraints and setup Change percentage button
			constraints.anchor=GridBagConstraints.CENTER;
			constraints.fill=GridBagConstraints.NONE;
	 		parentFrame.setParent.buildConstraints(constraints, 2, 1, 1, 1, 0, 0);
			gridbag.setConstraints(changeButton,constraints); 
	 		listButtonPanel.add(changeButton);
	 		
			constraints.anchor=GridBagConstraints.WEST;
	 		parentFrame.setParent.buildConstraints(constraints, 3, 1, 2, 1, 0, 0);
			gridbag.setConstraints(anotherLabel,constraints); 
	 		listButtonPanel.add(anotherLabel);
 		}
 		
 		//Stick all the Buttons into one cohesive panel
		holdingPanel.add(listButtonPanel);
        
        //tool tips
        hashGenButton.setToolTipText("Learn and delete all selected messages.");
		listDelButton.setToolTipText("Delete all selected messages");
		listCancelButton.setToolTipText("Cancel");
        
        //Checks if the frame was closed so the parent knows to set the
        		//deleteOK to false
        		this.addWindowListener(new WindowAdapter() {
			   @Override
			   public void windowClosing(WindowEvent we) {
			   		// Closing the window counts as Cancel, but loadMailProg is left as it was.
			   		parentFrame.okToDelete = false;
                    setVisible(false);
			   }
		});
        
    }
    
    public void actionPerformed(ActionEvent e) {
	
	    // Gets the Source of our Action
	    Object source = e.getSource();
        
	    // Nothing here sets allowButtons back to true, so each dialog accepts one Process,
	    // Process/Learn or Cancel. Change stays usable until one of those is clicked.
	    if(source == listDelButton && (allowButtons)) {
	        //Clicked Delete Button
	        
	        //Stop any more clicks
		    allowButtons = false;
	        
	        for(int i = 0; i < parentFrame.ammountOfMessages; i++) {
	            //Go through Panel and check all CheckBoxes
	            
	            //Get CheckBox in question
				JCheckBox currentConfirmBox = 
							(JCheckBox) parentFrame.confirmBoxList.get(i);
											
				//Get current Message in this context
				AndyMailMessage currentMessage = 
							(AndyMailMessage) parentFrame.emailMessageList.get(i);
				
				// isSpam is made to match the checkbox for every message. loadMailProg is set on
				// both branches.
				if(currentConfirmBox.isSelected()) {
				    //was selected for deletion
				    currentMessage.isSpam = true;
				    parentFrame.loadMailProg = true;
				} else {
				    //disselect for deletion
				    currentMessage.isSpam = false;
				    parentFrame.loadMailProg = true;
				}
	        }
	         
            // okToDelete must be set before setVisible(false), because hiding releases the blocked
            // caller.
            parentFrame.okToDelete = true;
            //flag as OK to continue
            
            //set everything back to normal
            setEnabled(true);
            setVisible(false);	        
	    }
	    
	    if(source == hashGenButton && (allowButtons)) {
	        //Clicked Process/Learn Button
	        
	        //If we haven't spawned a thread yet then do so now for the 
            //progress bar
			allowButtons = false;
			// The runner check keeps a second learning thread from ever starting.
			if (runner == null) {
				runner = new Thread(this);
				runner.start();
			}
	    }
	    
	    if(source == listCancelButton && (allowButtons)) {
	        //Clicked Cancel Button
	        
	        //Stop button from being re-clicked
	        allowButtons = false;
	        
            parentFrame.okToDelete = false;
            //flag as not OK to continue
            
            //set everything back to normal
	        setVisible(false);
	        
	        //set loadMailProg to false
	        parentFrame.loadMailProg = false;
	    }
	    
	    // probPercent is read again after AndyMailThresholdDialog is constructed, and redrawTable
	    // applies whatever value it then holds.
	    if(source == changeButton && (allowButtons)) {
	        //Clicked Change percentage Button
	        
	        //call Bayes Prob Generator for adjustments
	        new AndyMailThresholdDialog(parentFrame.setParent);
            
            //being out a change in the prob percentage, if it was changed recheck
            //all the check boxes
            redrawTable();
	    }
	    
	}
    
    /**
    * Method which takes the provided Hash that we were given and splits up the String
    * and counts each individual piece in the table fed to this function
    */
    private AndyMailTable updateHash(AndyMailTable ht, String inString) {
		// These delimiters differ from removeCrap. '.', '\'', '(' and ')' are kept inside tokens,
		// and '@' is not a delimiter here.
		StringTokenizer st = new StringTokenizer(inString, 
						" ,<>/?;:#~[]{}+=*&^%\"!");
 		while (st.hasMoreTokens()) {
 			
 			//variable to count how many times in Array
 			Integer toAdd = new Integer(1);
 			
 			// Constantly gets the next token until they run out.
 			String token = st.nextToken();
 			
 			//Check if the word is 20 characters or longer and if
 			//so ignore the word and go to the next word
 			if(token.length() < 20) {
 			    // The table is changed in place, and the same object is returned.
 			    if (ht.containsKey(token)) {
 			    
 			        //a word already in the list so increment
 			        toAdd = (Integer) ht.get(token);
 					int val = toAdd.intValue();
 					val++;
 					toAdd = new Integer(val);
 					ht.put(token, toAdd);
 				} else {
 					// not in the list yet so add it
 					ht.put(token, toAdd);
 				}
 			}
		}
 		return ht;
	}
	
	/**
    * Method to Recheck all the Check Boxes after a change in prob percentage,
    * called from the ActionListener for the Bayes Change %. 
    */
    private void redrawTable() {
        //loop through the confirmBox list and change all checkBoxes again
        
        for (int i = 0; i < parentFrame.ammountOfMessages; ++i) {
			//Update the percentage label
			percentLabel.setText("    Messages which score a probability of over " +
				(int)parentFrame.setParent.settings.probPercent+"%");
			// With zero messages this loop never runs, so the label keeps its old percentage.
			percentLabel.repaint();
			//get CheckBox in queston
			JCheckBox currentConfirmBox = 
						(JCheckBox) parentFrame.confirmBoxList.get(i);
										
			//get current Message in this context
			AndyMailMessage currentMessage = 
						(AndyMailMessage) parentFrame.emailMessageList.get(i);
			
			//if it is a Bayes Found score prceed
			if(currentMessage.reasonFound.startsWith("Prob")) {
				// spamScore is a fraction. For example, 0.93 * 100 = 93 > 90 marks a message as
				// spam, while a score exactly equal to the percentage does not. Messages found by
				// other reasons keep their checkbox.
				if((currentMessage.spamScore * 100.0F) >
									parentFrame.setParent.settings.probPercent) {
					currentMessage.isSpam = true;
					currentConfirmBox.setSelected(true);
					currentConfirmBox.repaint();
				} else {
					//does not comply
					currentMessage.isSpam = false;
					currentConfirmBox.setSelected(false);
					currentConfirmBox.repaint();
				}
			}
            
		}
    }
    
    
    /**
	* The main segment of the Thread which learns all the messages into the
	* good and bad hash tables, shows the progress and saves the tables.
	*/
	public void run() {
	     
	    //set every button to not-enabled
	    hashGenButton.setEnabled(false);
		// The buttons are not enabled again. The dialog is hidden once learning ends.
		listDelButton.setEnabled(false);
		listCancelButton.setEnabled(false);
		changeButton.setEnabled(false);
	    
	    //create the two hashtables in this context to be used many times
	    AndyMailTable goodHash = parentFrame.goodHash;
	    AndyMailTable badHash = parentFrame.badHash;
	    
	    parentFrame.okToDelete = true;
	    
	    // First pass: this copies each checkbox into isSpam and counts both classes to weight the
	    // learning below.
	    for(int i = 0; i < parentFrame.ammountOfMessages; i++) {
	        //Go through Panel and check all CheckBoxes
	        
	        //Get CheckBox in question
		    JCheckBox currentConfirmBox = (JCheckBox) 
		    					parentFrame.confirmBoxList.get(i);
		    //Get current Message in this context
		    AndyMailMessage currentMessage = (AndyMailMessage) 
		    				parentFrame.emailMessageList.get(i);
			
			if(currentConfirmBox.isSelected()) {
			    //was selected for deletion
			    currentMessage.isSpam = true;
			    ammountOfSpam++;
			} else {
			    //disselect for deletion
			    currentMessage.isSpam = false;
			    ammountOfGood++;
			}
         }
        
        // Weight the smaller class by integer division. For example, 30 spam and 7 good gives
        // loopExtraGood = 30 / 7 = 4, so each good message is learned 4 times. A zero count is
        // raised to 1 first so the division cannot fail, and that overwrites the counter.
        if(ammountOfSpam > ammountOfGood) {
            //do some INT division here to determine the extra loops
			if (ammountOfGood == 0) {
				ammountOfGood = 1;
			}
			loopExtraGood = ammountOfSpam / ammountOfGood;
			if (loopExtraGood == 0) {
				loopExtraGood = 1;
			}
		}
		if(ammountOfGood > ammountOfSpam) {
		    //do some INT division here to determine the extra loops
			if (ammountOfSpam == 0) {
				ammountOfSpam = 1;
			}
			loopExtraBad = ammountOfGood / ammountOfSpam;
			if (loopExtraBad == 0) {
				loopExtraBad = 1;
			}
		}
        // The bar was built with a maximum of 2. It is rescaled to the message count so that i+1
        // reaches full at the last message.
        hashBar.setMaximum(parentFrame.ammountOfMessages);
        hashBar.setValue(0);
        
        //Part 2, process each of the emails
        for(int i = 0; i < parentFrame.ammountOfMessages; i++) {
            
            //for our progress bar
			hashBar.setValue(i+1);
            //Get current Message in this context
		    AndyMailMessage currentMessage = (AndyMailMessage) 
		    				parentFrame.emailMessageList.get(i);
		    				
		    String thisMainBody = currentMessage.mainBody;
		    
		    //Take out HTML Tags
            noHTML = removeHTMLTags(thisMainBody);
            
            //strip punctuation characters
            noShit = removeCrap(noHTML);
            
            //remove unnessary characters
            noShit = noShit.replace('@',' ');
            
            // Each pass learns the message three times: raw, tag-stripped and
            // punctuation-stripped. A plain word can therefore count up to three times per pass.
            if(currentMessage.isSpam) {
            	//it is spam
            	
            	//loop one variable more times depending on if count of Bad < Good
        		for(int exloop=0; exloop < loopExtraBad; exloop++) {
	                //update bad hash
	                badHash = updateHash(badHash, thisMainBody);
		            badHash = updateHash(badHash, noHTML);
		            badHash = updateHash(badHash, noShit);
	            }
            } else {
            	//it is good
            	
            	//loop one variable more times depending on if count of Good < Bad
            	for(int exloop=0; exloop < loopExtraGood; exloop++) {
	                //update good hash
	                goodHash = updateHash(goodHash, thisMainBody);
	                goodHash = updateHash(goodHash, noHTML);
		            goodHash = updateHash(goodHash, noShit);
	            }
            }
        }
        
        //Now we've got all the Hashtables and all updated let's save them back
        File hashFileSizeBad = new File("Hash Tables" + File.separator + "badHash");
        File hashFileSizeGood = new File("Hash Tables" + File.separator + "goodHash");
        
        // Saving happens only while both files are under 4,000,000 bytes. File.length() returns 0
        // for a missing file, so a first save passes. Otherwise the learned counts stay only in
        // the parent's in-memory tables.
        if(((hashFileSizeBad.length() < 4000000L) && 
        					(hashFileSizeGood.length() < 4000000L))) {
	        // The bad and good tables are saved in separate try blocks, so an error writing one
	        // still lets the other be written.
	        try {
					FileOutputStream fileOut = 
						new 
	FileOutputStream("Hash Tables" + File.separator + "badHash");
	                //bad
	                ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
	                
	            	obOut.writeObject(badHash);
	            	
					obOut.close();
					
					//also do a backup file
	                fileOut = 
						new 
	FileOutputStream("Hash Tables" + File.separator + "badHashBACKUP");
	                obOut = new ObjectOutputStream(fileOut);
	                
	            	obOut.writeObject(badHash);
	            	
					obOut.close();
				} catch (IOException e) {
					//We will print the error
					JOptionPane.showMessageDialog(
						this,
						"Error: " + e,
						"IO Error",
						JOptionPane.WARNING_MESSAGE);
				}
				// The good table is written even if the bad table's write failed above.
				try {
					FileOutputStream fileOut = 
							new 
	FileOutputStream("Hash Tables" + File.separator + "goodHash");
	                //good
	                ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
	                
	                obOut.writeObject(goodHash);
	                
					obOut.close();
					
					//also do a backup file
	                fileOut = 
						new 
	FileOutputStream("Hash Tables" + File.separator + "goodHashBACKUP");
	                obOut = new ObjectOutputStream(fileOut);
	                
	                obOut.writeObject(goodHash);
	                
					obOut.close();
				} catch (IOException e) {
					//We will print the error
					JOptionPane.showMessageDialog(
						this,
						"Error: " + e,
						"IO Error",
						JOptionPane.WARNING_MESSAGE);
				}
			}
	        
	        // This is set again after learning, together with loadMailProg, before hiding releases
	        // the caller.
	        parentFrame.okToDelete = true;
            
            parentFrame.loadMailProg = true;
	        
	        setEnabled(true);
            setVisible(false);
	}
	
	/**
    * Method Which takes out any anything HTML within the string pass to it and returns it. 
    */
    private String removeHTMLTags(String inString) {
        //look for a '<' tag and a '>' tag remove everything between and returns it
            String nohtmlSub = "";
            
            String nohtmlSubEnd = "";
            
            // Each pass removes at least one '>', so the loop ends. For example, "a<b>c" becomes
            // "ac", and "x>y<z" becomes "xy<z". A '<' with no later '>' stays in the text.
            while((inString.indexOf("<") != -1) && (inString.indexOf(">") != -1)) {
		    	// A '>' before the first '<' is removed alone, so the next pass can pair the '<'
		    	// with a later '>'.
		    	if (inString.indexOf("<") < inString.indexOf(">")) {
		    		//ensure the < comes before the > indicator
		    		nohtmlSub = inString.substring(0, inString.indexOf("<"));
		    		nohtmlSubEnd = inString.substring(inString.indexOf(">") + 1);
		    		//this gets rid of the HTML tag
		    		inString = (nohtmlSub + nohtmlSubEnd);
		    	} else {
		    		//a stray > before the <, take out just the >
		    		nohtmlSub = inString.substring(0, inString.indexOf(">"));
		    		nohtmlSubEnd = inString.substring(inString.indexOf(">") + 1);
		    		inString = (nohtmlSub + nohtmlSubEnd);
		    	}
		    }
		    //all <> sets removed from string return this
    		return inString;
    }
    
    /**
    * Function that removes punctuation characters from the String.
    */
    private String removeCrap(String inString) {
        //stores resulting string
    	String returnString = "";
    	//Split on the punctuation characters
    	StringTokenizer st = new StringTokenizer(inString, 
    				".,<>/?;:'()#~[]{}+=*&^%\"!"); 
 		// Tokens are joined with no separator, so "end.Next" becomes "endNext". Spaces are not
 		// delimiters and survive.
 		while (st.hasMoreTokens()) {
 			// Constantly gets the next token until they run out.
 			String token = st.nextToken();
 			returnString = (returnString + token);
		}
		return returnString;
    }
}
