/*
 * Shows a modal dialog for editing the white and black word lists, using text areas and scroll
 * panes that belong to the account panel's main frame. The constructor loads white.txt and
 * filtered.txt from the Text Files folder when present, puts their text into those shared areas,
 * lays them out side by side above Save and Cancel buttons, and shows itself. Typing in either
 * area marks the account panel as edited. Save reaches both the account panel and this dialog
 * through the Save Filter command, and this dialog then hides itself.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AndyMailWordListsDialog extends JDialog implements KeyListener, ActionListener {

	AndyMailAccountPanel parentPanel;
	
	JPanel holdingPane = new JPanel();
	
	JButton filSave = new JButton("" + WordTables1.wordText1.substring(29,30) + WordTables4.wordText8.substring(53,54) + WordTables2.wordText4.substring(62,63) + WordTables7.wordText2.substring(34,35));
	JButton whSave = new JButton("" + WordTables1.wordText1.substring(29,30) + WordTables4.wordText8.substring(53,54) + WordTables2.wordText4.substring(62,63) + WordTables7.wordText2.substring(34,35));
	JButton cancel = new JButton("" + WordTables4.cancelLabel);

	/**
	 * Both strings stay empty when the matching file is missing, so the text areas are then
	 * cleared rather than keeping earlier content.
	 */
	String whiteText = "";
	String filteredText = "";
	
	public AndyMailWordListsDialog(AndyMailAccountPanel amp) 
	{
		super(amp.mainFrame, "" + WordTables4.wordListLabel, true);
		parentPanel = amp;
		
		// Both save buttons carry the Save Filter command, so the account panel, registered as a
		// listener below, receives the same command whichever one fires.
		filSave.setActionCommand("Save Filter");
		whSave.setActionCommand("Save Filter");
		
		filSave.addActionListener(parentPanel);
		whSave.addActionListener(parentPanel);
		
		filSave.addActionListener(this);
		whSave.addActionListener(this);
		cancel.addActionListener(this);

		// The account panel must be showing for getLocationOnScreen; the dialog opens 100 pixels
		// right and 50 down from it.
		Point xyPoint = parentPanel.getLocationOnScreen();
		
		
		
		setSize(350, 200);
		int posx = xyPoint.x + 100;
		int posy = xyPoint.y + 50;
		setLocation(posx, posy);

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(true);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		
		holdingPane.setLayout(gridbag);
		
		whSave.setEnabled(true);
		filSave.setEnabled(true);
		setModal(true);
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				setVisible(false);
			}
		}
		);
		// Each list file is read through the main frame's loadTextFile only if it exists.
		boolean tryText = new File("Text Files" + File.separator + "white.txt").exists();

		//load the two text areas
		if (tryText)
		{
			whiteText = parentPanel.mainFrame.loadTextFile("Text Files" + File.separator + "white.txt");
		}
		tryText = new File("Text Files" + File.separator + "filtered.txt").exists();
		if (tryText)
		{
			filteredText = parentPanel.mainFrame.loadTextFile("Text Files" + File.separator + "filtered.txt");
		}

		// These areas are the main frame's own components, so their contents and the key listeners
		// added next outlive this dialog.
		parentPanel.mainFrame.whiteWordArea.setText(whiteText);
		parentPanel.mainFrame.filteredWordArea.setText(filteredText);
		
		parentPanel.mainFrame.whiteWordArea.addKeyListener(this);
		parentPanel.mainFrame.filteredWordArea.addKeyListener(this);
		

		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.fill = GridBagConstraints.HORIZONTAL;

		JLabel whiteWordLabel = new JLabel("White Words");
		JLabel filterWordLabel = new JLabel("Black Words");

		buildConstraints(constraints, 0, 0, 1, 1, 50, 10);
		gridbag.setConstraints(whiteWordLabel, constraints);
		holdingPane.add(whiteWordLabel);
		
		buildConstraints(constraints, 1, 0, 1, 1, 50, 0);
		gridbag.setConstraints(filterWordLabel, constraints);
		holdingPane.add(filterWordLabel);


		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		buildConstraints(constraints, 0, 1, 1, 1, 0, 50);
		// Adding the main frame's scroll panes moves them into this dialog's panel, since a Swing
		// component has only one parent at a time.
		gridbag.setConstraints(parentPanel.mainFrame.whiteScroll, constraints);
		holdingPane.add(parentPanel.mainFrame.whiteScroll);
		
		constraints.insets = new Insets(0, 5, 0, 0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		
		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.BOTH;

		buildConstraints(constraints, 1, 1, 1, 1, 0, 0);
		gridbag.setConstraints(parentPanel.mainFrame.filteredScroll, constraints);
		holdingPane.add(parentPanel.mainFrame.filteredScroll);
		
		constraints.insets = new Insets(0, 5, 0, 0);
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;


		// Row 2 puts Save at the east edge of the left column and Cancel at the west edge of the
		// right column, so the two buttons meet near the centre.
		buildConstraints(constraints, 0, 2, 1, 1, 10, 0);
		gridbag.setConstraints(filSave, constraints);
		holdingPane.add(filSave);
		
		constraints.anchor = GridBagConstraints.WEST;

		buildConstraints(constraints, 1, 2, 1, 1, 10, 0);
		gridbag.setConstraints(cancel, constraints);
		holdingPane.add(cancel);
		
		
		
		setContentPane(holdingPane);
		pack();
		setVisible(true);
	}
	
	/**
	 * Sets position, span and weights on the shared constraints in place; fill, anchor and insets
	 * are set by the caller before each call.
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

	
	public void keyPressed(KeyEvent keyEvent)
	{
		
	}
	
	public void keyReleased(KeyEvent keyEvent)
	{
		
		
	}

	public void keyTyped(KeyEvent e)
	{

		// Any typed key in a watched area marks the lists as edited on the account panel and
		// enables both save buttons.
		parentPanel.textAreasEdited = true;
		
		Object source = e.getSource();

		if(source == parentPanel.mainFrame.whiteWordArea)
		{
			whSave.setEnabled(true);
			filSave.setEnabled(true);
		}
		
		if(source == parentPanel.mainFrame.filteredWordArea)
		{
			whSave.setEnabled(true);
			filSave.setEnabled(true);
		}
		
				
	}
	

	public void actionPerformed(ActionEvent e) {
		
		Object source = e.getSource();
		
		
		if (source == whSave)
		{
			
			try 
			{
				// Waits 300 milliseconds on the event thread before disabling the save buttons and
				// hiding; an interrupt just ends the wait early.
				Thread.sleep(300);
			}
	    	catch (InterruptedException ex)
			{
	    	}
			
			whSave.setEnabled(false);
			filSave.setEnabled(false);
			
			setVisible(false);
		}
		if (source == filSave)
		{
			
			try 
			{
				Thread.sleep(300);
			}
	    	catch (InterruptedException ex)
			{
	    	}
			
			whSave.setEnabled(false);
			filSave.setEnabled(false);
			
			setVisible(false);
		}
		if (source == cancel)
		{
			// Cancel hides the dialog without saving; text already typed stays in the main frame's
			// areas.
			setVisible(false);
		}
		
		
		
		
	}
}
