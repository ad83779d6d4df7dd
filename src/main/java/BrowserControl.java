import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Hands a web address or the absolute path of a help page to the desktop's opener: xdg-open, or
 * the system's own opener on Windows.
 */
public class BrowserControl {

	public static void displayURL(String url) {
		String[] command = {"xdg-open", url};
		if (System.getProperty("os.name").startsWith("Windows")) {
			command = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
		}
		try {
			Runtime.getRuntime().exec(command);
		} catch (IOException ioe) {
			JOptionPane.showMessageDialog(null, "Error: " + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
		}
	}
}
