/*
 * Runs whole scans against a GreenMail server with SMTP and POP3 holding two users: mail goes in
 * through SMTP, the started window scans over POP3, and left reads back the subjects still stored,
 * which shows what the program deleted. Confirm-dialog cases read each message's tick and press
 * the dialog's buttons; the learning case also reads the serialized tables. Accounts are set
 * through Harness before the window starts or between scans.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import jakarta.mail.internet.MimeMessage;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

@ExtendWith(Harness.class)
class ScanTest {
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP_POP3);

    @BeforeEach
    void mailbox() {
        greenMail.setUser("user@localhost", "user", "secret");
        greenMail.setUser("other@localhost", "other", "secret");
    }

    /**
     * Subjects of the messages still held for the login's localhost address, so a deleted message
     * is missing from the list.
     */
    List<String> left(String login) throws Exception {
        List<String> subjects = new ArrayList<>();
        for (MimeMessage m : greenMail.getReceivedMessagesForDomain(login + "@localhost")) subjects.add(m.getSubject());
        return subjects;
    }

    /**
     * One entry per listed message in list order, true where the dialog has ticked it for
     * deletion.
     */
    static List<Boolean> ticks(AndyMailConfirmDialog dialog) {
        List<Boolean> ticks = new ArrayList<>();
        for (Object box : dialog.parentFrame.confirmBoxList) ticks.add(((JCheckBox) box).isSelected());
        return ticks;
    }

    @Test
    void scanAllConfirmsAndProcessDeletesOnlyTheTickedMessage() throws Exception {
        Harness.account("home", "user", "secret", a -> { a.useFil = true; a.useWhite = true; a.showConfirm = true; });
        send3();
        AndyMailDominion7 frame = Harness.start();
        frame.writeTextFile("pills\n", "Text Files/filtered.txt");
        frame.writeTextFile("grandma\n", "Text Files/white.txt");

        AndyMailConfirmDialog dialog = Harness.scan(frame, frame.scanAllButton, true);
        // Only "cheap pills" is ticked: "lunch" has no black word, and the white word grandma
        // keeps the third message safe despite pills.
        assertEquals(List.of(true, false, false), ticks(dialog));
        Harness.click(dialog, "Cancel");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
        assertEquals(List.of("cheap pills", "lunch", "pills from grandma"), left("user"));

        dialog = Harness.scan(frame, frame.scanAllButton, true);
        // Process deletes only the ticked message.
        Harness.click(dialog, "Process");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
        assertEquals(List.of("lunch", "pills from grandma"), left("user"));
    }

    void send3() {
        Harness.send("user", "cheap pills", "buy cheap pills now");
        Harness.send("user", "lunch", "see you at noon");
        Harness.send("user", "pills from grandma", "your grandma sent pills");
        // Waiting for all three deliveries keeps the scan from starting on a partial mailbox.
        greenMail.waitForIncomingEmail(3);
    }

    @Test
    void withoutConfirmTheMarkedMessagesAreDeletedDirectly() throws Exception {
        Harness.account("home", "user", "secret", a -> a.useFil = true);
        send3();
        AndyMailDominion7 frame = Harness.start();
        frame.writeTextFile("pills\n", "Text Files/filtered.txt");
        // The menu item starts the same scan; with useWhite off the grandma message is no longer
        // safe, so both pill messages go.
        Harness.scan(frame, frame.scanAllItem, false);
        assertEquals(List.of("lunch"), left("user"));
    }

    @Test
    void aWrongPasswordEndsInThePop3ErrorAndDeletesNothing() throws Exception {
        // delAll would delete every message, so three left means the failed login stopped before
        // any deletion.
        Harness.account("home", "user", "wrong", a -> a.delAll = true);
        send3();
        AndyMailDominion7 frame = Harness.start();
        SwingUtilities.invokeAndWait(frame.scanAllButton::doClick);
        Harness.click(Harness.window(JDialog.class, "POP3 Server Error"), "OK");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
        assertEquals(3, left("user").size());
    }

    @Test
    void oneScanScansOnlyTheSelectedAccount() throws Exception {
        Harness.account("a-home", "user", "secret", a -> a.delAll = true);
        Harness.account("b-other", "other", "secret", a -> a.delAll = true);
        Harness.send("user", "one", "first");
        Harness.send("other", "two", "second");
        greenMail.waitForIncomingEmail(2);
        AndyMailDominion7 frame = Harness.start();
        // Clearing the selection raises an IO Error dialog whose text contains null; invokeLater
        // leaves the test thread free to dismiss it.
        SwingUtilities.invokeLater(frame.accountListArea::clearSelection);
        Harness.dismiss("IO Error", "null");
        // With nothing selected the button only warns, so both mailboxes keep their message.
        SwingUtilities.invokeAndWait(frame.oneScanButton::doClick);
        Harness.dismiss("No Account selected", "select an account");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
        assertEquals(List.of("one"), left("user"));
        assertEquals(List.of("two"), left("other"));

        // Selecting b-other scans that account alone, emptying "other" and leaving "user" as it
        // was.
        SwingUtilities.invokeAndWait(() -> frame.accountListArea.setSelectedValue("b-other", false));
        Harness.scan(frame, frame.oneScanButton, false);
        assertEquals(List.of("one"), left("user"));
        assertEquals(List.of(), left("other"));
    }

    @Test
    void learnedWordsScoreLaterMessagesAndChangeRetichesTheList() throws Exception {
        // The black list ticks "offer", and Process/Learn both deletes it and learns from the two
        // messages.
        Harness.account("home", "user", "secret", a -> { a.useFil = true; a.showConfirm = true; a.useBayes = true; });
        Harness.send("user", "offer", "pills casino jackpot bonus");
        Harness.send("user", "agenda", "meeting agenda minutes budget");
        greenMail.waitForIncomingEmail(2);
        AndyMailDominion7 frame = Harness.start();
        frame.writeTextFile("pills\n", "Text Files/filtered.txt");
        AndyMailConfirmDialog dialog = Harness.scan(frame, frame.scanAllButton, true);
        Harness.click(dialog, "Process/Learn");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
        AndyMailTable bad = (AndyMailTable) Harness.read("Hash Tables/badHash");
        AndyMailTable good = (AndyMailTable) Harness.read("Hash Tables/goodHash");
        // jackpot appears only in the ticked body and budget only in the unticked one, so each
        // lands in one table.
        assertTrue(bad.containsKey("jackpot") && !good.containsKey("jackpot"));
        assertTrue(good.containsKey("budget") && !bad.containsKey("budget"));
        assertEquals(bad, Harness.read("Hash Tables/badHashBACKUP"));
        assertEquals(good, Harness.read("Hash Tables/goodHashBACKUP"));
        assertEquals(List.of("agenda"), left("user"));

        // The account is set again without useFil, so in the second scan only the learned tables
        // can tick a message.
        Harness.account("home", "user", "secret", a -> { a.showConfirm = true; a.useBayes = true; });
        Harness.send("user", "win", "casino jackpot bonus budget");
        Harness.send("user", "notes", "budget minutes meeting");
        greenMail.waitForIncomingEmail(3);
        AndyMailConfirmDialog later = Harness.scan(frame, frame.scanAllButton, true);
        // The list holds agenda, win and notes; win, with three words learned as bad and one as
        // good, is the only one ticked.
        assertEquals(List.of(false, true, false), ticks(later));
        AndyMailMessage win = (AndyMailMessage) later.parentFrame.emailMessageList.get(1);
        // Its score sits between the default threshold of 0.6 and the 0.85 set below.
        assertTrue(win.spamScore > 0.6f && win.spamScore < 0.85f, "score " + win.spamScore);
        assertTrue(win.reasonFound.matches(".*\\d+\\.\\d%"), win.reasonFound);

        Harness.click(later.changeButton);
        AndyMailThresholdDialog threshold = Harness.window(AndyMailThresholdDialog.class, null);
        assertEquals(60, threshold.sliderControl.getValue());
        SwingUtilities.invokeAndWait(() -> threshold.sliderControl.setValue(85));
        Harness.click(threshold.saveButton);
        // Saving the threshold rechecks the open list: at 85 percent no message is ticked.
        Harness.waitUntil(() -> !ticks(later).contains(true));
        assertEquals(85f, ((AndyMailDominion17) Harness.read("Data/data")).probPercent);
        Harness.click(later, "Cancel");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
        // Cancel deletes nothing, so all three messages remain.
        assertEquals(3, left("user").size());
    }

    @Test
    void readShowsTheMessageSource() throws Exception {
        Harness.account("home", "user", "secret", a -> a.showConfirm = true);
        Harness.send("user", "lunch", "see you at noon");
        greenMail.waitForIncomingEmail(1);
        AndyMailDominion7 frame = Harness.start();
        AndyMailConfirmDialog dialog = Harness.scan(frame, frame.scanAllButton, true);
        Harness.click((javax.swing.JButton) dialog.parentFrame.readButtonList.get(0));
        AndyMailSimpleV viewer = Harness.window(AndyMailSimpleV.class, "Message Source");
        // The source keeps its header lines with \n endings, followed by the body.
        assertTrue(viewer.messageArea.getText().contains("Subject: lunch\n"));
        assertTrue(viewer.messageArea.getText().contains("see you at noon"));
        SwingUtilities.invokeAndWait(() -> viewer.setVisible(false));
        Harness.click(dialog, "Cancel");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
    }

    @Test
    void aScanThatProcessesMessagesLaunchesTheMailClient() throws Exception {
        Harness.account("home", "user", "secret", a -> a.delAll = true);
        Harness.send("user", "one", "first");
        greenMail.waitForIncomingEmail(1);
        Path ran = Path.of("client-ran").toAbsolutePath();
        // An executable shell script whose only effect is to create the marker file.
        Path client = Files.writeString(Path.of("client.sh").toAbsolutePath(), "#!/bin/sh\ntouch " + ran + "\n");
        client.toFile().setExecutable(true);
        AndyMailDominion7 frame = Harness.start();
        // The client path goes in favLocation.txt and the check box turns launching on, so a scan
        // that processes messages runs it.
        frame.writeTextFile(client.toString(), "Text Files/favLocation.txt");
        SwingUtilities.invokeAndWait(() -> frame.loadMailPrgBox.setSelected(true));
        Harness.scan(frame, frame.scanAllButton, false);
        Harness.waitUntil(() -> Files.exists(ran));
    }
}
