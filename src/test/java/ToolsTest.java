/*
 * Drives the main window's tools through their dialogs and checks what each writes to disk: the
 * word-list editor, the threshold slider, the reset of learned tables, the about pane,
 * registration, the tray and the mail client location. Dialogs are found by class or title after a
 * click, and text, slider and selection changes are made on the event thread.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Harness.class)
class ToolsTest {

    @Test
    void wordListsLoadSaveAndCancel() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        frame.writeTextFile("grandma\n", "Text Files/white.txt");
        frame.writeTextFile("pills\n", "Text Files/filtered.txt");
        // The button and the menu item open the same dialog, and each time it shows the files'
        // current contents.
        for (AbstractButton opener : new AbstractButton[] {frame.editWordListsButton, frame.wordListsItem}) {
            Harness.click(opener);
            AndyMailWordListsDialog lists = Harness.window(AndyMailWordListsDialog.class, null);
            assertEquals("grandma\n", frame.whiteWordArea.getText());
            assertEquals("pills\n", frame.filteredWordArea.getText());
            SwingUtilities.invokeAndWait(() -> frame.whiteWordArea.setText("changed"));
            // Cancel closes without writing, so the edited text never reaches white.txt.
            Harness.click(lists.cancel);
            Harness.closed(AndyMailWordListsDialog.class);
            assertEquals("grandma\n", Harness.text("Text Files/white.txt"));
        }

        Harness.click(frame.editWordListsButton);
        AndyMailWordListsDialog lists = Harness.window(AndyMailWordListsDialog.class, null);
        SwingUtilities.invokeAndWait(() -> {
            frame.whiteWordArea.setText("grandma\nmom");
            frame.filteredWordArea.setText("pills\ncasino");
        });
        // The save button writes both lists.
        Harness.click(lists.filSave);
        // "pills\ncasino" is 5 + 1 + 6 = 12 bytes, so this length means the filtered file is
        // written with no trailing newline.
        Harness.waitUntil(() -> new File("Text Files/filtered.txt").length() == 12);
        assertEquals("grandma\nmom", Harness.text("Text Files/white.txt"));
        assertEquals("pills\ncasino", Harness.text("Text Files/filtered.txt"));
    }

    @Test
    void aHiddenBlackListIsNotSavedOver() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        frame.writeTextFile("pills\n", "Text Files/filtered.txt");
        Harness.click(frame.editWordListsButton);
        AndyMailWordListsDialog lists = Harness.window(AndyMailWordListsDialog.class, null);
        SwingUtilities.invokeAndWait(() -> {
            frame.whiteWordArea.setText("mom");
            // Saving refuses the hidden-list placeholder with an error, so the stored black list
            // stays as it was.
            frame.filteredWordArea.setText("(filtered words are hidden)");
        });
        Harness.click(lists.filSave);
        Harness.dismiss("Error", "visible before saving");
        assertEquals("pills\n", Harness.text("Text Files/filtered.txt"));
        // The white list is still saved despite the refused black list.
        assertEquals("mom", Harness.text("Text Files/white.txt"));
    }

    @Test
    void thresholdShowsTheSavedValueSaveWritesItCancelChangesNothing() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        Harness.click(frame.thresholdItem);
        AndyMailThresholdDialog dialog = Harness.window(AndyMailThresholdDialog.class, null);
        // The slider opens at the stored default of 60.
        assertEquals(60, dialog.sliderControl.getValue());
        SwingUtilities.invokeAndWait(() -> dialog.sliderControl.setValue(75));
        Harness.click(dialog.saveButton);
        Harness.closed(AndyMailThresholdDialog.class);
        assertEquals(75f, ((AndyMailDominion17) Harness.read("Data/data")).probPercent);

        Harness.click(frame.thresholdItem);
        AndyMailThresholdDialog again = Harness.window(AndyMailThresholdDialog.class, null);
        assertEquals(75, again.sliderControl.getValue());
        SwingUtilities.invokeAndWait(() -> again.sliderControl.setValue(40));
        // Close drops the slider change, both in memory and on disk.
        Harness.click(again.closeButton);
        Harness.closed(AndyMailThresholdDialog.class);
        assertEquals(75f, frame.settings.probPercent);
        assertEquals(75f, ((AndyMailDominion17) Harness.read("Data/data")).probPercent);
    }

    @Test
    void resetRemovesTheTablesAndWarnsWhenNoneAreStored() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        String[] tables = {"goodHash", "badHash", "goodHashBACKUP", "badHashBACKUP"};
        // Four empty tables are serialized first so the reset has files to remove.
        for (String table : tables) Harness.write(new AndyMailTable(), "Hash Tables/" + table);
        Harness.click(frame.resetLearning);
        Harness.click(Harness.window(JDialog.class, "Reset Knowledge Base"), "Yes");
        // Yes removes every file in Hash Tables whose name contains "Hash".
        Harness.waitUntil(() -> new File("Hash Tables").list((d, n) -> n.contains("Hash")).length == 0);

        Harness.click(frame.resetLearning);
        Harness.click(Harness.window(JDialog.class, "Reset Knowledge Base"), "Yes");
        // A second reset with nothing stored shows this error instead.
        Harness.dismiss("Error", "No knowledge has been stored yet!");
    }

    @Test
    void aboutShowsTheGraphicsWithTheUseCount() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        Harness.click(frame.aboutItem);
        AndyMailAboutDialog about = Harness.window(AndyMailAboutDialog.class, null);
        assertEquals(frame, about.mainPane.parentFrame);
        // The pane is painted into an off-screen 400 by 360 image so its pixels can be tested.
        BufferedImage image = new BufferedImage(400, 360, BufferedImage.TYPE_INT_RGB);
        about.mainPane.paintComponent(image.createGraphics());
        assertEquals(0xff0000, countRed(image));
        Harness.click(about.okButton);
        Harness.closed(AndyMailAboutDialog.class);
    }

    /** The unregistered line is drawn in red; a registered copy draws its line in black. */
    static int countRed(BufferedImage image) {
        // Searches the band x 10 to 389, y 198 to 211 and stops at the first pure red pixel; the
        // mask drops the alpha byte getRGB returns.
        for (int x = 10; x < 390; x++) for (int y = 198; y < 212; y++) if ((image.getRGB(x, y) & 0xffffff) == 0xff0000) return 0xff0000;
        return 0;
    }

    @Test
    void registrationShowsTheProductIdAndRefusesCodesThatDoNotFit() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        // The product id shown is "AM" followed by the settings' session id.
        String id = "AM" + frame.settings.returnSessionId();

        Harness.click(frame.saveSettingsButton);
        AndyMailDominion2 first = Harness.window(AndyMailDominion2.class, null);
        assertEquals(id, first.titleLabel2.getText());
        // After the first start the use line reads " 1 of 40".
        assertTrue(first.titleLabel6.getText().contains(" 1 of 40"));
        SwingUtilities.invokeAndWait(() -> first.codeField.setText("12345"));
        Harness.click(first.registerButton);
        Harness.dismiss("Invalid Registration Code", "not a viable registration code");
        SwingUtilities.invokeAndWait(() -> first.setVisible(false));

        // A zero and a non-numeric code are refused the same way through the second registration
        // window.
        for (String code : new String[] {"0", "not a number"}) {
            Harness.click(frame.registerItem);
            AndyMailDominion12 second = Harness.window(AndyMailDominion12.class, null);
            assertEquals(id, second.titleLabel2.getText());
            SwingUtilities.invokeAndWait(() -> second.codeField.setText(code));
            Harness.click(second.registerButton);
            Harness.dismiss("Invalid Registration Code", "not a viable registration code");
            SwingUtilities.invokeAndWait(() -> second.setVisible(false));
            Harness.closed(AndyMailDominion12.class);
        }
        // No refused code registers the copy, in memory or in the settings file.
        assertFalse(frame.settings.returnRegistered());
        assertFalse(((AndyMailDominion17) Harness.read("Data/data")).returnRegistered());
    }

    @Test
    void trayHidesTheWindowAndDoubleClickOrMaximizeRestoresIt() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        SwingUtilities.invokeAndWait(frame.trayButton::doClick);
        assertFalse(frame.isVisible());
        SwingUtilities.invokeAndWait(() -> {
            // The icon's listeners are called directly with a two-click left-button event, which
            // restores the window.
            for (MouseListener l : frame.trayIcon.getMouseListeners()) {
                l.mouseClicked(new MouseEvent(frame, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 2, false, MouseEvent.BUTTON1));
            }
        });
        assertTrue(frame.isVisible());
        // sendTray hides the window again.
        SwingUtilities.invokeAndWait(frame.sendTray::doClick);
        assertFalse(frame.isVisible());
        // A Maximize action from trayMaximize, passed to the main pane, restores it.
        SwingUtilities.invokeAndWait(() -> frame.mainPane.actionPerformed(
                new java.awt.event.ActionEvent(frame.trayMaximize, java.awt.event.ActionEvent.ACTION_PERFORMED, "Maximize")));
        assertTrue(frame.isVisible());
    }

    @Test
    void mailClientLocationIsSavedFromTheChooserEnterAndFocusLoss() throws Exception {
        AndyMailDominion7 frame = Harness.start();
        SwingUtilities.invokeAndWait(() -> frame.loadMailPrgBox.setSelected(true));
        Path client = Files.writeString(Path.of("client.sh").toAbsolutePath(), "#!/bin/sh\n");

        // The chooser is found inside the dialog the browse button opens; approving a file saves
        // its path.
        Harness.click(frame.browseFavButton);
        JDialog chooserDialog = Harness.window(JDialog.class, null);
        JFileChooser chooser = Harness.find(chooserDialog, JFileChooser.class, c -> true);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(client.toFile());
            chooser.approveSelection();
        });
        Harness.waitUntil(() -> new File("Text Files/favLocation.txt").exists());
        assertEquals(client.toString(), Harness.text("Text Files/favLocation.txt"));

        // Enter in the field saves the typed path at once.
        SwingUtilities.invokeAndWait(() -> {
            frame.favScroll.setText("/usr/bin/typed");
            frame.favScroll.postActionEvent();
        });
        assertEquals("/usr/bin/typed", Harness.text("Text Files/favLocation.txt"));
        // Losing focus saves it too.
        SwingUtilities.invokeAndWait(() -> {
            frame.favScroll.setText("/usr/bin/left");
            frame.mainPane.focusLost(new FocusEvent(frame.favScroll, FocusEvent.FOCUS_LOST));
        });
        assertEquals("/usr/bin/left", Harness.text("Text Files/favLocation.txt"));
        // The launch setting ticked at the start is saved as loadMP.
        assertTrue(((AndyMailDominion17) Harness.read("Data/data")).loadMP);
    }
}
