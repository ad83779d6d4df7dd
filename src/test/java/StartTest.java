import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Harness.class)
class StartTest {

    @Test
    void firstStartWritesDefaultsListsAccountsCountsAUseAndShowsTheSplash() throws Exception {
        new File("Email Accounts").mkdir();
        for (String name : new String[] {"home", "work"}) {
            Harness.write(new AndyMailAccount(name, "127.0.0.1", "3110", name + "@localhost", name, "pw".toCharArray()),
                    "Email Accounts/" + name);
        }
        AndyMailDominion7 frame = Harness.start();

        AndyMailDominion17 saved = (AndyMailDominion17) Harness.read("Data/data");
        assertEquals(60f, saved.probPercent);
        assertEquals(Set.of("home", "work"), new TreeSet<>(Arrays.asList(frame.accModel.toArray())));
        assertEquals(1, frame.settings.returnHitCount());
        assertTrue(new File("Text Files/white.txt").exists() && new File("Text Files/filtered.txt").exists());

        AndyMailIntroWindow splash = Harness.window(AndyMailIntroWindow.class, null);
        assertEquals(frame, splash.parentFrame);
        Harness.waitUntil(() -> !splash.isShowing());
    }
}
