/*
 * Opens a modal dialog that shows one message's raw text in a read-only text area with both scroll
 * bars. The message is picked by index from the parent scanner's list. The constructor does all
 * the work: it places the dialog near the parent's list window, builds a cut/copy/paste popup,
 * loads the text, then packs and shows the dialog. Because the dialog is modal, the final show
 * call blocks until it closes.
 */
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.DefaultEditorKit;

public class AndyMailSimpleV extends JDialog implements ActionListener {

	AndyMailScanner parentFrame;

	JPanel messagePanel = new JPanel();
	JTextArea messageArea = new JTextArea(25, 50);
	JScrollPane messageScroll;
	int messageToShow = 0;
	Thread runner;

	JPopupMenu popupMenu = new JPopupMenu();
	JMenuItem cutItem = new JMenuItem(new DefaultEditorKit.CutAction());
	JMenuItem copyItem = new JMenuItem(new DefaultEditorKit.CopyAction());
	JMenuItem pasteItem = new JMenuItem(new DefaultEditorKit.PasteAction());


	public AndyMailSimpleV(AndyMailScanner ams, int mess) {

		super(ams, "Message Source", true);
		messageToShow = mess;

		parentFrame = ams;
		// getLocationOnScreen throws if the list window is not showing. The dialog sits 120 right
		// and 100 down from that window's corner, so a list at (50, 40) puts it at (170, 140).
		Point xyPoint = parentFrame.listFrame.getLocationOnScreen();
		int posx = xyPoint.x;
		int posy = xyPoint.y;
		setLocation(posx + 120, posy + 100);

		messagePanel.setLayout(new GridLayout(1, 1));

		pasteItem.setText("Paste");
		cutItem.setText("Cut");
		copyItem.setText("Copy");
		popupMenu.add(cutItem);
		popupMenu.add(copyItem);
		popupMenu.add(pasteItem);
		// Mouse events on the text area go to the listener held by the parent's owner, not to a
		// listener in this class.
		messageArea.addMouseListener(parentFrame.setParent.mainPane);

		runner = null;
		setResizable(true);
		// pack below replaces this size with one worked out from the 25-row, 50-column text area.
		setSize(400, 300);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		messageArea.setLineWrap(false);
		messageArea.setWrapStyleWord(false);

		// messageToShow must be a valid index into emailMessageList, or get throws. The element is
		// cast, so it must be an AndyMailMessage.
		AndyMailMessage currentMessage = (AndyMailMessage) parentFrame.emailMessageList.get(messageToShow);

		messageArea.setAutoscrolls(false);
		messageArea.setEditable(false);
		messageScroll = new JScrollPane(messageArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		messageScroll.getVerticalScrollBar().setUnitIncrement(10);
		messageArea.setText(currentMessage.mainBodyLines);
		// Putting the caret at 0 after setText keeps the view at the start of the message.
		messageArea.setCaretPosition(0);

		messagePanel.add(messageScroll);
		getContentPane().add(messagePanel);

		addWindowListener(new WindowAdapter() {

			// This hides the dialog first, and DISPOSE_ON_CLOSE then disposes it.
			public void windowClosing(WindowEvent we) { setVisible(false); }
		});

		setContentPane(messagePanel);
		pack();
		show();
	}

	public void actionPerformed(ActionEvent e) {

	}
}
