/*
 * Handles the scanner window's close button by stopping the scan, re-enabling the scan-all button,
 * detaching this listener and hiding the window.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AndyMailScannerWindowMonitor extends WindowAdapter {
	AndyMailScanner parentFrame;
	
	public AndyMailScannerWindowMonitor(AndyMailScanner ams) {
		parentFrame = ams;
	}
	
	@Override
	public void windowClosing(WindowEvent e) {
		parentFrame.okToScan = false;
		parentFrame.setParent.scanAllButton.setEnabled(true);
		//Stop listening to the scanner window.
		parentFrame.removeWindowListener(parentFrame.amswm);
		//set it to invisible
		parentFrame.setVisible(false);
	}
}
