/*
 * Drives account management in the main window end to end: each test seeds an Email Accounts
 * folder with serialized AndyMailAccount files, starts the program, clicks its buttons, answers
 * the dialogs they open, and reads the files back to check what was saved. Harness, as an
 * extension, gives every test a fresh scratch working directory, so relative paths like Email
 * Accounts/home land there.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Harness.class)
class AccountsTest {

    /**
     * Waits for a showing wizard with that title, or any wizard when title is null, sets its
     * fields on the event thread, then queues a Save click without waiting, so the caller can
     * answer a dialog that Save opens.
     */
    static void fill(String title, String name, String server, String port, String login) throws Exception {
        AndyMailNewAccountWizard wizard = Harness.window(AndyMailNewAccountWizard.class, title);
        SwingUtilities.invokeAndWait(() -> {
            wizard.accountNameField.setText(name);
            wizard.serverField.setText(server);
            wizard.portField.setText(port);
            wizard.loginNameField.setText(login);
            wizard.passNameField.setText("secret");
        });
        Harness.click(wizard, "Save");
    }

    static AndyMailDominion7 withAccounts(String... names) throws Exception {
        new File("Email Accounts").mkdir();
        for (String name : names) {
            Harness.write(new AndyMailAccount(name, "127.0.0.1", "3110", "", name, "pw".toCharArray()), "Email Accounts/" + name);
        }
        return Harness.start();
    }

    /**
     * Harness.read first runs an empty event-thread task, so events queued earlier, such as a Save
     * click, are handled before the file is read.
     */
    static AndyMailAccount saved(String name) throws Exception {
        return (AndyMailAccount) Harness.read("Email Accounts/" + name);
    }

    @Test
    void newAccountIsSavedListedAndSelectedFromEachOpener() throws Exception {
        // Each of the three openers, two buttons and a menu item, gets its own name, acc0 to acc2,
        // so three saves give three list entries.
        AndyMailDominion7 frame = withAccounts();
        AbstractButton[] openers = {frame.createAccountButton, frame.newAccountButton, frame.newAccountItem};
        for (int i = 0; i < openers.length; i++) {
            String name = "acc" + i;
            Harness.click(openers[i]);
            fill("New Account Wizard", name, "pop.example", "110", "user" + i);
            Harness.waitUntil(() -> name.equals(frame.accountListArea.getSelectedValue()));
            assertEquals("pop.example", saved(name).accServer);
            assertEquals("user" + i, saved(name).accLogin);
            assertEquals("secret", String.valueOf(saved(name).accPass));
        }
        assertEquals(3, frame.accModel.size());
    }

    @Test
    void anExistingNameAsksBeforeOverwriting() throws Exception {
        AndyMailDominion7 frame = withAccounts("home");
        for (String answer : new String[] {"No", "Yes"}) {
            Harness.click(frame.createAccountButton);
            fill(null, "home", "other.example", "995", "x");
            Harness.click(Harness.window(JDialog.class, "WARNING"), answer);
            Harness.closed(AndyMailNewAccountWizard.class);
            assertEquals(answer.equals("No") ? "127.0.0.1" : "other.example", saved("home").accServer);
        }
    }

    @Test
    void editUnderANewNameLeavesOneFileWithTheEdits() throws Exception {
        AndyMailDominion7 frame = withAccounts("home");
        SwingUtilities.invokeAndWait(() -> frame.accountListArea.setSelectedValue("home", false));
        Harness.click(frame.editAccountButton);
        AndyMailNewAccountWizard wizard = Harness.window(AndyMailNewAccountWizard.class, "Edit Account");
        // The wizard opens filled from the saved account, port 3110 included.
        assertEquals("home", wizard.accountNameField.getText());
        assertEquals("3110", wizard.portField.getText());
        fill("Edit Account", "office", "mail.example", "995", "boss");
        Harness.closed(AndyMailNewAccountWizard.class);
        Harness.waitUntil(() -> frame.accModel.contains("office"));
        // Listing the folder checks both halves of the rename: office was written and home was
        // removed.
        assertEquals(List.of("office"), List.of(new File("Email Accounts").list()));
        assertEquals("mail.example", saved("office").accServer);
        assertEquals("995", saved("office").accPort);
        assertEquals("boss", saved("office").accLogin);
    }

    @Test
    void editAsksBeforeTakingAnotherAccountsNameAndAFailedSaveKeepsTheOldFile() throws Exception {
        AndyMailDominion7 frame = withAccounts("home", "work");
        SwingUtilities.invokeAndWait(() -> frame.accountListArea.setSelectedValue("home", false));
        Harness.click(frame.editAccountButton);
        fill("Edit Account", "work", "mail.example", "995", "boss");
        // Taking another account's name raises a WARNING; No leaves work as seeded.
        JDialog warning = Harness.window(JDialog.class, "WARNING");
        Harness.click(warning, "No");
        Harness.waitUntil(() -> !warning.isShowing());
        assertEquals("127.0.0.1", saved("work").accServer);

        // The name missing/home puts the file under a subfolder named missing, so the save is
        // expected to fail with an IO Error naming it.
        fill("Edit Account", "missing/home", "mail.example", "995", "boss");
        Harness.dismiss("IO Error", "missing");
        Harness.closed(AndyMailNewAccountWizard.class);
        // After the failed save, home keeps its old server and work its own login.
        assertEquals("127.0.0.1", saved("home").accServer);
        assertEquals("work", saved("work").accLogin);
    }

    @Test
    void editWarnsWithNoAccountsOrNoSelection() throws Exception {
        AndyMailDominion7 frame = withAccounts();
        Harness.click(frame.editAccountButton);
        Harness.dismiss("No Account Error", "no accounts to edit");

        // A file written while the program runs shows only after refreshAccountList; clearing the
        // selection then leads to the second warning.
        withAccountsOnDisk(frame, "home");
        SwingUtilities.invokeAndWait(frame.accountListArea::clearSelection);
        Harness.click(frame.editAccountButton);
        Harness.dismiss("No Account Error", "select an account");
        assertEquals(List.of("home"), List.of(new File("Email Accounts").list()));
    }

    static void withAccountsOnDisk(AndyMailDominion7 frame, String name) throws Exception {
        Harness.write(new AndyMailAccount(name, "127.0.0.1", "3110", "", name, "pw".toCharArray()), "Email Accounts/" + name);
        SwingUtilities.invokeAndWait(frame::refreshAccountList);
    }

    @Test
    void deleteAsksAndYesRemovesTheFileAndTheEntry() throws Exception {
        AndyMailDominion7 frame = withAccounts("home", "work");
        SwingUtilities.invokeAndWait(() -> frame.accountListArea.setSelectedValue("work", false));
        Harness.click(frame.deleteAccountButton);
        Harness.click(Harness.window(JDialog.class, "Delete Account"), "No");
        // Waits for every dialog to close, so the next Delete Account dialog found is a new one.
        Harness.closed(JDialog.class);
        assertTrue(new File("Email Accounts/work").exists());
        assertTrue(frame.accModel.contains("work"));

        Harness.click(frame.deleteAccountButton);
        Harness.click(Harness.window(JDialog.class, "Delete Account"), "Yes");
        Harness.waitUntil(() -> !frame.accModel.contains("work"));
        assertFalse(new File("Email Accounts/work").exists());
        assertTrue(frame.accModel.contains("home"));
    }

    @Test
    void filterBoxesExcludeEachOtherAndSaveIntoTheSelectedAccount() throws Exception {
        AndyMailDominion7 frame = withAccounts("home", "work");
        // Ticking delete-all unticks black words, probability and confirm-all, whatever was ticked
        // before it; ticking probability then unticks delete-all.
        SwingUtilities.invokeAndWait(() -> {
            frame.accountListArea.setSelectedValue("work", false);
            frame.blackWordsBox.setSelected(true);
            frame.confirmAllBox.setSelected(true);
            frame.deleteAllBox.setSelected(true);
        });
        assertFalse(frame.blackWordsBox.isSelected() || frame.probabilityFilterBox.isSelected() || frame.confirmAllBox.isSelected());
        SwingUtilities.invokeAndWait(() -> frame.probabilityFilterBox.setSelected(true));
        assertFalse(frame.deleteAllBox.isSelected());
        // This time delete-all comes first, so ticking black words afterwards unticks it.
        SwingUtilities.invokeAndWait(() -> {
            frame.deleteAllBox.setSelected(true);
            frame.blackWordsBox.setSelected(true);
            frame.whiteWordsBox.setSelected(true);
            frame.confirmAllBox.setSelected(false);
        });
        assertFalse(frame.deleteAllBox.isSelected());
        SwingUtilities.invokeAndWait(frame.saveFiltersButton::doClick);

        // The test expects black words and white words saved as useFil and useWhite, the rest as
        // false.
        AndyMailAccount work = saved("work");
        assertTrue(work.useFil && work.useWhite);
        assertFalse(work.delAll || work.useBayes || work.showConfirm);
        SwingUtilities.invokeAndWait(() -> frame.accountListArea.setSelectedValue("home", false));
        // home, never edited here, shows its own boxes, so they follow the selected account rather
        // than the last edits.
        assertTrue(frame.confirmAllBox.isSelected() && frame.probabilityFilterBox.isSelected());
        SwingUtilities.invokeAndWait(() -> frame.accountListArea.setSelectedValue("work", false));
        assertTrue(frame.blackWordsBox.isSelected() && frame.whiteWordsBox.isSelected());
        assertFalse(frame.confirmAllBox.isSelected() || frame.probabilityFilterBox.isSelected());
    }

    @Test
    void savingFiltersWithoutAnAccountWarns() throws Exception {
        // With no accounts nothing is selected to save the filters into.
        AndyMailDominion7 frame = withAccounts();
        SwingUtilities.invokeAndWait(() -> frame.blackWordsBox.setSelected(true));
        Harness.click(frame.saveFiltersButton);
        Harness.dismiss("No Account Error", "create and select an account");
    }
}
