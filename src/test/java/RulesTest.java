/*
 * Checks the scan's word rules, its probability score, learning, the POP3 login, and the text and
 * table files, each through a main window started before every test. A message is built by a
 * scanner bound to that window, then goes through the safe check, the address-book check and the
 * spam check in that order, as checked does. Learning tests fill the scanner's parallel message
 * and checkbox lists, run a confirm dialog on the test thread and read the serialized tables back.
 * Network tests script a POP3 server on a loopback port in a background future and compare what
 * the client sent.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The rules the scan rests on, through the classes as a started main window joins them. */
@ExtendWith(Harness.class)
class RulesTest {
    AndyMailDominion7 frame;
    /**
     * Made lazily by message and shared by later calls in the same test; learn sets it back to
     * null to get a fresh one with empty lists.
     */
    AndyMailScanner scanner;
    AndyMailAccount account = new AndyMailAccount("home", "127.0.0.1", "110", "", "user", "pw".toCharArray());

    @BeforeEach
    void start() {
        frame = Harness.start();
        // Off by default so the word-rule tests score no learned tokens; the probability test
        // turns it back on.
        account.useBayes = false;
    }

    /** A message as the scanner of the started window makes it. */
    AndyMailMessage message(String body) throws Exception {
        // The scanner takes the frame and is built on the event thread, where Swing objects are
        // expected to be made.
        if (scanner == null) SwingUtilities.invokeAndWait(() -> scanner = new AndyMailScanner(frame, false));
        return new AndyMailMessage(scanner, account, "", "sender", "sender@localhost", "", "", "subject", body, body, false, false);
    }

    /**
     * The white and book cases show that a message marked safe in the first two steps stays not
     * spam in the third, even with delAll set.
     */
    AndyMailMessage checked(String body, AndyMailTable good, AndyMailTable bad) throws Exception {
        AndyMailMessage message = message(body);
        message.isMessageSafe();
        message.isInCSV();
        message.isMessageSpam(good, bad);
        return message;
    }

    /**
     * Arguments alternate word and count, so an odd number of them throws when the last word has
     * no partner.
     */
    static AndyMailTable table(Object... wordsAndCounts) {
        AndyMailTable table = new AndyMailTable();
        for (int i = 0; i < wordsAndCounts.length; i += 2) table.put(wordsAndCounts[i], wordsAndCounts[i + 1]);
        return table;
    }

    @Test
    void whiteAndBookWordsMarkSafeAndSafeSkipsEverySpamTest() throws Exception {
        // The white word is capitalized and followed by a blank line while the body holds it in
        // lower case, so the match ignores case and the blank line does not mark every message
        // safe.
        frame.writeTextFile("Grandma\n\n", "Text Files/white.txt");
        frame.writeTextFile("friend@example.com\nbob\n", "Text Files/book.csv");
        frame.writeTextFile("pills\n", "Text Files/filtered.txt");
        // With delAll on, a message that is not marked safe comes out as spam even with no black
        // word, as the last case shows.
        account.delAll = true;
        account.useFil = true;

        AndyMailMessage white = checked("pills from grandma", null, null);
        assertTrue(white.markedSafe);
        assertFalse(white.isSpam);
        assertEquals("Found white word", white.reasonFound);
        AndyMailMessage book = checked("pills from Friend@example.com", null, null);
        assertTrue(book.markedSafe);
        assertFalse(book.isSpam);
        assertEquals("Found Book Email", book.reasonFound);

        AndyMailMessage unsafe = checked("hello bob", null, null);
        assertFalse(unsafe.markedSafe);
        assertTrue(unsafe.isSpam);
    }

    @Test
    void blackWordsMatchWithoutCaseAndABlankLineMatchesNothing() throws Exception {
        // As with the white list, the trailing blank line must not match, or "hello there" would
        // be spam.
        frame.writeTextFile("Casino\n\n", "Text Files/filtered.txt");
        account.useFil = true;
        AndyMailMessage black = checked("CASINO night", null, null);
        assertTrue(black.isSpam);
        assertEquals("Found black word", black.reasonFound);
        assertFalse(checked("hello there", null, null).isSpam);
    }

