/*
 * Paints a fixed splash image 400 pixels wide: a gradient band over a white strip, two gradient
 * boxes with text drawn over them, and a status line below. The status line is chosen from the
 * parent's settings. Settings are read again on every paint, so a change in registration or hit
 * count appears at the next repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class AndyMailWindowGraphics extends JPanel {
	
	AndyMailDominion7 parentFrame;
	
	public AndyMailWindowGraphics(AndyMailDominion7 ams) { parentFrame = ams; }

	public void paintComponent(Graphics g) {

		Graphics2D g2D = (Graphics2D)g;
		// The gradient is cyclic between (0,0) and (400,190). Later gradients reuse those
		// endpoints, so each smaller box shows only the slice of its gradient that falls inside
		// it.
		GradientPaint gp = new GradientPaint(0, 0, new Color(165, 101, 0), 400, 190, new Color(255, 221, 60), true);
		g2D.setPaint(gp);
		g2D.fillRect(0, 0, 400, 190);

		g2D.setColor(Color.white);
		g2D.fillRect(0, 190, 400, 170);

		gp = new GradientPaint(0, 0, new Color(175, 39, 0), 400, 190, new Color(255, 139, 80), true);
		g2D.setPaint(gp);
		g2D.fillRect(40, 20, 120, 150);

		gp = new GradientPaint(0, 0, new Color(16, 73, 129), 400, 190, new Color(96, 143, 209), true);
		g2D.setPaint(gp);
		g2D.fillRect(190, 100, 220, 50);

		// drawString fills glyphs with the current paint, so the text below is drawn in this
		// gradient.
		gp = new GradientPaint(0, 0, new Color(146, 168, 189), 400, 190, new Color(186, 208, 229), true);
		g2D.setPaint(gp);
		g2D.setFont(new Font("Monospaced", Font.BOLD, 20));
		g2D.drawString("mailtools.example", 194, 130);

		g2D.setFont(new Font("Monospaced", Font.BOLD, 22));
		g2D.drawString("M A I L", 60, 94);
		// The column at x 112 steps by 18 pixels but jumps from 76 to 112. That leaves the row at
		// y 94 to the horizontal text, so the two cross there.
		g2D.drawString("D", 112, 40);
		g2D.drawString("O", 112, 58);
		g2D.drawString("M", 112, 76);
		g2D.drawString("N", 112, 112);
		g2D.drawString("I", 112, 130);
		g2D.drawString("O", 112, 148);
		g2D.drawString("N", 112, 166);

		// Registered copies show the key in black. Otherwise the usage count appears in red at the
		// same spot.
		if(parentFrame.settings.returnRegistered()) {
			
			g2D.setColor(Color.black);
			g2D.setFont(new Font("Monospaced", Font.PLAIN, 12));
			String temp = "This copy is registered to: "+parentFrame.settings.returnRegistrationKey();
			g2D.drawString(temp, 10, 210);
		}
		else {

			g2D.setColor(Color.red);
			g2D.setFont(new Font("Monospaced", Font.PLAIN, 12));
			String temp1 = "This copy of Mail Dominion has been used ";
			String temp2 = String.valueOf(parentFrame.settings.returnHitCount());
			String temp3 = " times";
			g2D.drawString(temp1+temp2+temp3, 10, 210);
		}

		g2D.setColor(Color.black);
		g2D.setFont(new Font("Monospaced", Font.PLAIN, 12));
		g2D.drawString("Copyright \u00A9 2008 Sam Porter.", 10, 230);
		g2D.drawString("Use is subject to license terms.", 10, 245);
	}
}
