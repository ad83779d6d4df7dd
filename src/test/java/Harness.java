import java.awt.Container;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Test helper: runs each test in a fresh scratch copy of the install folder (Surefire's working
 * directory, never the shipped app/), starts the program through its main, and drives the modal
 * dialogs it opens from the test thread.
 */
public class Harness implements BeforeEachCallback, AfterEachCallback {
    static final Path SHIPPED = Path.of(System.getProperty("basedir", "../.."), "app").toAbsolutePath();

    public void beforeEach(ExtensionContext context) throws IOException {
        Path scratch = Path.of("").toAbsolutePath();
        if (Files.exists(scratch.resolve("pom.xml")) || scratch.equals(SHIPPED)) {
            throw new IllegalStateException("tests must run in a scratch folder, not " + scratch);
        }
        try (Stream<Path> old = Files.list(scratch)) {
            for (Path p : old.toList()) {
                try (Stream<Path> tree = Files.walk(p)) {
                    for (Path q : tree.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
                }
            }
        }
        try (Stream<Path> tree = Files.walk(SHIPPED)) {
            for (Path p : tree.toList()) {
                Path target = scratch.resolve(SHIPPED.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Lets the scans this test started end, then closes every window. */
    public void afterEach(ExtensionContext context) throws Exception {
        try {
            waitUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Stream.of(stack)
                    .anyMatch(frame -> frame.getClassName().matches("AndyMail(Dominion|Scanner|ConfirmDialog).*") && frame.getMethodName().equals("run"))));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) w.dispose();
                for (TrayIcon icon : SystemTray.getSystemTray().getTrayIcons()) SystemTray.getSystemTray().remove(icon);
            });
        }
    }

    /** Starts the program as its users do and returns the main window once it shows. */
    static AndyMailDominion7 start() {
        SwingUtilities.invokeLater(() -> AndyMailDominion7.main(new String[0]));
        return window(AndyMailDominion7.class, null);
    }

    /** Waits for a showing window of that type, and of that title when one is given. */
    static <T extends Window> T window(Class<T> type, String title) {
        Window[] found = new Window[1];
        waitUntil(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()
                        && (title == null || (w instanceof Dialog && title.equals(((Dialog) w).getTitle())))) {
                    found[0] = w;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** Waits until no window of that type shows. */
    static void closed(Class<? extends Window> type) {
        waitUntil(() -> Stream.of(Window.getWindows()).noneMatch(w -> type.isInstance(w) && w.isShowing()));
    }

    /** Waits for the message with that title and text, and presses its OK. */
    static void dismiss(String title, String text) {
        Window dialog = window(javax.swing.JDialog.class, title);
        String message = String.valueOf(find((Container) dialog, javax.swing.JOptionPane.class, p -> true).getMessage());
        if (!message.contains(text)) throw new AssertionError(title + " says: " + message);
        click((Container) dialog, "OK");
        waitUntil(() -> !dialog.isShowing());
    }

    /** Clicks a button the way a user does, without waiting for a modal dialog it opens. */
    static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks the button with that text inside a window, such as Yes in a confirmation. */
    static void click(Container in, String text) {
        click(find(in, AbstractButton.class, b -> text.equals(b.getText())));
    }

    static <T extends Component> T find(Container in, Class<T> type, java.util.function.Predicate<T> test) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) return type.cast(c);
            if (c instanceof Container) {
                T inner = find((Container) c, type, test);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Polls on the event thread, so that what the program's threads change is seen afresh each time,
     * answering No to the update question that a scan asks at random whenever it shows.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        boolean[] met = new boolean[1];
        while (true) {
            try {
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && w instanceof Dialog && "Program update".equals(((Dialog) w).getTitle())) {
                            find((Container) w, AbstractButton.class, b -> "No".equals(b.getText())).doClick();
                        }
                    }
                    met[0] = condition.getAsBoolean();
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            if (met[0]) return;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; showing: " + Stream.of(Window.getWindows()).filter(Window::isShowing)
                        .map(w -> w.getClass().getName() + (w instanceof Dialog ? " " + ((Dialog) w).getTitle() : "")).toList());
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes an account pointing at the test POP3 server, with the filters that the caller sets. */
    static AndyMailAccount account(String name, String login, String password, java.util.function.Consumer<AndyMailAccount> filters) throws IOException {
        new File("Email Accounts").mkdir();
        AndyMailAccount account = new AndyMailAccount(name, "127.0.0.1", "" + ServerSetupTest.POP3.getPort(), login + "@localhost", login, password.toCharArray());
        account.useBayes = false;
        account.showConfirm = false;
        filters.accept(account);
        write(account, "Email Accounts/" + name);
        return account;
    }

    /** Sends a plain message to a test mailbox through the test SMTP server. */
    static void send(String to, String subject, String body) {
        GreenMailUtil.sendTextEmail(to + "@localhost", "sender@localhost", subject, body, ServerSetupTest.SMTP);
    }

    /** Clicks a scan button and, without a Confirm Deletions dialog, waits for the scan to end. */
    static AndyMailConfirmDialog scan(AndyMailDominion7 frame, AbstractButton button, boolean confirm) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
        if (confirm) return window(AndyMailConfirmDialog.class, "Confirm Deletions");
        waitUntil(frame.scanAllButton::isEnabled);
        return null;
    }

    /** Reads a serialized file once the event thread has done what was queued before. */
    static Object read(String path) throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        }
    }

    static void write(Object o, String path) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(o);
        }
    }

    static String text(String path) throws IOException {
        return Files.readString(new File(path).toPath());
    }
}