    @Test
    void probabilityScoresLearnedTokensAgainstTheThreshold() throws Exception {
        account.useBayes = true;
        // Each token probes one case: from and the number tokens are skipped and score nothing,
        // jackpot and agenda sit in one table only, and win, meh and tiny sit in both.
        AndyMailTable bad = table("jackpot", 5, "from", 9, "42", 9, "2024", 9, "07", 9, "win", 9, "meh", 6, "tiny", 1);
        AndyMailTable good = table("agenda", 5, "win", 1, "meh", 4, "tiny", 9);

        // Every token here is skipped, so the score is 0 and the reason shows 0.0%.
        AndyMailMessage ignored = checked("from 42 2024 07", good, bad);
        assertEquals(0f, ignored.spamScore);
        assertEquals(WordTables4.probabilityLabel + "0.0%", ignored.reasonFound);
        AndyMailMessage badOnly = checked("jackpot", good, bad);
        // A token seen only in the bad table scores 0.9, above the default threshold of 60
        // percent.
        assertEquals(0.9f, badOnly.spamScore, 0.0001f);
        assertTrue(badOnly.isSpam);
        assertTrue(badOnly.reasonFound.matches(WordTables4.probabilityLabel + "\\d+\\.\\d%"), badOnly.reasonFound);
        AndyMailMessage goodOnly = checked("agenda", good, bad);
        assertEquals(0.01f, goodOnly.spamScore, 0.0001f);
        assertFalse(goodOnly.isSpam);
        AndyMailMessage mixed = checked("jackpot agenda", good, bad);
        // The mixed score is the mean of the two single-token scores: (0.9 + 0.01) / 2 = 0.455,
        // below 0.6, so not spam.
        assertEquals(0.455f, mixed.spamScore, 0.0001f);
        assertFalse(mixed.isSpam);

        // Tokens in both tables: win at 9 bad to 1 good gives 0.9, meh at 6 to 4 gives 0, tiny at
        // 1 to 9 gives 0.1.
        assertEquals(0.9f, checked("win", good, bad).spamScore, 0.0001f);
        assertEquals(0f, checked("meh", good, bad).spamScore);
        assertEquals(0.1f, checked("tiny", good, bad).spamScore, 0.0001f);

        // With a threshold of 0 the comparison is strict: "from 42" scores exactly 0 and is not
        // spam, while agenda at 0.01 is.
        frame.settings.probPercent = 0;
        assertFalse(checked("from 42", good, bad).isSpam);
        assertTrue(checked("agenda", good, bad).isSpam);
    }

