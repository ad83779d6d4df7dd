/*
 * When the window closes, serializes the parent's settings object to the data file in the Data
 * folder, then ends the process.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.swing.JOptionPane;

public class AndyMailWindowMonitor extends WindowAdapter {
	
	AndyMailDominion7 parentFrame;
	AndyMailAccountPanel parentPanel;
	
	public AndyMailWindowMonitor(AndyMailDominion7 ams, AndyMailAccountPanel amp) {
		
		parentFrame = ams;
		parentPanel = amp;
	}

	
	public void windowStateChanged(WindowEvent e) {}
	
	
	public void windowClosing(WindowEvent e) {
		
		try {
			
			// save the settings object to the data file before exiting
			FileOutputStream fileOut = new FileOutputStream("Data"+File.separator+"data");
			// writeObject needs settings and everything it refers to to be serializable. Otherwise
			// the NotSerializableException it throws is an IOException and is caught below.
			ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
			obOut.writeObject(parentFrame.settings);
		}
		catch(IOException ioe) { JOptionPane.showMessageDialog(null, "Error: "+ioe, "IO Error", JOptionPane.WARNING_MESSAGE); }
		
		// The process exits whether or not the save succeeded.
		System.exit(0);
	}
}
