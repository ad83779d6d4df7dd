/*
 * Runs a background spam scan over the stored POP3 accounts and shows its progress in a small
 * dialog. The constructor builds the dialog and disables the parent's scan controls, checkAccounts
 * starts run on a new thread, and run loads the good and bad knowledge-base tables. For each
 * account file, or only the selected one, run then connects, logs in with APOP or USER/PASS,
 * downloads every message with RETR, builds one row of widgets per message, scores all messages
 * once the last one arrives, may show a confirmation dialog, sends DELE for those flagged as spam
 * and ends with QUIT. Parallel lists hold each message and its widgets at the same index and are
 * cleared after every account. The cancel button steers run through okToScan, okToDelete gates the
 * deletions, and the parent's scan controls are enabled again when the pass ends.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Serves as the Runnable for the scan thread and as the listener for every per-message Read
 * button.
 */
public final class AndyMailScanner extends JDialog implements Runnable, ActionListener {
    Random randomSeed;
    long currentHeap;
    boolean loadMailProg;
    boolean needToRedo = false;
    boolean okToNull = false;
    /**
     * Port for the current account; it falls back to 110 when the account's port text does not
     * parse or lies outside 0 to 65535.
     */
    int port;
    
    /**
     * Knowledge-base tables read from the Hash Tables folder at the start of run and passed to
     * each message's spam check; both are set to null when the run ends.
     */
    AndyMailTable goodHash;
    AndyMailTable badHash;
    
    AndyMailMessage workingMessage;
    AndyMailScannerWindowMonitor amswm;    
    String popErrorMessage;
    
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    JProgressBar downloadBar = new JProgressBar(0, 2);
    
    /**
     * Parallel lists: for server message number n, index n-1 in each list holds that message and
     * its row's widgets, so the lists must grow together and be cleared together, as the finally
     * block in run does.
     */
    ArrayList fromFieldList = new ArrayList(1000);
    ArrayList subjectFieldList = new ArrayList(1000);
    ArrayList reasonFieldList = new ArrayList(1000);
    ArrayList confirmBoxList = new ArrayList(1000);
    ArrayList emailMessageList = new ArrayList(1000);
    ArrayList readButtonList = new ArrayList(1000);
    ArrayList horizHolder = new ArrayList(1000);
    ArrayList gbagList = new ArrayList(1000);
    ArrayList consList = new ArrayList(1000);
    /**
     * Stacks one row panel per message in a single-column grid and becomes the scrolled body of
     * the confirmation dialog.
     */
    JPanel mainHolder = new JPanel();
    
    /**
     * Scratch references to the row being built for the current message; each one aliases an entry
     * of the parallel lists at the same index.
     */
    GridBagConstraints currentcons;
    GridBagLayout currentgbag;
    AndyMailMessage currentEmailMessage;
    JTextField currentFromField;
    JTextField currentSubjectField;
    JTextField currentReasonField;
    JCheckBox currentConfirmBox;
    JButton currentReadButton;
    JPanel spamListPanel;
    
    /**
     * okToScan is cleared by the cancel button and checked before each account and each download;
     * okToDelete gates the DELE pass and is set back to true after every account.
     */
    boolean okToScan;
    boolean okToDelete;
    
    /**
     * Scan thread; checkAccounts starts one only while this is null, and run sets it back to null
     * after the account pass.
     */
    Thread runner;
    /**
     * Message count from the STAT reply of the current account; it also bounds the Read-button
     * search in actionPerformed.
     */
    int ammountOfMessages = 0;

    AndyMailScannerPanel scannerPane = new AndyMailScannerPanel(this);
    AndyMailConfirmDialog listFrame;
    AndyMailDominion7 setParent;
    JButton cancelButton = new JButton(WordTables4.cancelLabel + "");
    AndyMailAccount workingAccount;
    Socket sock;
    boolean statusOK = true;
    int noOfMessagesDeleted;
    /**
     * When true, run scans only the account selected in the parent's list instead of every account
     * file.
     */
    boolean justSingle;
    JLabel label1 = new JLabel("Loading knowledge base. Please wait...");
    
