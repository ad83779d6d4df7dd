/*
 * Shows a modal about box over the account panel's main frame, with an AndyMailWindowGraphics
 * panel in the centre and a version label beside an OK button along the bottom. The constructor
 * sizes, places and shows the dialog itself. Because the dialog is modal, construction returns
 * only after the box closes. OK disposes the dialog, while the title-bar close only hides it.
 */
import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AndyMailAboutDialog extends JDialog implements ActionListener {
	
	AndyMailWindowGraphics mainPane;
	AndyMailAccountPanel parentPanel;
	JButton okButton = new JButton("" + WordTables4.okLabel);
	JPanel holdingPane = new JPanel();
	JPanel buttonPane = new JPanel();
	JLabel aboutLabel = new JLabel("MailDominion v1.1.1");
	
	public AndyMailAboutDialog(AndyMailAccountPanel amp) 
	{
		super(amp.mainFrame, "" + WordTables4.aboutTitle, true);
		parentPanel = amp;
		
		
		// getLocationOnScreen throws IllegalComponentStateException unless the account panel is
		// showing; the box opens 160 pixels right and 50 down from that panel's corner.
		Point xyPoint = parentPanel.getLocationOnScreen();
			
		setSize(400, 390);
		int posx = xyPoint.x + 160;
		int posy = xyPoint.y + 50;
		setLocation(posx, posy);

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				setVisible(false);
			}
		}
		);
				

		
		okButton.addActionListener(this);
		
		buttonPane.add(aboutLabel);
		buttonPane.add(okButton);
			
		
		holdingPane.setLayout(new BorderLayout());
		
		mainPane = new AndyMailWindowGraphics(amp.mainFrame);
		holdingPane.add("Center", mainPane);
		
		holdingPane.add("South", buttonPane);
		
		setContentPane(holdingPane);
		setVisible(true);
	}
	
	public void actionPerformed(ActionEvent e) {
		
		Object source = e.getSource();
		
		if (source == okButton)
		{
			dispose();
		}
	}
}