    /**
     * Builds a fresh scanner with empty tables, queues the bodies with spam ones ticked and calls
     * the dialog's run on the test thread, so the tables are written when it returns.
     */
    AndyMailConfirmDialog learn(String[] spam, String[] ham) throws Exception {
        scanner = null;
        message("");
        scanner.workingAccount = account;
        scanner.goodHash = new AndyMailTable();
        scanner.badHash = new AndyMailTable();
        for (String body : spam) add(body, true);
        for (String body : ham) add(body, false);
        AndyMailConfirmDialog[] dialog = new AndyMailConfirmDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new AndyMailConfirmDialog(scanner));
        dialog[0].run();
        return dialog[0];
    }

    /**
     * The message list, the checkbox list and ammountOfMessages must grow together; the checkbox's
     * selected state marks the message as spam for learning.
     */
    void add(String body, boolean spam) throws Exception {
        scanner.emailMessageList.add(message(body));
        scanner.confirmBoxList.add(new JCheckBox("", spam));
        scanner.ammountOfMessages++;
    }

    @Test
    void learningWeightsTheSmallerClassInThreePasses() throws Exception {
        // Three spam bodies against one ham body: casino, in all three spam bodies, and agenda, in
        // the one ham body, both reach 9, the smaller class weighted up to the larger over three
        // passes.
        learn(new String[] {"casino", "casino", "casino <b>bold</b> don't"}, new String[] {"agenda abcdefghijklmnopqrs abcdefghijklmnopqrst"});
        AndyMailTable bad = (AndyMailTable) Harness.read("Hash Tables/badHash");
        AndyMailTable good = (AndyMailTable) Harness.read("Hash Tables/goodHash");
        assertEquals(9, bad.get("casino"));
        assertEquals(9, good.get("agenda"));
        assertEquals(9, good.get("abcdefghijklmnopqrs"));
        // A 20-letter token is not stored while a 19-letter one is.
        assertNull(good.get("abcdefghijklmnopqrst"));
        // Markup and the apostrophe give the lower counts pinned here, with "don't" and "dont"
        // kept as separate keys.
        assertEquals(3, bad.get("bold"));
        assertEquals(2, bad.get("b"));
        assertEquals(2, bad.get("don't"));
        assertEquals(1, bad.get("dont"));
        assertEquals(bad, Harness.read("Hash Tables/badHashBACKUP"));

        // Now spam is the smaller class, one body to two, and both words reach 6 instead of 9.
        learn(new String[] {"casino"}, new String[] {"agenda", "agenda"});
        assertEquals(6, ((AndyMailTable) Harness.read("Hash Tables/badHash")).get("casino"));
        assertEquals(6, ((AndyMailTable) Harness.read("Hash Tables/goodHash")).get("agenda"));
    }

    @Test
    void learningSavesNothingOnceATableFileReachesTheSizeLimit() throws Exception {
        try (RandomAccessFile full = new RandomAccessFile("Hash Tables/badHash", "rw")) {
            full.setLength(4000000L);
        }
        learn(new String[] {"casino"}, new String[] {"agenda"});
        // Nothing is written: the bad file keeps its length and neither the good table nor a
        // backup is created.
        assertEquals(4000000L, new File("Hash Tables/badHash").length());
        assertFalse(new File("Hash Tables/goodHash").exists() || new File("Hash Tables/badHashBACKUP").exists());
    }

    @Test
    void theMessageCountIsReadFromTheStatReply() throws Exception {
        message("");
        // The count is the first number of the STAT reply, so "+OK 12 3456" gives 12, not the
        // octet total.
        assertEquals(12, scanner.getNumberOfMessages("+OK 12 3456"));
        assertEquals(0, scanner.getNumberOfMessages("+OK 0 0"));
    }

    /** A POP3 server that greets with an APOP timestamp, records the login command and refuses it. */
    @Test
    void aGreetingWithATimestampLogsInWithTheApopDigest() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            CompletableFuture<String> login = CompletableFuture.supplyAsync(() -> {
                try (Socket s = server.accept();
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                        PrintWriter out = new PrintWriter(s.getOutputStream(), true)) {
                    // The bracketed timestamp is what makes the client answer with APOP; the
                    // expected digest is the MD5 of this timestamp followed by the password, so
                    // changing either changes the expected command.
                    out.print("+OK POP3 server ready <1896.697170952@dbc.mil> at your service\r\n");
                    out.flush();
                    String command = in.readLine();
                    // The refusal answers the login; the following +OK answers whatever the client
                    // sends next, which the second readLine consumes before the socket closes.
                    out.print("-ERR permission denied\r\n+OK bye\r\n");
                    out.flush();
                    in.readLine();
                    return command;
                } catch (Exception e) {
                    return e.toString();
                }
            });
            Harness.account("apop", "mrose", "tanstaaf", a -> a.accPort = "" + server.getLocalPort());
            SwingUtilities.invokeAndWait(frame.scanAllButton::doClick);
            assertEquals("APOP mrose a9d67899f7a17e8124ef41234fcd4fa9", login.get(30, java.util.concurrent.TimeUnit.SECONDS));
            // The refusal text reaches the user in a POP3 error dialog, which must be dismissed
            // for the scan to end.
            Harness.dismiss("POP3 Server Error", "permission denied");
        }
    }

    /**
     * Two accounts on a small POP3 server: the first session breaks off in its second message, the
     * second session serves two messages and records its login and deletions. Only "a" deletes all.
     */
    @Test
    void anAccountThatBreaksOffLeavesNoMessagesForTheNextAccount() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 2, java.net.InetAddress.getLoopbackAddress())) {
            CompletableFuture<String> second = CompletableFuture.supplyAsync(() -> {
                // log is rewritten at each USER, so it ends holding only the second session's
                // login and deletions.
                String log = "";
                for (int session = 0; session < 2; session++) {
                    try (Socket s = server.accept();
                            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                            PrintWriter out = new PrintWriter(s.getOutputStream(), true)) {
                        out.print("+OK ready\r\n");
                        out.flush();
                        // Reading stops at end of stream or, in the first session only, at "RETR
                        // 2", so that session's socket closes before the second message is served.
                        for (String line; (line = in.readLine()) != null && !(session == 0 && line.equals("RETR 2")); ) {
                            if (line.startsWith("USER")) log = line.substring(5);
                            if (line.startsWith("DELE")) log += " " + line;
                            // STAT reports two messages; RETR serves a minimal message ending in
                            // the lone dot line; every other command gets a bare +OK.
                            out.print(line.equals("STAT") ? "+OK 2 40\r\n"
                                    : line.startsWith("RETR") ? "+OK\r\nSubject: hello\r\n\r\nsee you\r\n.\r\n" : "+OK\r\n");
                            out.flush();
                        }
                    } catch (Exception e) {
                        return e.toString();
                    }
                }
                return log;
            });
            Harness.account("a", "a", "pw", a -> { a.delAll = true; a.accPort = "" + server.getLocalPort(); });
            Harness.account("b", "b", "pw", a -> a.accPort = "" + server.getLocalPort());
            SwingUtilities.invokeAndWait(frame.scanAllButton::doClick);
            Harness.dismiss("POP3 Server Error", "problem with your server");
            String log = second.get(30, java.util.concurrent.TimeUnit.SECONDS);
            // The accounts may run in either order: if "a" breaks off, the log is just "b"; if "b"
            // breaks off, "a" deletes only its own messages 1 and 2, so nothing from the broken
            // session carries over.
            assertTrue(log.equals("a DELE 1 DELE 2") || log.equals("b"), log);
        }
    }

    @Test
    void theKeepAliveStopsWhenItsConnectionFails() {
        // A reader whose every read fails with a reset; the wait passes once the keep-alive clears
        // noOpV.
        NoOpThread noOp = new NoOpThread(new BufferedReader(new java.io.Reader() {
            public int read(char[] buffer, int offset, int length) throws java.io.IOException {
                throw new java.io.IOException("Connection reset");
            }
            public void close() {
            }
        }), new PrintWriter(java.io.Writer.nullWriter()));
        Harness.waitUntil(() -> !noOp.noOpV);
    }

    @Test
    void aPortThatIsNotANumberFallsBackTo110AfterAWarning() throws Exception {
        Harness.account("home", "user", "pw", a -> a.accPort = "pop");
        SwingUtilities.invokeAndWait(frame.scanAllButton::doClick);
        Harness.dismiss("Account Error", "port 110");
        // Nothing answers on port 110 here, so the connection is refused; the checker's port still
        // ends as 110.
        Harness.dismiss("IO Error", "Connection refused");
        Harness.waitUntil(frame.scanAllButton::isEnabled);
        assertEquals(110, frame.mainPane.accountChecker.port);
    }

    @Test
    void textFilesLoadAsLinesWithNewlinesAndWriteExactly() throws Exception {
        Files.writeString(Path.of("Text Files/white.txt"), "grandma\r\nmom");
        // The file had CRLF endings and no final line break; loading ends every line with \n, the
        // last included.
        assertEquals("grandma\nmom\n", frame.loadTextFile("Text Files/white.txt"));
        // Writing adds no line ending, so the file holds exactly the given text.
        frame.writeTextFile("grandma\nmom", "Text Files/white.txt");
        assertEquals("grandma\nmom", Harness.text("Text Files/white.txt"));
        frame.writeTextFile("", "Text Files/white.txt");
        assertEquals("", frame.loadTextFile("Text Files/white.txt"));

        // Loading a missing file shows a blocking IO Error dialog, so it runs off the test thread
        // while the dialog is dismissed, and then returns an empty string.
        CompletableFuture<String> missing = CompletableFuture.supplyAsync(() -> frame.loadTextFile("Text Files/none.txt"));
        Harness.dismiss("IO Error", "none.txt");
        assertEquals("", missing.get());
    }

    @Test
    void aTableKeepsOnlyTheFirstNonzeroCodeAsTheScannerSetsIt() throws Exception {
        Harness.scan(frame, frame.scanAllButton, false);
        AndyMailTable stored = (AndyMailTable) Harness.read("Hash Tables/badHash");
        assertEquals(frame.settings.returnSessionId(), stored.returnCode());
        // A second nonzero code does not replace the first.
        stored.setCode(7);
        assertEquals(frame.settings.returnSessionId(), stored.returnCode());

        AndyMailTable table = new AndyMailTable();
        // Zero does not count as set, so the later 5 is kept.
        table.setCode(0);
        table.setCode(5);
        assertEquals(5, table.returnCode());
    }
}