    /**
     * Disables the parent's four scan controls so that no second scan starts, then places the
     * dialog 150 pixels right and 50 down from the parent's main pane, or from the parent's
     * invisibleX and invisibleY when the parent is hidden. The dialog is shown only when the
     * parent is visible, so a scan started while the parent is hidden runs without the dialog on
     * screen.
     */
    public AndyMailScanner(AndyMailDominion7 amsParent, boolean js) {
        // Passing false makes the dialog non-modal, so the parent stays usable while the scan
        // runs.
        super(amsParent,WordTables4.scannerTitle + "", false);
        
        justSingle = js;
        setParent = amsParent;
        setParent.scanAllButton.setEnabled(false);
        setParent.scanAllItem.setEnabled(false);
        setParent.trayScan.setEnabled(false);
        setParent.oneScanButton.setEnabled(false);
        setSize(347, 105);
        if (setParent.isVisible()) {
            Point xyPoint = amsParent.mainPane.getLocationOnScreen();
            int posx = xyPoint.x + 150;
            int posy = xyPoint.y + 50;
            setLocation(posx, posy);
        }        
        else {
            setLocation(setParent.invisibleX+150, setParent.invisibleY+50);
        }
        setResizable(false);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        label1.setHorizontalAlignment(JLabel.CENTER);
        scannerPane.setLayout(gridbag);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        
        // Label, progress bar and cancel button fill rows 0, 1 and 2 of one column; the label and
        // bar stretch horizontally, while the button keeps its size and stays centred.
        setParent.buildConstraints(constraints, 0, 0, 1, 1, 100, 40);
        gridbag.setConstraints(label1, constraints);
        scannerPane.add(label1);     
        setParent.buildConstraints(constraints, 0, 1, 1, 1, 100, 40);
        gridbag.setConstraints(downloadBar, constraints);
        scannerPane.add(downloadBar);     
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        setParent.buildConstraints(constraints, 0, 2, 1, 1, 100, 40);
        gridbag.setConstraints(cancelButton, constraints);
        scannerPane.add(cancelButton);     
        // The inner panel handles the cancel button rather than this dialog, so this class's own
        // actionPerformed only deals with Read buttons.
        cancelButton.addActionListener(scannerPane);
        getContentPane().setLayout(new GridLayout(1, 1));
        getContentPane().add(scannerPane);
        amswm = new AndyMailScannerWindowMonitor(this);
        addWindowListener(amswm);
        needToRedo = false;
        okToNull = false;
        okToScan = true;
        okToDelete = true;
        statusOK = true;
        if (setParent.isVisible()) {
            setVisible(true);
        }
    }

    /**
     * Resets the flags and the label so the same dialog can be shown for another pass; unlike the
     * constructor it leaves oneScanButton alone and always shows the dialog. getLocationOnScreen
     * throws unless the parent's main pane is on screen, so this needs a visible parent.
     */
    public void initScanner(){
        setParent.scanAllButton.setEnabled(false);
        setParent.scanAllItem.setEnabled(false);
        setParent.trayScan.setEnabled(false);
        setSize(347, 105);
        Point xyPoint = setParent.mainPane.getLocationOnScreen();
        int posx = xyPoint.x + 150;
        int posy = xyPoint.y + 50;
        setLocation(posx, posy);                 
        amswm = new AndyMailScannerWindowMonitor(this);
        addWindowListener(amswm);
        needToRedo = false;
        okToNull = false;
        okToScan = true;
        okToDelete = true;
        statusOK = true;
        label1.setText("Loading knowledge base. Please wait...");
        setVisible(true);
    }
    
    /**
     * Starts run on a new thread unless one is already recorded in runner, so repeated calls
     * during a scan start nothing.
     */
    public void checkAccounts() {
        okToNull = false;
        if(runner == null){
            runner = new Thread(this);
            runner.start();    
        }    
    }

    /**
     * Drops the first four characters of a STAT reply and cuts at the next space: "+OK 5 1234"
     * becomes "5 1234", then "5", giving 5. A count that won't parse shows a warning and yields 0,
     * so no messages are downloaded; the reply must have a space after the count.
     */
    public int getNumberOfMessages(String text) {
        int noOfMessages = 0;
        text = text.substring(4);
        text = text.substring(0, text.indexOf(" "));
        try {
            noOfMessages = Integer.parseInt(text);
        } catch (NumberFormatException nfe) {
            JOptionPane.showMessageDialog(this, "Error: " + nfe, "Number Format Error", JOptionPane.WARNING_MESSAGE);
        }
        return noOfMessages;
    }

