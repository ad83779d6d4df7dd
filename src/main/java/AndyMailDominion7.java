/*
 * Builds and shows the main window of an account-based mail filtering tool: menus, a toolbar, a
 * list of account files, per-account filter checkboxes, word-list text areas and a system tray
 * icon. Nearly every widget and tray menu item sends its events to one AndyMailAccountPanel,
 * mainPane, which reads the state this frame holds: the account list model, the settings object
 * and the text loaded from files under "Text Files". At startup the constructor creates the "Email
 * Accounts" folder if it is missing, loads or creates the serialized settings in "Data/data",
 * fills the list from that folder's file names, and shows the first account's flags before it
 * wires up listeners. refreshAccountList must run before showSelectedSettings, because the second
 * reads the selection and the noAccounts flag that the first sets. loadTextFile and writeTextFile
 * move plain text between the word areas and disk.
 */
import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.DefaultEditorKit;

/**
 * The frame also listens to its own resize events, registered at the very end of the constructor,
 * and uses them to hold a minimum window size.
 */
public class AndyMailDominion7 extends JFrame implements ComponentListener {
    /**
     * Stays null when SystemTray.isSupported() is false; in that case trayIcon is never created
     * either.
     */
    SystemTray theTray;
    int origXPos = 50, origYPos = 50;
    int invisibleX = 50, invisibleY = 50;
    /**
     * Read from or written to "Data/data" in the constructor. After the load block it is never
     * null, because a failed read falls back to a new instance built with (true, 60f).
     */
    AndyMailDominion17 settings;
    /**
     * Holds the text of white.txt as returned by loadTextFile, with every line ending in "\n". It
     * stays empty when the file does not exist yet.
     */
    String whiteText = "";
    String filteredText = ""; //contains a copy of the filtered words for later retrieval
    /**
     * adBookText and favAreaText stay empty when their files are missing. Unlike white.txt and
     * filtered.txt, the constructor does not create these files.
     */
    String adBookText = "";
    String favAreaText = "";
    Process runMrP;
    /**
     * Set to false only while refreshAccountList clears the model, and back to true straight
     * after.
     */
    boolean ableToRefresh = true;
    boolean postieIsRunning = false;
    /**
     * refreshAccountList sets this to true only when the "Email Accounts" listing has zero
     * entries. While it is true, showSelectedSettings skips its file read.
     */
    boolean noAccounts = true;
    /**
     * disabledScanButton is built from the same character expression, so both buttons show the
     * same label. Only this one is placed in the window.
     */
    JButton saveFiltersButton = new JButton(WordTables1.wordText1.substring(29, 30) + WordTables4.wordText8.substring(53, 54) + WordTables2.wordText4.substring(62, 63) + WordTables7.wordText2.substring(34, 35));
    /**
     * This label expression is the same as the first three pieces of newAccountItem's label and
     * the text given to createAccountButton later. Changing one of them leaves the others as they
     * were.
     */
    JButton newAccountButton = new JButton(WordTables0.wordText5.substring(16, 17) + WordTables3.wordText6.substring(39, 40) + WordTables5.wordText2.substring(16, 17));
    /**
     * This expression is the same one used for editMenu's title.
     */
    JButton editAccountButton = new JButton(StatusTexts.wordText7.substring(31, 32) + HelpTexts.wordText0.substring(34, 35) + WordTables3.wordText6.substring(32, 33) + WordTables1.wordText2.substring(12, 13));
    JButton deleteAccountButton = new JButton(WordTables5.wordText3.substring(51, 52) + WordTables6.wordText2.substring(2, 3) + WordTables1.wordText2.substring(31, 32) + HelpTexts.wordText4.substring(17, 18) + WordTables5.wordText6.substring(10, 11) + WordTables2.wordText4.substring(35, 36));
    JButton browseFavButton = new JButton(WordTables3.wordText9.substring(54, 55) + WordTables7.wordText0.substring(35, 36) + WordTables1.wordText8.substring(26, 27) + WordTables3.wordText4.substring(30, 31) + WordTables7.wordText8.substring(22, 23) + WordTables6.wordText2.substring(20, 21));
    /**
     * sendToTrayItem, registerItem and hideButton are built from this same expression. Each copy
     * must be edited separately to keep the labels matching.
     */
    JButton saveSettingsButton = new JButton(StatusTexts.wordText5.substring(24, 25) + WordTables2.wordText6.substring(31, 32) + WordTables0.wordText8.substring(46, 47) + WordTables3.wordText4.substring(34, 35) + WordTables5.wordText2.substring(52, 53) + WordTables4.wordText6.substring(46, 47) + WordTables7.wordText8.substring(38, 39) + WordTables1.wordText4.substring(14, 15));
    JButton disabledScanButton = new JButton(WordTables1.wordText1.substring(29, 30) + WordTables4.wordText8.substring(53, 54) + WordTables2.wordText4.substring(62, 63) + WordTables7.wordText2.substring(34, 35));
    /**
     * The empty-string prefix turns WordTables4.oneScanLabel into a String, whatever its declared
     * type.
     */
    JButton oneScanButton = new JButton("" + WordTables4.oneScanLabel);
    JPopupMenu popupMenu = new JPopupMenu();
    /**
     * These editor-kit actions work on whichever text component has focus, so a single menu serves
     * both word areas and both text fields. The constructor replaces their default names with Cut,
     * Copy and Paste.
     */
    JMenuItem cutItem = new JMenuItem(new DefaultEditorKit.CutAction());
    JMenuItem copyItem = new JMenuItem(new DefaultEditorKit.CopyAction());
    JMenuItem pasteItem = new JMenuItem(new DefaultEditorKit.PasteAction());
    JLabel accountNameLabel = new JLabel("Accounts:");
    JLabel accountSettingLabel = new JLabel("Filters:");
    JLabel saveUsingLabel = new JLabel("Protect using:");
    JLabel favFileLabel = new JLabel("Location of preffered email client:");
    JCheckBox deleteAllBox = new JCheckBox("Delete All");
    JCheckBox featureFilterBox = new JCheckBox("Feature Filter");
    JCheckBox blackWordsBox = new JCheckBox("Black Words");
    JCheckBox whiteWordsBox = new JCheckBox("White Words");
    /**
     * showSelectedSettings sets these three boxes from the account flags useCSV, useSafe and
     * useBuilt, in that order.
     */
    JCheckBox unusedBox1 = new JCheckBox("NOTUSED");
    JCheckBox unusedBox2 = new JCheckBox("NOTUSED");
    JCheckBox unusedBox3 = new JCheckBox("NOTUSED");
    JCheckBox confirmAllBox = new JCheckBox("Confirm All");
    JCheckBox probabilityFilterBox = new JCheckBox("Probability Filter");
    JCheckBox loadMailPrgBox = new JCheckBox("Load Mail Prg");
    JCheckBox loadMrPostmanBox = new JCheckBox("Load MrPostman");
    /**
     * Holds one entry per file name found in "Email Accounts". refreshAccountList rebuilds it from
     * scratch each time it runs.
     */
    DefaultListModel accModel = new DefaultListModel();
    JList accountListArea = new JList(accModel);
    JTextField addBookArea = new JTextField();
    /**
     * Shows the text read from favLocation.txt. The constructor disables it and makes it read-only
     * when settings.loadMP is false.
     */
    JTextField favScroll = new JTextField();
    JTextArea whiteWordArea = new JTextArea(10, 20);
    JTextArea filteredWordArea = new JTextArea(10, 20);
    JScrollPane accScroll = new JScrollPane(accountListArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    JScrollPane whiteScroll = new JScrollPane(whiteWordArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    JScrollPane filteredScroll = new JScrollPane(filteredWordArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    JMenuItem homepageItem = new JMenuItem("" + WordTables4.homepageLabel);
    JMenuItem updateItem = new JMenuItem("" + WordTables4.updateLabel);
    /**
     * helpItem and helpMenu are built from the same character expression, so they carry the same
     * label.
     */
    JMenuItem helpItem = new JMenuItem(WordTables2.wordText3.substring(17, 18) + WordTables4.wordText2.substring(67, 68) + StatusTexts.wordText4.substring(85, 86) + WordTables0.wordText6.substring(27, 28));
    JMenuItem aboutItem = new JMenuItem(WordTables5.wordText1.substring(64, 65) + WordTables2.wordText6.substring(33, 34) + WordTables7.wordText2.substring(15, 16) + WordTables1.wordText2.substring(16, 17) + WordTables3.wordText8.substring(55, 56));
    JMenu helpMenu = new JMenu(WordTables2.wordText3.substring(17, 18) + WordTables4.wordText2.substring(67, 68) + StatusTexts.wordText4.substring(85, 86) + WordTables0.wordText6.substring(27, 28));
    JMenuItem newAccountItem = new JMenuItem(WordTables0.wordText5.substring(16, 17) + WordTables3.wordText6.substring(39, 40) + WordTables5.wordText2.substring(16, 17) + StatusTexts.wordText9.substring(77, 78) + WordTables4.wordText5.substring(81, 82) + WordTables5.wordText6.substring(14, 15) + WordTables6.wordText8.substring(8, 9) + WordTables1.wordText2.substring(24, 25) + WordTables2.wordText8.substring(55, 56) + HelpTexts.wordText2.substring(5, 6) + WordTables3.wordText2.substring(13, 14));
    JMenuItem sendToTrayItem = new JMenuItem(StatusTexts.wordText5.substring(24, 25) + WordTables2.wordText6.substring(31, 32) + WordTables0.wordText8.substring(46, 47) + WordTables3.wordText4.substring(34, 35) + WordTables5.wordText2.substring(52, 53) + WordTables4.wordText6.substring(46, 47) + WordTables7.wordText8.substring(38, 39) + WordTables1.wordText4.substring(14, 15));
    JMenuItem exitItem = new JMenuItem(WordTables5.wordText3.substring(52, 53) + WordTables3.wordText8.substring(45, 46) + HelpTexts.wordText6.substring(13, 14) + WordTables1.wordText8.substring(3, 4));
    JMenu fileMenu = new JMenu(WordTables7.wordText7.substring(52, 53) + WordTables3.wordText2.substring(29, 30) + WordTables6.wordText4.substring(66, 67) + WordTables0.wordText0.substring(2, 3));
    JMenuItem wordListsItem = new JMenuItem(WordTables1.wordText9.substring(34, 35) + WordTables2.wordText2.substring(17, 18) + HelpTexts.wordText4.substring(6, 7) + WordTables6.wordText2.substring(20, 21) + WordTables4.wordText2.substring(37, 38) + StatusTexts.wordText9.substring(78, 79) + WordTables5.wordText3.substring(13, 14) + WordTables7.wordText4.substring(67, 68) + HelpTexts.wordText6.substring(58, 59) + WordTables6.wordText2.substring(9, 10) + WordTables4.wordText0.substring(51, 52) + StatusTexts.wordText9.substring(77, 78) + WordTables1.wordText1.substring(37, 38) + HelpTexts.wordText2.substring(8, 9) + WordTables4.wordText6.substring(20, 21) + WordTables2.wordText8.substring(4, 5));
    JMenuItem instMrP = new JMenuItem("Install MrPostman");
    JMenuItem cutM = new JMenuItem(new DefaultEditorKit.CutAction());
    JMenuItem copyM = new JMenuItem(new DefaultEditorKit.CopyAction());
    JMenuItem pasteM = new JMenuItem(new DefaultEditorKit.PasteAction());
    JMenu editMenu = new JMenu(StatusTexts.wordText7.substring(31, 32) + HelpTexts.wordText0.substring(34, 35) + WordTables3.wordText6.substring(32, 33) + WordTables1.wordText2.substring(12, 13));
    /**
     * The first four pieces match scanAllButton's text, and the rest matches the tail of
     * newAccountItem's expression plus one more character.
     */
    JMenuItem scanAllItem = new JMenuItem(WordTables5.wordText9.substring(5, 6) + WordTables0.wordText8.substring(13, 14) + WordTables2.wordText0.substring(45, 46) + WordTables1.wordText4.substring(37, 38) + StatusTexts.wordText9.substring(77, 78) + WordTables4.wordText5.substring(81, 82) + WordTables5.wordText6.substring(14, 15) + WordTables6.wordText8.substring(8, 9) + WordTables1.wordText2.substring(24, 25) + WordTables2.wordText8.substring(55, 56) + HelpTexts.wordText2.substring(5, 6) + WordTables3.wordText2.substring(13, 14) + WordTables3.wordText4.substring(41, 42));
    JMenuItem thresholdItem = new JMenuItem(WordTables3.wordText3.substring(24, 25) + WordTables7.wordText2.substring(38, 39) + WordTables0.wordText6.substring(10, 11) + StatusTexts.wordText8.substring(14, 15) + WordTables4.wordText4.substring(57, 58) + WordTables6.wordText6.substring(5, 6) + HelpTexts.wordText4.substring(38, 39));
    JMenuItem registerItem = new JMenuItem(StatusTexts.wordText5.substring(24, 25) + WordTables2.wordText6.substring(31, 32) + WordTables0.wordText8.substring(46, 47) + WordTables3.wordText4.substring(34, 35) + WordTables5.wordText2.substring(52, 53) + WordTables4.wordText6.substring(46, 47) + WordTables7.wordText8.substring(38, 39) + WordTables1.wordText4.substring(14, 15));
    JMenuItem sendTray = new JMenuItem("Send to Tray");
    JMenuItem resetLearning = new JMenuItem("Reset Knowledge Base");
    JMenu toolsMenu = new JMenu(WordTables1.wordText5.substring(5, 6) + WordTables6.wordText2.substring(23, 24) + WordTables4.wordText0.substring(54, 55) + HelpTexts.wordText6.substring(18, 19) + WordTables3.wordText4.substring(41, 42));
    /**
     * Its starting state follows settings.showFilteredText. When it is unchecked, the
     * filtered-words area shows a placeholder instead of the loaded words.
     */
    JCheckBox showFilteredBox = new JCheckBox("");
    JMenu viewMenu = new JMenu("");
    JMenuBar menuBar = new JMenuBar();
    /**
     * These paths are relative to the working directory, so the icons appear only when the program
     * starts from the folder that holds "help". Toolkit.getImage does not throw when the file is
     * missing.
     */
    Image mainIcon = Toolkit.getDefaultToolkit().getImage("help" + File.separator + "mainicon.gif");
    Image mainIconW = Toolkit.getDefaultToolkit().getImage("help" + File.separator + "mainiconW.gif");
    ImageIcon helpIcon = new ImageIcon("help" + File.separator + "i1.gif");
    ImageIcon scanAllIcon = new ImageIcon("help" + File.separator + "i2.gif");
    ImageIcon editWordListsIcon = new ImageIcon("help" + File.separator + "i3.gif");
    ImageIcon newAccountIcon = new ImageIcon("help" + File.separator + "i4.gif");
    ImageIcon hideIcon = new ImageIcon("help" + File.separator + "i5.gif");
    ImageIcon trayHideIcon = new ImageIcon("help" + File.separator + "hideicon.gif");
    JButton helpButton = new JButton(helpIcon);
    JButton editWordListsButton = new JButton(editWordListsIcon);
    JButton hideButton = new JButton(hideIcon);
    JButton scanAllButton = new JButton(scanAllIcon);
    JButton trayButton = new JButton(trayHideIcon);
    JButton pasteButtonT = new JButton(new DefaultEditorKit.PasteAction());
    JButton cutButtonT = new JButton(new DefaultEditorKit.CutAction());
    JButton copyButtonT = new JButton(new DefaultEditorKit.CopyAction());
    JButton createAccountButton = new JButton(newAccountIcon);
    JToolBar toolBar = new JToolBar();
    /**
     * Created during field initialization, before the constructor body runs. Fields declared after
     * this line are still null while AndyMailAccountPanel's constructor runs. It receives nearly
     * every listener registration and becomes the content pane.
     */
    AndyMailAccountPanel mainPane = new AndyMailAccountPanel(this);
    /**
     * A GridBagLayout grid that holds the account list, the account buttons, the filter checkboxes
     * and the mail-client location controls.
     */
    JPanel holdingPane = new JPanel();
    /**
     * An AWT PopupMenu rather than a Swing one, because TrayIcon takes only an AWT menu.
     */
    PopupMenu trayPopup = new PopupMenu();
    MenuItem trayExit = new MenuItem("Exit");
    MenuItem trayMaximize = new MenuItem("Maximize");
    MenuItem trayScan = new MenuItem("Scan");
    MenuItem trayHome = new MenuItem("Home");
    TrayIcon trayIcon;

    /**
     * Steps run in a fixed order: size and tray, folders and settings, account list, text files,
     * listeners, menus, grid layout, toolbar, look-and-feel, then showing the frame. The account
     * list is filled and its first entry shown before the selection listener is attached.
     */
    public AndyMailDominion7() {
        super("MailDominion");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        // With a 640-pixel-wide screen the frame becomes 640x300; with a 1280-pixel-wide screen it
        // becomes 750x300.
        if (screenDim.width < 700) {
            setSize(screenDim.width, 300);          //Set size and location.  Small screen settings first.
        } else {
            setSize(750, 300);
        }
        setLocation(50, 50);
        setIconImage(mainIcon);
        if (SystemTray.isSupported()) {
            theTray = SystemTray.getSystemTray();
            // All four tray items report to mainPane, which tells them apart by their source or
            // label.
            trayExit.addActionListener(mainPane);
            trayMaximize.addActionListener(mainPane);
            trayScan.addActionListener(mainPane);
            trayHome.addActionListener(mainPane);
            trayPopup.add(trayScan);
            trayPopup.add(trayHome);
            trayPopup.add(trayMaximize);
            trayPopup.add(trayExit);
            trayIcon = new TrayIcon(mainIcon, "MailDominion", trayPopup);
            trayIcon.setImageAutoSize(true);
            trayIcon.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Only a double click with the left button restores the window. Single clicks
                    // do nothing here, and the TrayIcon itself opens trayPopup on its own trigger.
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        if (e.getClickCount() == 2) {
                            mainPane.restoreApp();
                        }
                    }
                }
            });
            // If the tray refuses the icon, a message goes to standard output and startup carries
            // on without a tray icon.
            try {
                theTray.add(trayIcon);
            } catch (AWTException e) {
                System.out.println("TrayIcon could not be added.");
            }
        }
        trayButton.setText("Tray");
        disabledScanButton.setEnabled(false);
        // Created before refreshAccountList so that list() returns an array instead of null. The
        // result of mkdir is not checked; if creation fails, refreshAccountList shows a directory
        // error instead.
        File accfolder = new File("Email Accounts");
        if (accfolder.exists() == false) {
            accfolder.mkdir();
        }
        // Settings are read back as one serialized AndyMailDominion17. settings is assigned only
        // when that read succeeds; an unreadable file starts from the first run's defaults.
        boolean prefExists = new File("Data" + File.separator + "data").exists();
        if (prefExists) {
            try (FileInputStream inFile = new FileInputStream("Data" + File.separator + "data")) {
                ObjectInputStream inObject = new ObjectInputStream(inFile);
                settings = (AndyMailDominion17) inObject.readObject();
                inObject.close();
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
            } catch (ClassNotFoundException e) {
                JOptionPane.showMessageDialog(this, "Error: " + e, "Error", JOptionPane.WARNING_MESSAGE);
            }
            if (settings == null) {
                settings = new AndyMailDominion17(true, 60f);
            }
        } else {
            // On first run the defaults are written at once, so the next start takes the load
            // path. The write needs the "Data" folder to exist; if the write fails, a dialog
            // appears and the in-memory defaults are still used.
            float percToSend = 60f;
            settings = new AndyMailDominion17(true, percToSend);
            try {
                FileOutputStream fileOut = new FileOutputStream("Data" + File.separator + "data");
                ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
                obOut.writeObject(settings);
                obOut.close();
            } catch (IOException ioe) {
                JOptionPane.showMessageDialog(null, "Error: " + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
            }
        }
        // Runs on every start, after settings is known to be non-null.
        settings.incrementHitCount();
        // The box starts checked and is unchecked only when the saved settings say loadMP is
        // false.
        loadMailPrgBox.setSelected(true);
        if (!settings.loadMP) {
            favScroll.setEnabled(false);
            favScroll.setEditable(false);
            loadMailPrgBox.setSelected(false);
        }
        // This must come before the selection and showSelectedSettings, which read the model and
        // noAccounts.
        refreshAccountList();
        accountListArea.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The first entry is selected before mainPane is attached as a listener, so this selection
        // is not reported to it; the next call shows the settings directly. On an empty model,
        // index 0 is out of range and JList ignores it.
        accountListArea.setSelectedIndex(0);
        accountListArea.addListSelectionListener(mainPane);
        showSelectedSettings();
        // madeFirstAccount is set only when at least one account file exists.
        if (!accModel.isEmpty()) {
            mainPane.madeFirstAccount = true;
        }
        accountListArea.setMinimumSize(new Dimension(400, 400));
        accountListArea.setSize(400, 400);                                  //Set up fonts, clipboard, read in saved files, and add listeners to all widgets.
        pasteItem.setText("Paste");
        cutItem.setText("Cut");
        copyItem.setText("Copy");
        // This context menu is not part of the frame's component tree, so it gets its own
        // updateComponentTreeUI call when the look-and-feel changes.
        popupMenu.add(cutItem);
        popupMenu.add(copyItem);
        popupMenu.add(pasteItem);
        pasteItem.setFont(whiteWordArea.getFont());
        copyItem.setFont(whiteWordArea.getFont());
        cutItem.setFont(whiteWordArea.getFont());
        pasteItem.setBackground(Color.white);
        copyItem.setBackground(Color.white);
        cutItem.setBackground(Color.white);
        // An existing white.txt is loaded. A missing one is created empty so it exists on later
        // runs. Creating it fails with a dialog if the "Text Files" folder is missing, and
        // whiteText then stays empty.
        boolean tryText = new File("Text Files" + File.separator + "white.txt").exists();
        if (tryText) {
            whiteText = loadTextFile("Text Files" + File.separator + "white.txt");
        } else {
            try {
                FileWriter fw = new FileWriter(new File("Text Files" + File.separator + "white.txt"));
                fw.close();
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "The following error has occured:\n" + e, "IO Error", JOptionPane.WARNING_MESSAGE);
            }
        }
        // filtered.txt follows the same load-or-create rule as white.txt.
        tryText = new File("Text Files" + File.separator + "filtered.txt").exists();
        if (tryText) {
            filteredText = loadTextFile("Text Files" + File.separator + "filtered.txt");
        } else {
            try {
                FileWriter fw = new FileWriter(new File("Text Files" + File.separator + "filtered.txt"));
                fw.close();
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "The following error has occured:\n" + e, "IO Error", JOptionPane.WARNING_MESSAGE);
            }
        }
        // When the address-book and mail-client location files are absent they are only skipped,
        // never created.
        tryText = new File("Text Files" + File.separator + "adBookLocation.txt").exists();
        if (tryText) {
            adBookText = loadTextFile("Text Files" + File.separator + "adBookLocation.txt");
        }
        tryText = new File("Text Files" + File.separator + "favLocation.txt").exists();
        if (tryText) {
            favAreaText = loadTextFile("Text Files" + File.separator + "favLocation.txt");
        }
        whiteWordArea.setText(whiteText);
        // filteredText keeps the loaded words even when the area shows only the placeholder.
        if (settings.showFilteredText) {
            filteredWordArea.setText(filteredText);
            showFilteredBox.setSelected(true);
        } else {
            filteredWordArea.setText("(filtered words are hidden)");
            showFilteredBox.setSelected(false);
        }
        addBookArea.setText(adBookText);
        favScroll.setText(favAreaText);
        // Mouse, key, focus, item and action events all go to mainPane. A click on a checkbox
        // fires both an ItemEvent and an ActionEvent, so each box registered with both listeners
        // reaches mainPane twice per click.
        whiteWordArea.addMouseListener(mainPane);
        filteredWordArea.addMouseListener(mainPane);
        addBookArea.addMouseListener(mainPane);
        favScroll.addMouseListener(mainPane);
        favScroll.addFocusListener(mainPane);
        favScroll.addActionListener(mainPane);
        loadMailPrgBox.addItemListener(mainPane);
        sendTray.addActionListener(mainPane);
        resetLearning.addActionListener(mainPane);
        homepageItem.addActionListener(mainPane);
        updateItem.addActionListener(mainPane);
        oneScanButton.addActionListener(mainPane);
        newAccountItem.addActionListener(mainPane);
        sendToTrayItem.addActionListener(mainPane);
        exitItem.addActionListener(mainPane);
        instMrP.addActionListener(mainPane);
        scanAllItem.addActionListener(mainPane);
        thresholdItem.addActionListener(mainPane);
        showFilteredBox.addActionListener(mainPane);
        showFilteredBox.addItemListener(mainPane);
        helpItem.addActionListener(mainPane);
        aboutItem.addActionListener(mainPane);
        registerItem.addActionListener(mainPane);
        wordListsItem.addActionListener(mainPane);
        editWordListsButton.addActionListener(mainPane);
        newAccountButton.addActionListener(mainPane);
        hideButton.addActionListener(mainPane);
        editAccountButton.addActionListener(mainPane);
        deleteAccountButton.addActionListener(mainPane);
        browseFavButton.addActionListener(mainPane);
        saveSettingsButton.addActionListener(mainPane);
        disabledScanButton.addActionListener(mainPane);
        saveFiltersButton.addActionListener(mainPane);
        deleteAllBox.addActionListener(mainPane);
        deleteAllBox.addItemListener(mainPane);
        featureFilterBox.addActionListener(mainPane);
        featureFilterBox.addItemListener(mainPane);
        blackWordsBox.addActionListener(mainPane);
        blackWordsBox.addItemListener(mainPane);
        whiteWordsBox.addActionListener(mainPane);
        whiteWordsBox.addItemListener(mainPane);
        unusedBox1.addActionListener(mainPane);
        unusedBox1.addItemListener(mainPane);
        unusedBox2.addActionListener(mainPane);
        unusedBox2.addItemListener(mainPane);
        unusedBox3.addActionListener(mainPane);
        unusedBox3.addItemListener(mainPane);
        confirmAllBox.addActionListener(mainPane);
        confirmAllBox.addItemListener(mainPane);
        probabilityFilterBox.addActionListener(mainPane);
        probabilityFilterBox.addItemListener(mainPane);
        whiteWordArea.addKeyListener(mainPane);
        filteredWordArea.addKeyListener(mainPane);
        scanAllButton.addActionListener(mainPane);
        scanAllButton.setBorder(BorderFactory.createRaisedBevelBorder());
        helpButton.addActionListener(mainPane);
        helpButton.setBorder(BorderFactory.createRaisedBevelBorder());
        accScroll.setBorder(BorderFactory.createLoweredBevelBorder());
        favScroll.setBorder(BorderFactory.createLoweredBevelBorder());
        whiteScroll.setBorder(BorderFactory.createLoweredBevelBorder());
        filteredScroll.setBorder(BorderFactory.createLoweredBevelBorder());
        addBookArea.setBorder(BorderFactory.createLoweredBevelBorder());
        holdingPane.setBorder(BorderFactory.createLoweredBevelBorder());
        mainPane.setBorder(BorderFactory.createEtchedBorder());
        // The tools menu holds scan-all, send-to-tray, reset-knowledge-base and threshold items,
        // in that order.
        toolsMenu.add(scanAllItem);
        toolsMenu.add(sendTray);
        toolsMenu.add(resetLearning);
        toolsMenu.add(thresholdItem);
        // A checkbox used directly as a menu entry, with a white background to match the menu
        // items.
        viewMenu.add(showFilteredBox);
        showFilteredBox.setBackground(Color.white);
        cutM.setText("Cut");
        copyM.setText("Copy");
        pasteM.setText("Paste"); 
        helpMenu.add(helpItem);
        helpMenu.add(aboutItem);
        helpMenu.add(homepageItem);
        helpMenu.add(registerItem);
        fileMenu.add(newAccountItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        editMenu.add(wordListsItem);
        // Menus appear left to right as File, Edit, Tools, Help.
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);
        // One constraints object is reused for every cell. buildConstraints resets only position,
        // span and weights, so fill, anchor and insets carry over from the last assignment and
        // must be set again wherever a cell needs different values.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        mainPane.setLayout(new BorderLayout());
        holdingPane.setLayout(gridbag);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // Only this cell and the two 15-weight checkboxes give columns any x-weight. Extra width
        // is therefore split 105:15:15 across columns 0, 2 and 4; widening by 135 pixels gives the
        // account list column about 105 of them.
        buildConstraints(constraints, 0, 0, 1, 1, 105, 10);
        gridbag.setConstraints(accountNameLabel, constraints);
        holdingPane.add(accountNameLabel);
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so these header labels extend to
        // the end of row 0.
        buildConstraints(constraints, 2, 0, 0, 1, 0, 0);
        gridbag.setConstraints(accountSettingLabel, constraints);
        holdingPane.add(accountSettingLabel);
        buildConstraints(constraints, 4, 0, 0, 1, 0, 0);
        gridbag.setConstraints(saveUsingLabel, constraints);
        holdingPane.add(saveUsingLabel);
        constraints.fill = GridBagConstraints.BOTH;
        // The account list fills column 0 across rows 1 to 5 and stretches both ways in its cells.
        buildConstraints(constraints, 0, 1, 1, 5, 0, 0);
        gridbag.setConstraints(accScroll, constraints);
        holdingPane.add(accScroll);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // The account buttons in column 1 get 5 pixels of left inset and 25 of right, which sets
        // them apart from the checkboxes in column 2. Each checkbox cell resets the insets to
        // zero.
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0, 5, 0, 25);
        editAccountButton.setBorder(BorderFactory.createRaisedBevelBorder());
        buildConstraints(constraints, 1, 1, 1, 1, 0, 0);
        gridbag.setConstraints(newAccountButton, constraints);
        holdingPane.add(newAccountButton);
        constraints.insets = new Insets(0, 0, 0, 0);
        // Each of rows 0 to 5 gets weighty 10 from one of its cells, so extra height is shared
        // evenly among the rows.
        buildConstraints(constraints, 2, 1, 1, 1, 15, 10);
        gridbag.setConstraints(deleteAllBox, constraints);
        holdingPane.add(deleteAllBox);
        buildConstraints(constraints, 4, 1, 1, 1, 15, 0);
        gridbag.setConstraints(whiteWordsBox, constraints);
        holdingPane.add(whiteWordsBox);
        constraints.insets = new Insets(0, 5, 0, 25);
        newAccountButton.setBorder(BorderFactory.createRaisedBevelBorder());
        buildConstraints(constraints, 1, 2, 1, 1, 15, 10);
        gridbag.setConstraints(editAccountButton, constraints);
        holdingPane.add(editAccountButton);
        constraints.insets = new Insets(0, 0, 0, 0);
        buildConstraints(constraints, 2, 2, 1, 1, 0, 0);
        gridbag.setConstraints(blackWordsBox, constraints);
        holdingPane.add(blackWordsBox);
        buildConstraints(constraints, 3, 2, 1, 1, 0, 0);
        gridbag.setConstraints(probabilityFilterBox, constraints);
        holdingPane.add(probabilityFilterBox);
        constraints.insets = new Insets(0, 5, 0, 25);
        deleteAccountButton.setBorder(BorderFactory.createRaisedBevelBorder());
        buildConstraints(constraints, 1, 3, 1, 1, 0, 10);
        gridbag.setConstraints(deleteAccountButton, constraints);
        holdingPane.add(deleteAccountButton);
        constraints.insets = new Insets(0, 5, 0, 25);
        editAccountButton.setBorder(BorderFactory.createRaisedBevelBorder());
        buildConstraints(constraints, 1, 4, 1, 1, 0, 10);
        gridbag.setConstraints(oneScanButton, constraints);
        holdingPane.add(oneScanButton);
        constraints.insets = new Insets(0, 0, 0, 0);
        constraints.insets = new Insets(0, 0, 0, 0);
        buildConstraints(constraints, 4, 2, 1, 1, 0, 0);
        gridbag.setConstraints(confirmAllBox, constraints);
        holdingPane.add(confirmAllBox);
        constraints.insets = new Insets(0, 5, 0, 25);
        saveFiltersButton.setBorder(BorderFactory.createRaisedBevelBorder());
        buildConstraints(constraints, 5, 2, 1, 1, 0, 0);
        gridbag.setConstraints(saveFiltersButton, constraints);
        holdingPane.add(saveFiltersButton);
        constraints.insets = new Insets(0, 0, 0, 0);
        // The label spans columns 2 to 4 on row 4 and is anchored south, so it sits just above the
        // location field on row 5.
        constraints.anchor = GridBagConstraints.SOUTH;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        buildConstraints(constraints, 2, 4, 3, 1, 0, 0);
        gridbag.setConstraints(favFileLabel, constraints);
        holdingPane.add(favFileLabel);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // On row 5 the location field spans columns 2 and 3, the browse button takes column 4 and
        // the Load Mail Prg box takes column 5.
        buildConstraints(constraints, 2, 5, 2, 1, 0, 0);
        gridbag.setConstraints(favScroll, constraints);
        holdingPane.add(favScroll);
        buildConstraints(constraints, 5, 5, 1, 1, 0, 0);
        gridbag.setConstraints(loadMailPrgBox, constraints);
        holdingPane.add(loadMailPrgBox);
        constraints.insets = new Insets(0, 5, 0, 25);
        browseFavButton.setBorder(BorderFactory.createRaisedBevelBorder());
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        buildConstraints(constraints, 4, 5, 1, 1, 0, 10);
        gridbag.setConstraints(browseFavButton, constraints);
        holdingPane.add(browseFavButton);
        constraints.anchor = GridBagConstraints.NORTHWEST;
        // The toolbar buttons were built with icons; giving them text as well makes each show
        // both.
        createAccountButton.setText(WordTables0.wordText5.substring(16, 17) + WordTables3.wordText6.substring(39, 40) + WordTables5.wordText2.substring(16, 17));
        scanAllButton.setText(WordTables5.wordText9.substring(5, 6) + WordTables0.wordText8.substring(13, 14) + WordTables2.wordText0.substring(45, 46) + WordTables1.wordText4.substring(37, 38));
        helpButton.setText(WordTables2.wordText3.substring(17, 18) + StatusTexts.wordText2.substring(50, 51) + WordTables5.wordText4.substring(76, 77) + WordTables3.wordText0.substring(31, 32));
        hideButton.setText(StatusTexts.wordText5.substring(24, 25) + WordTables2.wordText6.substring(31, 32) + WordTables0.wordText8.substring(46, 47) + WordTables3.wordText4.substring(34, 35) + WordTables5.wordText2.substring(52, 53) + WordTables4.wordText6.substring(46, 47) + WordTables7.wordText8.substring(38, 39) + WordTables1.wordText4.substring(14, 15));
        editWordListsButton.setText(WordTables4.wordText3.substring(51, 52) + WordTables3.wordText8.substring(38, 39) + HelpTexts.wordText2.substring(14, 15) + WordTables7.wordText4.substring(21, 22) + WordTables1.wordText0.substring(29, 30));
        createAccountButton.addActionListener(mainPane);
        trayButton.addActionListener(mainPane);
        // Non-focusable toolbar buttons leave keyboard focus in the text component, so the
        // editor-kit cut, copy and paste actions still act on it.
        createAccountButton.setFocusable(false);
        scanAllButton.setFocusable(false);
        editWordListsButton.setFocusable(false);
        helpButton.setFocusable(false);
        trayButton.setFocusable(false);
        createAccountButton.setToolTipText("Create a new account");
        scanAllButton.setToolTipText("Scan all accounts");
        editWordListsButton.setToolTipText("Edit word lists");
        trayButton.setToolTipText("Hide Maildominion in Tray");
        oneScanButton.setToolTipText("Scan highlighted account only");
        toolBar.add(createAccountButton);
        toolBar.add(scanAllButton);
        toolBar.add(editWordListsButton);
        toolBar.add(trayButton);
        toolBar.add(helpButton);
        // The button starts disabled, and showSelectedSettings disables it again after every
        // account load.
        saveFiltersButton.setEnabled(false);
        // mainPane uses BorderLayout, with the toolbar at the top and the grid filling the rest.
        mainPane.add("North", toolBar);
        mainPane.add("Center", holdingPane);
        setContentPane(mainPane);
        // The window monitor gets both the frame and the panel; it is registered alongside
        // EXIT_ON_CLOSE.
        AndyMailWindowMonitor amwm = new AndyMailWindowMonitor(this, mainPane);
        addWindowListener(amwm);
        // The system look-and-feel is applied after all components exist, so the component tree is
        // refreshed here. If it cannot be loaded, the exceptions are ignored and the default look
        // stays.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            SwingUtilities.updateComponentTreeUI(this);
            SwingUtilities.updateComponentTreeUI(popupMenu);
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException inse) {
        } catch (IllegalAccessException ille) {
        } catch (UnsupportedLookAndFeelException unse) {
        }
        // Registered after all the constructor's setSize calls, just before the frame becomes
        // visible.
        addComponentListener(this);
        setVisible(true);
    }

    /**
     * Sets only the grid cell (gx, gy), the span (gw by gh) and the weights (wx, wy) on the shared
     * constraints object. The caller must then pass it to gridbag.setConstraints before adding the
     * component.
     */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;

    }

    /**
     * Rebuilds the list model from the file names in "Email Accounts" and sets noAccounts. The
     * listListenerNotDisabled flag on mainPane is held false while entries are added and set to
     * true once the loop ends.
     */
    public void refreshAccountList() {
        noAccounts = false;
        ableToRefresh = false;
        // ableToRefresh is false only during this clear.
        accModel.removeAllElements();
        ableToRefresh = true;
        File accountDir = new File("Email Accounts");
        String[] accountChildren;
        String accountFilename;
        accountChildren = accountDir.list();
        // With an empty folder, noAccounts is set to true and the panel flag is set to true right
        // away, because the adding loop below never runs.
        if (accountChildren != null && accountChildren.length == 0) {
            noAccounts = true;
            mainPane.listListenerNotDisabled = true;
        }
        // A null listing means the folder is missing or unreadable. The model stays empty and
        // noAccounts stays false.
        if (accountChildren == null) {
            JOptionPane.showMessageDialog(this, "Directory " + accountDir + " does not exist", "Directory Structure Error", JOptionPane.WARNING_MESSAGE);
        } else {
            // Entries go in the order File.list returns, which is not guaranteed to be sorted.
            // Each name is inserted at index i, so an array of names a and b becomes entries 0 and
            // 1.
            for (int i = 0; i < accountChildren.length; i++) {
                mainPane.listListenerNotDisabled = false;
                accountFilename = accountChildren[i];
                accModel.add(i, accountFilename);
            }
            mainPane.listListenerNotDisabled = true;
        }
    }

    /**
     * The selected list entry is used as a file name under "Email Accounts". The file is read as
     * one serialized AndyMailAccount, and each of its nine boolean flags is copied onto one
     * checkbox. Read and cast errors show a dialog and leave the boxes as they were.
     */
    public void showSelectedSettings() {                                                         //Retrieve name of currently selected account and show settings for it.
        if (!noAccounts) {
            String filename = (String) accountListArea.getSelectedValue();
            try (FileInputStream inFile = new FileInputStream("Email Accounts" + File.separator + filename)) {
                ObjectInputStream inObject = new ObjectInputStream(inFile);
                AndyMailAccount selectedAccount = (AndyMailAccount) inObject.readObject();
                // Flag-to-box mapping: delAll to Delete All, andyBay to Feature Filter, useWhite
                // to White Words, useFil to Black Words, showConfirm to Confirm All and useBayes
                // to Probability Filter.
                if (selectedAccount.delAll) {
                    deleteAllBox.setSelected(true);
                } else {
                    deleteAllBox.setSelected(false);
                }
                if (selectedAccount.andyBay) {
                    featureFilterBox.setSelected(true);
                } else {
                    featureFilterBox.setSelected(false);
                }
                if (selectedAccount.useWhite) {
                    whiteWordsBox.setSelected(true);
                } else {
                    whiteWordsBox.setSelected(false);
                }
                if (selectedAccount.useFil) {
                    blackWordsBox.setSelected(true);
                } else {
                    blackWordsBox.setSelected(false);
                }
                if (selectedAccount.useCSV) {
                    unusedBox1.setSelected(true);
                } else {
                    unusedBox1.setSelected(false);
                }
                if (selectedAccount.useSafe) {
                    unusedBox2.setSelected(true);
                } else {
                    unusedBox2.setSelected(false);
                }
                if (selectedAccount.useBuilt) {
                    unusedBox3.setSelected(true);
                } else {
                    unusedBox3.setSelected(false);
                }
                if (selectedAccount.showConfirm) {
                    confirmAllBox.setSelected(true);
                } else {
                    confirmAllBox.setSelected(false);
                }
                if (selectedAccount.useBayes) {
                    probabilityFilterBox.setSelected(true);
                } else {
                    probabilityFilterBox.setSelected(false);
                }
                // The save-filters button is disabled after every account load, whatever the
                // flags were.
                saveFiltersButton.setEnabled(false);
                repaint();
                inObject.close();
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
            } catch (ClassNotFoundException e) {
                JOptionPane.showMessageDialog(this, "Error: " + e, "Error", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    /**
     * Reads the file line by line with readLine and joins the lines, each followed by "\n". A file
     * holding "a" and "b" on separate lines returns "a\nb\n", whether or not the last line had a
     * line break.
     */
    public String loadTextFile(String location) {
        String inString = "";
        String returnString = "";
        boolean endText = false;
        try {
            FileReader fr = new FileReader(location);
            BufferedReader in = new BufferedReader(fr);
            do {
                inString = in.readLine();
                if (inString == null) {
                    endText = true;
                } else {
                    returnString = returnString + inString + "\n";
                }
            } while (endText == false);
            in.close();
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(this, "The following error has occured:\n" + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
        }
        return returnString;
    }

    /**
     * Replaces the file's contents with outString, written character by character with no
     * line-ending conversion. After one save and load, a text like "a" becomes "a\n"; saving and
     * loading that again gives "a\n" each time.
     */
    public void writeTextFile(String outString, String location) {
        try {
            FileWriter fw = new FileWriter(location);
            BufferedWriter out = new BufferedWriter(fw);
            char letterOfString;
            for (int i = 0; i < outString.length(); i++) {
                letterOfString = outString.charAt(i);
                out.write(letterOfString);
            }
            out.close();
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(this, "The following error has occured:\n" + ioe, "IO Error", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * The frame is built on the Swing event thread, as Swing requires. The splash shows over it
     * for three seconds.
     */
    public static void main(String[] arguments) {
        SwingUtilities.invokeLater( // For thread safety
                new Runnable() {
            public void run() {
                // The intro window is created after the main frame, which passes its constructor a
                // fully built, already visible frame.
                final AndyMailIntroWindow intro = new AndyMailIntroWindow(new AndyMailDominion7());
                Timer introTimer = new Timer(3000, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        intro.dispose();
                    }
                });
                // The timer fires only once, so dispose is called once, 3000 ms after start.
                introTimer.setRepeats(false);
                introTimer.start();
            }
        });
    }

    @Override
    public void componentHidden(ComponentEvent e) {
    }

    @Override
    public void componentMoved(ComponentEvent e) {
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // The size is copied once, before any setSize call, so every check below tests the size
        // the user produced. A frame resized to 500x300 becomes 550x300; one resized to 800x200
        // becomes 800x240.
        Dimension newSize = new Dimension(getSize());
        if (newSize.width < 550 && newSize.height < 240) {
            setSize(550, 240);
        }
        if (newSize.width < 550) {
            setSize(550, newSize.height);
        }
        if (newSize.height < 240) {
            setSize(newSize.width, 240);
        }
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }
}
