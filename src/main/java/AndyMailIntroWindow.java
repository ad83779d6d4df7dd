import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JWindow;

public class AndyMailIntroWindow extends JWindow {
	AndyMailWindowGraphics mainPane;
	AndyMailDominion7 parentFrame;

	public AndyMailIntroWindow(AndyMailDominion7 ams) {
		parentFrame = ams;
		mainPane = new AndyMailWindowGraphics(parentFrame);
		//Get the screen size to centre the window.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Window is 400 by 310. These offsets place its top-left corner so the window sits near
		// the screen centre.
		int centx = ((dim.width/2) - 200);
		int centy = ((dim.height/2) - 130);
		//Position the window and paint it.
		setBounds(centx, centy, 400, 310);
		setContentPane(mainPane);
		mainPane.repaint();

		setVisible(true); 
	}
}
