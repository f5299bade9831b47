/*
 * Tests YFile inside a JUnit temporary folder, covering file and folder creation, line-joining
 * reads, delete and rewrite, name and path, and the info banner. Standard output is captured to
 * check what the console flag prints.
 */
package drateto.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs the action with System.out redirected to a buffer and returns what it printed. The
     * finally block restores the old stream even when the action throws.
     */
    private static String console(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void createMakesFileAndFoldersAndPrintsOnlyWithConsole() {
        // Neither a nor b exists yet, so the constructor must create both folders.
        File file = new File(tmp.getRoot(), "a/b/data.json");
        assertEquals("Creating File: " + file.getAbsolutePath(),
                console(() -> new YFile(file.getPath(), true)).trim());
        assertTrue(file.isFile());

        String quiet = tmp.getRoot() + "/c/quiet.json";
        // With the flag false nothing is printed, yet the file is still created.
        assertEquals("", console(() -> new YFile(quiet, false)));
        assertTrue(new File(quiet).isFile());
    }

    @Test
    public void writeThenReadJoinsLines() {
        YFile file = new YFile(tmp.getRoot() + "/text.txt", false);
        file.write("one\ntwo");
        // Read drops line breaks, so the two written lines come back as onetwo.
        assertEquals("onetwo", file.read());
    }

    @Test
    public void deleteRemovesFileAndWriteCreatesItAgain() {
        YFile file = new YFile(tmp.getRoot() + "/gone.txt", true);
        assertTrue(console(file::delete).startsWith("Deleting File: "));
        assertFalse(file.exists());
        file.write("back");
        assertTrue(file.exists());
        assertEquals("back", file.read());
    }

    @Test
    public void nameAndPath() {
        YFile file = new YFile(tmp.getRoot() + "/sub/name.json", false);
        assertEquals("name.json", file.getName());
        // Backslashes are swapped for slashes in the expected value, since getPath reports the
        // parent folder with forward slashes.
        assertEquals(tmp.getRoot().getAbsolutePath().replace("\\", "/") + "/sub", file.getPath());
    }

    @Test
    public void printInfosShowsFrameworkAndVersion() {
        for (Runnable print : new Runnable[] {YFile::printInfos, YObject::printInfos}) {
            String info = console(print);
            assertTrue(info.contains("Drateto"));
            assertTrue(info.matches("(?s).*Version: +0\\.2.*"));
        }
    }
}