    /**
     * Sends QUIT, reads the one-line reply, then closes the reader, the writer and the socket in
     * that order; under POP3, messages marked with DELE are removed when the server handles this
     * QUIT.
     */
    public void quitConnection(Socket sock, BufferedReader rd, PrintWriter wr) {
        try {
            wr.println("QUIT");
            wr.flush();
            rd.readLine();
            rd.close();
            wr.close();
            sock.close();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Formats one byte as two lowercase hex digits: masking with 0xFF turns -1 into "ff", and
     * values 0 to 15 get a leading zero, so 10 becomes "0a" rather than "a".
     */
    public final static String toHexString(byte n) {
       if (n >= 0x0 && n <= 0xF) {
           return "0" + Integer.toHexString(n & 0xFF);
       }
       else {
           return Integer.toHexString(n & 0xFF); 
       }
    }

    /**
     * Joins the two-digit form of each byte, so a 16-byte MD5 digest gives 32 characters.
     */
    public final static String toHexString(byte[] n) {
        StringBuffer hex = new StringBuffer(2 * n.length);
        for (int i = 0; i < n.length; i++) {
            hex.append(toHexString(n[i]));
        }
        return hex.toString();
    }
    
    /**
     * Sets grid position, span and weights on the given constraints object; reusing one object for
     * several components works because GridBagLayout.setConstraints stores a copy.
     */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

    class AndyMailScannerPanel extends JPanel implements ActionListener {
        AndyMailScanner parentScan;
        
        public AndyMailScannerPanel(AndyMailScanner ams) {
            parentScan = ams;
        }

       /**
        * Cancel clears okToScan so run stops before the next account or message, clears
        * loadMailProg so no mail program is launched, and removes the window monitor before hiding
        * the dialog.
        */
       public void actionPerformed(ActionEvent e) {
           Object s1 = e.getSource();
           if (s1 == cancelButton) {
               okToScan = false;
               loadMailProg = false;
               parentScan.removeWindowListener(parentScan.amswm);
               parentScan.setVisible(false);
           }
        }    
    }

    /**
     * Each table is read from its file when that file exists, with a fallback to the BACKUP copy
     * on an I/O error. A missing file is replaced by a new, empty table that takes the current
     * session id as its code and is written to disk straight away.
     */
    public void run() {
        boolean exists = (new File("Hash Tables"+ File.separator +"badHash")).exists();
        if (exists) {
            try (FileInputStream inFile = new FileInputStream("Hash Tables"+ File.separator +"badHash")) {
                ObjectInputStream inObject = new ObjectInputStream(inFile);
                badHash = (AndyMailTable) inObject.readObject();
                inObject.close();
            } catch (IOException e) {
                try (FileInputStream inFile = new FileInputStream("Hash Tables"+ File.separator +"badHashBACKUP")) {
                    ObjectInputStream inObject = new ObjectInputStream(inFile);
                    badHash = (AndyMailTable) inObject.readObject();
                    inObject.close();
                }catch (IOException e2) {
                    JOptionPane.showMessageDialog(this,"The knowledge base and its backup have become corrupt.", "Error", JOptionPane.WARNING_MESSAGE);
                }catch (ClassNotFoundException e2) {
                    JOptionPane.showMessageDialog(this,"Files have become corrupt and the program must be reinstalled.", "Error",JOptionPane.WARNING_MESSAGE);
                }
                
            }
            catch (ClassNotFoundException e) {
                JOptionPane.showMessageDialog(this,"Files have become corrupt and the program must be reinstalled.", "Error", JOptionPane.WARNING_MESSAGE);
            }
        }
        else {
            badHash = new AndyMailTable();
            badHash.setCode(setParent.settings.returnSessionId());
            try {
                FileOutputStream fileOut = new FileOutputStream("Hash Tables"+ File.separator +"badHash");
                ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
                obOut.writeObject(badHash);
                obOut.close();
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
            }
        }        
        exists = (new File("Hash Tables"+ File.separator +"goodHash")).exists();
        if (exists) {
            try (FileInputStream inFile = new FileInputStream("Hash Tables"+ File.separator +"goodHash")) {
                ObjectInputStream inObject = new ObjectInputStream(inFile);
                goodHash = (AndyMailTable) inObject.readObject();
                inObject.close();
            } catch (IOException e) {
                try (FileInputStream inFile = new FileInputStream("Hash Tables"+ File.separator +"goodHashBACKUP")) {
                    ObjectInputStream inObject = new ObjectInputStream(inFile);
                    goodHash = (AndyMailTable) inObject.readObject();
                    inObject.close();
                }catch (IOException e2) {
                    JOptionPane.showMessageDialog(this,"The knowledge base and its backup have become corrupt.", "Error", JOptionPane.WARNING_MESSAGE);
                }catch (ClassNotFoundException e2) {
                    JOptionPane.showMessageDialog(this,"Files have become corrupt and the program must be reinstalled.", "Error",JOptionPane.WARNING_MESSAGE);
                }
            }
            catch (ClassNotFoundException e) {
                JOptionPane.showMessageDialog(this,"Files have become corrupt and the program must be reinstalled.", "Error", JOptionPane.WARNING_MESSAGE);
            }
        }
        else {
            goodHash = new AndyMailTable();
            goodHash.setCode(setParent.settings.returnSessionId());
            try {
                FileOutputStream fileOut = new FileOutputStream("Hash Tables"+ File.separator +"goodHash");
                ObjectOutputStream obOut = new ObjectOutputStream(fileOut);
                obOut.writeObject(goodHash);
                obOut.close();
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
            }
        }        
        
        // Cleared before scanning; it turns true only when an account is handled without the
        // confirmation dialog.
        loadMailProg = false;        
        
        // The loop body sets okToScan to false at its end, so the account pass runs at most once
        // per run.
        while(okToScan) {
            File dir = new File("Email Accounts"+ File.separator);    
            // Each file name in Email Accounts stands for one serialized account.
            String[] accountNumber = dir.list();
            for (int main = 0; main < accountNumber.length; main++) {
                // A fresh, unconnected socket for each account, since a closed Socket cannot be
                // connected again.
                sock = new Socket();            
                if(okToScan == false) {
                    break;
                }
                try {
                    FileInputStream inFile = new FileInputStream("Email Accounts"+ File.separator + accountNumber[main]);
                    ObjectInputStream inObject = new ObjectInputStream(inFile);
                    workingAccount = (AndyMailAccount) inObject.readObject();
                    inObject.close();
                }catch (IOException e) {
                    JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
                }catch (ClassNotFoundException e) {
                    JOptionPane.showMessageDialog(this, "Error: " + e, "Error", JOptionPane.WARNING_MESSAGE);
                }
                // In single mode the loop index is pushed to the end, so this is the last pass.
                // The account read above is replaced by the one selected in the parent's list, and
                // with no accounts or no selection the continue ends the loop without connecting.
                if (justSingle) {
                    main = accountNumber.length;
                    if (setParent.accModel.isEmpty()) {
                        JOptionPane.showMessageDialog(this, "There are no accounts to scan.", "No Account Error", JOptionPane.WARNING_MESSAGE); 
                        continue;
                    }
                    else {
                        String singleScanAcc = (String) setParent.accountListArea.getSelectedValue();
                        if (singleScanAcc != null) {
                            try {
                                FileInputStream inFile = new FileInputStream("Email Accounts"+ File.separator + singleScanAcc);
                                ObjectInputStream inObject = new ObjectInputStream(inFile);
                                workingAccount = (AndyMailAccount) inObject.readObject();
                                inObject.close();
                            }catch (IOException e) {
                                JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
                            }catch (ClassNotFoundException e) {
                                JOptionPane.showMessageDialog(this, "Error: " + e, "Error", JOptionPane.WARNING_MESSAGE);
                            }
                        }
                        else {
                            JOptionPane.showMessageDialog(this, "Please select an account to scan.", "No Account selected", JOptionPane.WARNING_MESSAGE);
                            continue;
                        }
                    }
                }                
                
                // The label change is queued onto the event thread and reads workingAccount only
                // when it runs.
                Runnable changeLabelText = new Runnable() {
                    public void run() {
                        label1.setText("Connecting to: " + workingAccount.accServer);
                    }
                };
                SwingUtilities.invokeLater(changeLabelText);
                try {
                    String recievedString = "";
                    InetAddress addr = InetAddress.getByName(workingAccount.accServer);
                    try {
                        port = Integer.parseInt(workingAccount.accPort);
                    }catch (NumberFormatException nfe) {
                        JOptionPane.showMessageDialog(this, "The port number specified wrong. Program will try to connect on port 110.\nPlease edit your account settings.", "Account Error", JOptionPane.WARNING_MESSAGE);
                        port = 110;
                    }        
                    if ((port < 0)||(port > 65535)) {
                        JOptionPane.showMessageDialog(this, "The port number must be between 0 and 65525. Program will try to connect on port 110.\nPlease edit your account settings.", "Account Error", JOptionPane.WARNING_MESSAGE);                        
                        port = 110;
                    }                                        
                    SocketAddress sockaddr = new InetSocketAddress(addr, port);
                    // Connect timeout of 50000 ms, that is 50 seconds, for this account.
                    int timeoutMs = 50000; 
                    sock.connect(sockaddr, timeoutMs);                                                
                    sock.setKeepAlive(true);           
                    BufferedReader rd = new BufferedReader(new InputStreamReader(sock.getInputStream()));                
                    PrintWriter wr = new PrintWriter(sock.getOutputStream());
                    // The first line is the server greeting; a null here, as from a closed
                    // connection, makes startsWith throw and lands in the NullPointerException
                    // handler below.
                    recievedString = rd.readLine();
                    if (recievedString.startsWith("-ERR")) {
                        popErrorMessage = recievedString;
                        throw new PopConnectException("An error occured while connecting to POP3 server\n" + popErrorMessage);
                    }
                    // A timestamp in the greeting means the server supports APOP
                    int markerPos = recievedString.indexOf("<");
                    int markerEnd = recievedString.indexOf(">", markerPos);
                    // APOP sends the MD5 of the timestamp, brackets included, followed by the
                    // password, written as 32 hex digits. For greeting "+OK <12.34@host>" and
                    // password "pw", the digest input is "<12.34@host>pw". On this path the
                    // password itself is never sent.
                    if(markerPos != -1 && markerEnd != -1) {
                        String apopTimeStamp = recievedString.substring(markerPos, markerEnd + 1);
                        String password = String.valueOf(workingAccount.accPass);
                        String input = apopTimeStamp + password;
                        String output = null;
                        try {
                            MessageDigest md5 = MessageDigest.getInstance("MD5");
                            output = toHexString(md5.digest(input.getBytes()));        
                        }catch (NoSuchAlgorithmException e) {}
                        wr.println("APOP " + workingAccount.accLogin + " " + output);
                        wr.flush();
                        recievedString = rd.readLine();
                        if (recievedString.startsWith("-ERR")) {
                            popErrorMessage = recievedString;
                            quitConnection(sock, rd, wr);
                            throw new PopConnectException("An error occured while trying to validate username and password:\n" + popErrorMessage);
                        }
                    }    
                    else {
                        // Without a timestamp the login is USER and then PASS, and each reply is
                        // checked for -ERR before going on.
                        wr.println("USER " + workingAccount.accLogin);
                        wr.flush();
                        recievedString = rd.readLine();
                        if (recievedString.startsWith("-ERR")) {
                            popErrorMessage = recievedString;
                            quitConnection(sock, rd, wr);
                            throw new PopConnectException("An error occured while trying to validate username and password:\n" + popErrorMessage);
                        }    
                        wr.println("PASS " + String.valueOf(workingAccount.accPass));
                        wr.flush();
                        recievedString = rd.readLine();
                        if (recievedString.startsWith("-ERR")) {
                            popErrorMessage = recievedString;
                            quitConnection(sock, rd, wr);
                            throw new PopConnectException("An error occured while trying to validate username and password:\n" + popErrorMessage);
                        }    
                    }
                    // STAT gives the message count that sizes the progress bar, the row grid and
                    // the download loop.
                    wr.println("STAT");
                    wr.flush();
                    recievedString = rd.readLine();
                    ammountOfMessages = getNumberOfMessages(recievedString);
                    needToRedo = false;
                    currentHeap = Runtime.getRuntime().totalMemory();
                    noOfMessagesDeleted = 0;
                    
                    // The bar's range is reset for each account; it first counts downloads and is
                    // then reused for scanning and deleting.
                    downloadBar.setMaximum(ammountOfMessages);
                    downloadBar.setValue(0);
                    mainHolder.setLayout(new GridLayout(ammountOfMessages, 1));
                    
                    // The server numbers messages from 1, so RETR uses i+1 while the lists use i;
                    // clearing okToScan ends this loop early.
                    for (int i = 0; (i < ammountOfMessages) && (okToScan == true); i++) {
                        downloadBar.setValue(i+1);
                        label1.setText("Downloading message " + (i+1) + " of " + ammountOfMessages + " from " + workingAccount.accServer);
                        String retr = "RETR " + (i + 1);
                        wr.println(retr);
                        wr.flush();
                        String messageSource = "";
                        String ccNames = "";
                        String toName = "";
                        String returnPath = "";
                        String fromLine = "";
                        String fromName = "";
                        String fromEmail = "";
                        String subjectTitle = "";
                        String formatedSource = "";
                        // Discards the +OK status line that comes before the message text.
                        recievedString = rd.readLine();
                        boolean foundStop = false;
                        // Reads until the lone "." that ends a POP3 multi-line reply; that line is
                        // itself appended to the source.
                        do  {
                            recievedString = rd.readLine();
                            if (recievedString.equalsIgnoreCase(".")) {
                                foundStop = true;
                            }
                            // Long lines without any punctuation are treated as encoded data and skipped
                            boolean foundData = true;
                            // A line under 30 characters is always kept. A line of 30 or more is
                            // kept only if it contains at least one character from testPunc, so a
                            // 76-character run of letters and digits is dropped.
                            if (recievedString.length() < 30) {
                                foundData = false;
                            }
                            if (recievedString.length() > 28) {
                                String[] testPunc = {" ", ".", ",", "?", "@", "'", ";", ":", "(", ")", "-", "_", "{", "}", "[", "]", "*", "&", "^", "%", "$", "\ufffd", "\"" , "!" };
                                for (int testData = 0; testData < testPunc.length; testData++) {
                                    if (recievedString.indexOf(testPunc[testData]) != -1) {
                                        foundData = false;
                                    }
                                }
                            }
                            if (foundData == false) {
                            
                                try {
                                    messageSource = messageSource + recievedString;
                                    formatedSource = formatedSource + recievedString + "\n";
                                    
                                    // Each header keeps only its first occurrence. Prefixes are
                                    // cut by fixed lengths: "From: " is 6 characters, "Sender: "
                                    // 8, "Subject: " 9 and "To: " 4. A line too short to cut, or a
                                    // Return-Path line without angle brackets, throws
                                    // StringIndexOutOfBoundsException, which leaves that field as
                                    // it was.
                                    if (recievedString.startsWith("Return-Path") && (returnPath == "")) {
                                        returnPath = recievedString.substring(recievedString.indexOf("<") + 1, recievedString.indexOf(">"));
                                    }
                                    // fromName and fromEmail both get the whole text after "From:
                                    // "; a Sender: line fills them only when no From: line came
                                    // before it.
                                    if (recievedString.startsWith("From:") && (fromLine == "")) {
                                        fromLine = recievedString.substring(6);                        
                                        fromName = recievedString.substring(6);                        
                                        fromEmail = recievedString.substring(6);
                                    }
                                    if(recievedString.startsWith("Sender:") && (fromLine == "")) {                        
                                        fromLine = recievedString.substring(8);                        
                                        fromName = recievedString.substring(8);                        
                                        fromEmail = recievedString.substring(8);
                                    }
                                    if (recievedString.startsWith("Cc:") && (ccNames == "")) {
                                        ccNames = recievedString;
                                    }
                                    if (recievedString.startsWith("Subject:") && (subjectTitle == "")) {
                                        subjectTitle = recievedString.substring(9);
                                    }
                                    if (recievedString.startsWith("subject:") && (subjectTitle == "")) {
                                        subjectTitle = recievedString.substring(9);
                                    }
                                    if (recievedString.startsWith("To:") && (toName == "")) {
                                        toName = recievedString.substring(4);
                                    }                        
                                }catch (StringIndexOutOfBoundsException sie) {}                            
                            }                        
                        }while(foundStop == false);   
                        // Every parallel list gets its entry for message i in this one step, which
                        // keeps index i aligned across all of them.
                        emailMessageList.add(new AndyMailMessage(this, workingAccount, returnPath, fromName, fromEmail,toName, ccNames, subjectTitle, messageSource, formatedSource, false, false));
                        horizHolder.add(new JPanel());
                        fromFieldList.add(new JTextField(20));
                        subjectFieldList.add(new JTextField(25));
                        reasonFieldList.add(new JTextField(15));
                        confirmBoxList.add(new JCheckBox());
                        readButtonList.add(new JButton("Read"));
                        gbagList.add(new GridBagLayout());
                        consList.add(new GridBagConstraints());
                        
                        currentgbag = (GridBagLayout) gbagList.get(i);
                        currentcons = (GridBagConstraints) consList.get(i);
                        spamListPanel = (JPanel) horizHolder.get(i);
                        spamListPanel.setLayout(currentgbag);
                        currentEmailMessage = (AndyMailMessage) emailMessageList.get(i);
                        currentReadButton = (JButton) readButtonList.get(i);
                        currentFromField = (JTextField) fromFieldList.get(i);
                        currentSubjectField = (JTextField) subjectFieldList.get(i);
                        currentReasonField = (JTextField) reasonFieldList.get(i);
                        currentConfirmBox = (JCheckBox) confirmBoxList.get(i);
                        
                        currentReadButton.addActionListener(this);
                        // The from column shows the name in quotes and falls back to the address
                        // when the name is shorter than 2 characters.
                        currentFromField.setText( "'" + currentEmailMessage.fromName + "'");
                        if (currentEmailMessage.fromName.length() < 2){
                            currentFromField.setText("'" + currentEmailMessage.fromEmail + "'");
                        }
                        currentSubjectField.setText(currentEmailMessage.subjectTitle);
                        currentcons.fill = GridBagConstraints.NONE;
                        // In each row the checkbox and the Read button at columns 0 and 1 keep
                        // their size, while the from, subject and reason fields at columns 2 to 4
                        // stretch with weight 30 each.
                        buildConstraints(currentcons, 0,0,1,1, 10, 10);
                        currentgbag.setConstraints(currentConfirmBox,currentcons);
                        spamListPanel.add(currentConfirmBox);
                        currentcons.fill = GridBagConstraints.NONE;
                        buildConstraints(currentcons, 1,0,1,1, 10, 10);
                        currentgbag.setConstraints(currentReadButton,currentcons);
                        spamListPanel.add(currentReadButton);
                        currentcons.fill = GridBagConstraints.HORIZONTAL;
                        buildConstraints(currentcons, 2,0,1,1, 30, 10);
                        currentgbag.setConstraints(currentFromField,currentcons);
                        spamListPanel.add(currentFromField);
                        buildConstraints(currentcons, 3,0,1,1, 30, 10);
                        currentgbag.setConstraints(currentSubjectField,currentcons);
                        spamListPanel.add(currentSubjectField);
                        buildConstraints(currentcons, 4,0,1,1, 30, 10);
                        currentgbag.setConstraints(currentReasonField,currentcons);
                        spamListPanel.add(currentReasonField);

                        mainHolder.add((JPanel) horizHolder.get(i));

                        // Scoring waits until the last message is downloaded, so it runs once over
                        // all of them; if cancel stops the download earlier, nothing is scored or
                        // deleted for this account.
                        if( i== ammountOfMessages - 1){
                            for (int scan = 0; scan < ammountOfMessages; scan++) {
                                AndyMailMessage thisCurrentEmailMessage = (AndyMailMessage) emailMessageList.get(scan);
                                JTextField thisCurrentReasonField = (JTextField) reasonFieldList.get(scan);
                                JCheckBox thisCurrentConfirmBox = (JCheckBox) confirmBoxList.get(scan);
                                downloadBar.setValue(scan+1);
                                label1.setText("Scanning message " + (scan+1) + " of " + ammountOfMessages + "");
                                // The whitelist check runs only for accounts with useWhite set;
                                // the reason text and the checkbox state are then taken from the
                                // message's reasonFound and isSpam.
                                if (workingAccount.useWhite) {
                                    thisCurrentEmailMessage.isMessageSafe();
                                }
                                thisCurrentEmailMessage.isInCSV();
                                thisCurrentEmailMessage.isMessageSpam(goodHash, badHash);
                                thisCurrentReasonField.setText(thisCurrentEmailMessage.reasonFound);
                                if (thisCurrentEmailMessage.isSpam) {
                                    thisCurrentConfirmBox.setSelected(true);
                                }
                                else {
                                    thisCurrentConfirmBox.setSelected(false);
                                }
                            }
                            repaint();
                            // With confirmation on, the full bar stays up for one second before
                            // the list dialog opens; without it, loadMailProg is set so that the
                            // configured mail program can be started at the end.
                            if(workingAccount.showConfirm == true){
                                downloadBar.setValue(ammountOfMessages);
                                repaint();
                                try {
                                    Thread.sleep(1000);
                                }catch (InterruptedException ie) {}

                                // The confirmation dialog shows its own holdingPanel above the
                                // scrolled mainHolder rows.
                                listFrame = new AndyMailConfirmDialog(this);
                                JScrollPane scroller = new JScrollPane(mainHolder);

                                JPanel listMainPanel =new JPanel();

                                scroller.getVerticalScrollBar().setUnitIncrement(10);
                                listMainPanel.setLayout(new BorderLayout());
                                listMainPanel.add("North", listFrame.holdingPanel);
                                listMainPanel.add("Center", scroller);

                                listFrame.setContentPane(listMainPanel);
                                // Only short lists are packed to fit; with 20 or more rows the
                                // dialog keeps its own size and the scroll pane takes over.
                                if (ammountOfMessages < 20) {
                                    listFrame.pack();
                                }
                                // Once the confirmation dialog's show() returns, keepNoOping is
                                // cleared and this thread polls noOpV every 500 ms until it goes
                                // false, so no DELE is sent while the NoOpThread may still be
                                // using the same reader and writer.
                                NoOpThread keepAlive = new NoOpThread(rd, wr);
                                listFrame.show();
                                keepAlive.keepNoOping = false;
                                while (keepAlive.noOpV == true) {
                                     try {
                                        Thread.sleep(500);
                                    }catch (InterruptedException ie) {}
                                }
                                // Rows are removed and the dialog is disposed so that the next
                                // account builds its own.
                                mainHolder.removeAll();
                                listFrame.removeAll();
                                listFrame.dispose();
                                listFrame.setVisible(false);
                                listFrame = null;
                           }
                            else {
                                loadMailProg = true;
                            }

                            
                            // Sends DELE for each message whose isSpam is set, using the same i+1
                            // numbering as the download; an -ERR reply closes the connection and
                            // ends this account through PopConnectException.
                            if (okToDelete) {
                                for (int delLoop = 0; delLoop < ammountOfMessages; delLoop++) {
                                    downloadBar.setValue(delLoop+1);
                                    AndyMailMessage thisCurrentEmailMessage = (AndyMailMessage) emailMessageList.get(delLoop);
                                    if (thisCurrentEmailMessage.isSpam) {
                                        noOfMessagesDeleted++;
                                        label1.setText("Deleting message " + (delLoop+1) + " from server");
                                        String dele = "DELE " + (delLoop + 1);
                                        wr.println(dele);
                                        wr.flush();
                                        recievedString = rd.readLine();
                                        if (recievedString.startsWith("-ERR")) {
                                            popErrorMessage = recievedString;
                                            quitConnection(sock, rd, wr);
                                            throw new PopConnectException("An error occured while trying to validate username and password:\n" + popErrorMessage);
                                        }    
                                    }
                                }
                            }
                        }                        
                    }
                    // QUIT is sent only after the download, scan and delete steps have all run.
                    quitConnection(sock, rd, wr);
                    
                    // okToDelete returns to true so that the next account starts with deletion
                    // allowed.
                    okToDelete = true;

                    downloadBar.setValue(0);
                }catch (UnknownHostException e) {
                    // Each failure shows a warning and clears loadMailProg; the finally block then
                    // resets the state and the for loop moves on to the next account.
                    JOptionPane.showMessageDialog(this, "Please check that there is a connection to the internet", "Unknown Host", JOptionPane.WARNING_MESSAGE);
                    loadMailProg = false;
                }
                catch (SocketTimeoutException e) {
                    JOptionPane.showMessageDialog(this, "Error: " + e, "Connection Timed Out", JOptionPane.WARNING_MESSAGE);
                    loadMailProg = false;
                }
                catch (IOException e) {
                    JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
                    loadMailProg = false;
                }
                catch (PopConnectException pce) {
                    JOptionPane.showMessageDialog(this, "Error: " + pce, "POP3 Server Error", JOptionPane.WARNING_MESSAGE);
                    loadMailProg = false;
                }catch (NullPointerException npe) {
                    JOptionPane.showMessageDialog(this, "There is a problem with your server. Try again later.", "POP3 Server Error", JOptionPane.WARNING_MESSAGE);
                    loadMailProg = false;
                }finally {
                    // The next account starts with empty lists, whether or not this one ended in an error
                    emailMessageList.clear();
                    horizHolder.clear();
                    fromFieldList.clear();
                    subjectFieldList.clear();
                    reasonFieldList.clear();
                    confirmBoxList.clear();
                    readButtonList.clear();
                    gbagList.clear();
                    consList.clear(); 
                    mainHolder.removeAll();
                    try {
                        // Closes the socket even when the error came before quitConnection;
                        // closing an already closed Socket has no effect.
                        sock.close();
                    }catch (IOException e) {}
                }
            }
            
            // With every account done, the lists are dropped and runner is cleared, which lets
            // checkAccounts start a fresh thread.
            fromFieldList = null;
            subjectFieldList = null;
            reasonFieldList = null;
            confirmBoxList = null;
            emailMessageList = null;
            readButtonList = null;
            runner = null;
            okToScan = false;
            goodHash = null;
            badHash = null;
            System.gc();
            // On the event thread, so a scan that ends at once cannot race the click that started it
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setParent.scanAllButton.setEnabled(true);
                    setParent.scanAllItem.setEnabled(true);
                    setParent.trayScan.setEnabled(true);
                    setParent.oneScanButton.setEnabled(true);
                }
            });
            // Hides the progress dialog and puts the parent's tray tooltip and icon image back to
            // their defaults.
            setVisible(false);
            setParent.trayIcon.setToolTip("MailDominion");
            setParent.trayIcon.setImage(setParent.mainIcon);
            // Runs the command line stored in favLocation.txt, but only when an account was
            // handled without confirmation and the loadMP setting allows it.
            if (loadMailProg && setParent.settings.loadMP) {
                try {
                    String emailProg = setParent.loadTextFile("Text Files" + File.separator + "favLocation.txt");
                    Runtime.getRuntime().exec(emailProg);
                }
                catch (IOException e) {
                    JOptionPane.showMessageDialog(this, "Error: " + e, "IO Error", JOptionPane.WARNING_MESSAGE);
                }
            }
        }
        // simpleCount counts finished runs. A visible parent gets the update prompt when
        // nextInt(18) returns 10, about one run in 18, and accepting the prompt resets the count
        // to 0.
        setParent.settings.simpleCount ++;
        randomSeed = new Random();
        int trySeePage = randomSeed.nextInt(18);
        if (setParent.isVisible() && (trySeePage == 10)) {
            int doUpdate = JOptionPane.showConfirmDialog(setParent, "You are currently using MailDominion v1.1.\nDo you want to visit the homepage to check for udates\nor more free software?", "Program update",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
            if (doUpdate == JOptionPane.YES_OPTION) {
                BrowserControl.displayURL("http://www.vendor.example/index.htm");
                setParent.settings.simpleCount = 0;
            }    
        }
        // Saves and repaints the parent's data after every run, whether or not a scan took place.
        setParent.mainPane.saveData();
        setParent.mainPane.repaint();
        
        fromFieldList = null;
        subjectFieldList = null;
        reasonFieldList = null;
        confirmBoxList = null;
        emailMessageList = null;
        readButtonList = null;
        goodHash = null;
        badHash = null;
        System.gc();
    }

    /**
     * Finds which Read button fired by comparing the source with each stored button, then opens a
     * message view for that index.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        for(int butt = 0; butt < ammountOfMessages; butt++) {
            JButton buttonToCheck = (JButton) readButtonList.get(butt);
            if (source == buttonToCheck) {                
                new AndyMailSimpleV(this, butt);
           }
        }
     }  
    
 
}
