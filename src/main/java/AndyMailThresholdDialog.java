/*
 * Shows a modal dialog where the spam-probability threshold is chosen on a slider from 40 to 90
 * percent, then stored in the parent frame's settings and written to disk. The constructor seeds
 * the slider from settings.probPercent, lays out labels, the slider and Save, Cancel and Help
 * buttons through the parent's buildConstraints, and shows itself. Mouse callbacks on the slider
 * keep the percentage label current. actionPerformed stores the chosen value, serializes the whole
 * settings object to Data/data, and hides the dialog.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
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
import javax.swing.JSlider;

public class AndyMailThresholdDialog extends JDialog implements ActionListener, MouseListener, MouseMotionListener {

	AndyMailDominion7 parentFrame;
    JLabel infoLabel = new JLabel("" + WordTables4.thresholdPrefix);
    JLabel emptyLabel = new JLabel("" + WordTables4.spamNotice); 
    JLabel titleLabel = new JLabel("" + WordTables4.filterSettingsTitle);
    JLabel numLabel = new JLabel("");
    /**
     * The Save label is built by joining single characters cut with substring from WordTables
     * strings; each substring throws StringIndexOutOfBoundsException if its source string is
     * shorter than the index used.
     */
    JButton saveButton = new JButton("" + WordTables1.wordText1.substring(29,30) + WordTables4.wordText8.substring(53,54) + WordTables2.wordText4.substring(62,63) + WordTables7.wordText2.substring(34,35));
    JButton closeButton = new JButton("" + WordTables4.cancelLabel);
    /**
     * The Help label and the dialog title are assembled the same way, so editing those source
     * strings changes these labels too.
     */
    JButton helpButton = new JButton("" + WordTables2.wordText3.substring(17,18) + WordTables4.wordText2.substring(67,68) + StatusTexts.wordText4.substring(85,86) + WordTables0.wordText6.substring(27,28));
    /**
     * The range is 40 to 90 inclusive; before setValue below, the slider sits at the midpoint, 65.
     */
    JSlider sliderControl = new JSlider(40, 90);
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    JPanel pane = new JPanel();
    
    public AndyMailThresholdDialog(AndyMailDominion7 ams) 
    {
        // The dialog is owned by the AndyMailDominion7 frame and is modal, so setVisible at the
        // end of this constructor blocks until the dialog is hidden or disposed.
        super(ams, "" + WordTables3.wordText3.substring(24,25) + WordTables7.wordText2.substring(38,39) + WordTables0.wordText6.substring(10,11) + StatusTexts.wordText8.substring(14,15) + WordTables4.wordText4.substring(57,58) + WordTables6.wordText6.substring(5,6) + HelpTexts.wordText4.substring(38,39), true);
        parentFrame = ams;
        
        setSize(300, 200);
        setResizable(false);
        // Opens at a fixed screen position, 100 right and 150 down, not relative to its owner.
        setLocation(100, 150);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                setVisible(false);
            }
        });
        
        // The cast to int drops any fraction of probPercent, and JSlider clamps values outside 40
        // to 90 to the nearer end, so 95 would show as 90.
        sliderControl.setValue((int) parentFrame.settings.probPercent);
        // Set once here so the label shows the starting value before the slider is touched.
        infoLabel.setText("" + WordTables4.thresholdPrefixAlt + sliderControl.getValue() + "%");
        sliderControl.setMajorTickSpacing(10);
        sliderControl.setMinorTickSpacing(1);
        sliderControl.setPaintTicks(true);
        sliderControl.setPaintLabels(true);
        
        sliderControl.addMouseMotionListener(this);
        sliderControl.addMouseListener(this);
        
        saveButton.addActionListener(this);
        closeButton.addActionListener(this);
        helpButton.addActionListener(this);
        
        pane.setLayout(gridbag);


			// The three label rows stretch to fill their cells; fill is switched to NONE before
			// the slider and buttons so those keep their preferred sizes.
			constraints.fill = GridBagConstraints.BOTH;
			parentFrame.buildConstraints(constraints, 0, 0, 3, 1, 0, 30); 
			gridbag.setConstraints(titleLabel, constraints);
			pane.add(titleLabel);
	
			
			
			parentFrame.buildConstraints(constraints, 0, 1, 3, 1, 0, 30); 
			gridbag.setConstraints(infoLabel, constraints);
			pane.add(infoLabel);
			
			

			parentFrame.buildConstraints(constraints, 0, 2, 3, 1, 0, 30); 
			gridbag.setConstraints(emptyLabel, constraints);
			pane.add(emptyLabel);
			
			constraints.fill = GridBagConstraints.NONE;
			
			parentFrame.buildConstraints(constraints, 0, 3, 3, 1, 0, 30); //center horizontal
			gridbag.setConstraints(sliderControl, constraints);
			pane.add(sliderControl);
			
			parentFrame.buildConstraints(constraints, 0, 4, 1, 1, 30, 30); //center horizontal
			gridbag.setConstraints(saveButton, constraints);
			pane.add(saveButton);

			parentFrame.buildConstraints(constraints, 1, 4, 1, 1, 30, 0); //center horizontal
			gridbag.setConstraints(closeButton, constraints);
			pane.add(closeButton);
			
			parentFrame.buildConstraints(constraints, 2, 4, 1, 1, 30, 0); //center horizontal
			gridbag.setConstraints(helpButton, constraints);
			pane.add(helpButton);
		
        setContentPane(pane);
        setVisible(true);
    }
    
    public void actionPerformed(ActionEvent e) 
    {
        Object source = e.getSource();
        
        if (source == saveButton)
        {
            // The slider value is copied into settings before writing, so the saved object and the
            // in-memory settings agree.
            parentFrame.settings.probPercent = sliderControl.getValue();
            
            // try-with-resources closes the file stream even if writeObject fails. The whole
            // settings object is written, so its class must be Serializable; otherwise writeObject
            // throws NotSerializableException, an IOException caught below.
            try (FileOutputStream fileOut = new FileOutputStream("Data" + File.separator + "data"))
    		{
    			ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
    			obOut.writeObject(parentFrame.settings);
    			obOut.close();
        	}
    		catch (IOException ioe)
            {
                // On failure the dialog still hides, and the new threshold stays in memory
                // although the file was not updated.
                JOptionPane.showMessageDialog(null, "Error: " + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
            }
            
            setVisible(false);
        }
        
        if (source == closeButton)
        {
            setVisible(false);
        }
        if (source == helpButton)
        {
            // The help page path is resolved against the working directory and passed on as an
            // absolute file path.
            File disp = new File("help" + File.separator + "advanced.htm");
            String strU = disp.getAbsolutePath();
            
            BrowserControl.displayURL(strU);
        }
    }
    
    /**
     * Pressed, dragged, clicked and released all refresh the label from the slider's current
     * value, so the percentage follows the thumb during a drag and settles on the final value
     * after release.
     */
    public void mouseDragged(MouseEvent e) 
    {
        Object source = e.getSource();
        
        if (source instanceof JSlider)
        {
            infoLabel.setText("" + WordTables4.thresholdPrefixAlt + sliderControl.getValue() + "%");
        }
    }
    public void mouseMoved(MouseEvent e) { }
    public void mouseClicked(MouseEvent e) {
        Object source = e.getSource();
        
        if (source instanceof JSlider)
        {
            infoLabel.setText("" + WordTables4.thresholdPrefixAlt + sliderControl.getValue() + "%");
        }
    }
    public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { }
    
    public void mousePressed(MouseEvent e) {
        Object source = e.getSource();
        
        if (source instanceof JSlider)
        {
            infoLabel.setText("" + WordTables4.thresholdPrefixAlt + sliderControl.getValue() + "%");
        }
    }
    public void mouseReleased(MouseEvent e) 
    {
        Object source = e.getSource();
        
        if (source instanceof JSlider)
        {
            infoLabel.setText("" + WordTables4.thresholdPrefixAlt + sliderControl.getValue() + "%");
        }
    }
}
