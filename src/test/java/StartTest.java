/*
 * Checks start-up and shutdown: a first start with two stored accounts, a start from an empty
 * settings file, and closing or quitting the program. Each case reads the settings back from
 * Data/data to see what was saved, the use count above all.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Harness.class)
class StartTest {

    @Test
    void firstStartWritesDefaultsListsAccountsCountsAUseAndShowsTheSplash() throws Exception {
        // Both accounts are serialized before the window starts, so the account list must show
        // them; their port is never contacted here.
        new File("Email Accounts").mkdir();
        for (String name : new String[] {"home", "work"}) {
            Harness.write(new AndyMailAccount(name, "127.0.0.1", "3110", name + "@localhost", name, "pw".toCharArray()),
                    "Email Accounts/" + name);
        }
        AndyMailDominion7 frame = Harness.start();

        // The first start saves default settings with threshold 60 and a use count of 1, and
        // creates both word-list files.
        AndyMailDominion17 saved = (AndyMailDominion17) Harness.read("Data/data");
        assertEquals(60f, saved.probPercent);
        assertEquals(Set.of("home", "work"), new TreeSet<>(Arrays.asList(frame.accModel.toArray())));
        assertEquals(1, frame.settings.returnHitCount());
        assertTrue(new File("Text Files/white.txt").exists() && new File("Text Files/filtered.txt").exists());

        // The splash belongs to the frame and hides itself without the test closing it.
        AndyMailIntroWindow splash = Harness.window(AndyMailIntroWindow.class, null);
        assertEquals(frame, splash.parentFrame);
        Harness.waitUntil(() -> !splash.isShowing());
    }

    @Test
    void anUnreadableSettingsFileStartsFromTheDefaults() throws Exception {
        // An empty file makes reading the settings fail with EOFException; main runs via
        // invokeLater so the test thread can dismiss the error dialog, after which the window
        // starts from defaults.
        java.nio.file.Files.write(Path.of("Data/data"), new byte[0]);
        SwingUtilities.invokeLater(() -> AndyMailDominion7.main(new String[0]));
        Harness.dismiss("IO Error", "EOFException");
        AndyMailDominion7 frame = Harness.window(AndyMailDominion7.class, null);
        assertEquals(60f, frame.settings.probPercent);
        assertEquals(1, frame.settings.returnHitCount());
    }

    /** Closing the window ends the JVM, so the program runs in a JVM of its own here. */
    static int runAndClose(String how) throws Exception {
        // Same java binary and class path, with StartTest's main as entry point and the mode as
        // its one argument.
        Process program = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "StartTest", how)
                .inheritIO().start();
        assertTrue(program.waitFor(60, TimeUnit.SECONDS));
        return program.exitValue();
    }

    public static void main(String[] args) {
        AndyMailDominion7 frame = Harness.start();
        SwingUtilities.invokeLater(() -> {
            // Either action is sent on the event thread once the window has started.
            if (args[0].equals("close")) frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            else frame.exitItem.doClick();
        });
    }

    @Test
    void closingTheWindowSavesTheCountedUseAndFileExitQuits() throws Exception {
        // Each closing run saves its use, so the stored count goes 1 then 2.
        assertEquals(0, runAndClose("close"));
        assertEquals(1, ((AndyMailDominion17) Harness.read("Data/data")).returnHitCount());
        assertEquals(0, runAndClose("close"));
        assertEquals(2, ((AndyMailDominion17) Harness.read("Data/data")).returnHitCount());
        // Quitting through the menu also exits with 0 but leaves the stored count at 2.
        assertEquals(0, runAndClose("exit"));
        assertEquals(2, ((AndyMailDominion17) Harness.read("Data/data")).returnHitCount());
    }
}
