/*
 * Tests grade against a nested checker whose failures are declared out of order and against a
 * class with no tests, then tests testAndZip. Because testAndZip blocks on its dialog,
 * testAndZipDialog runs it on another thread, polls for the dialog, reads the title and message,
 * and disposes it so that the call can return.
 */
package speccheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class GradeTest {

    /**
     * Base name only; testAndZip appends .zip, and the file is written relative to the working
     * directory.
     */
    private static final String ZIP = "target/spec-check-test";

    /**
     * A checker of two failing tests, listed out of order, and one passing test.
     */
    public static class Checker {
        @SpecCheckTest(order = 2, msg = "Second. ", nPoints = 4)
        @Test
        public void a() {
            assertEquals("a", 1, 2);
        }

        @SpecCheckTest(order = 1, msg = "First. ", nPoints = 3)
        @Test
        public void b() {
            assertTrue("b", false);
        }

        @SpecCheckTest(order = 0, msg = "Passes. ", nPoints = 2)
        @Test
        public void c() {
        }
    }

    /**
     * A class JUnit cannot run, which it reports as initializationError.
     */
    public static class NoTests {
    }

    @Test
    public void reportsFailuresInOrderAndPointsOfPassedTests() {
        // The points total 4 + 3 + 2 = 9 and only c passes, so 2 remain; b is listed first because
        // its order is 1.
        assertEquals("FAILED: First. b\nFAILED: Second. a expected:<1> but was:<2>\n"
                + "Tests passed: 1 of 3. Points: 2 of 9.", SpecCheck.grade(Checker.class));
        String report = SpecCheck.grade(NoTests.class);
        // JUnit reports NoTests as one initializationError run, which has no annotation, so its
        // line starts with the method name and nothing is taken from 0.
        assertTrue(report, report.startsWith("FAILED: initializationError: Invalid test class"));
        assertTrue(report, report.endsWith("No runnable methods\nTests passed: 0 of 1. Points: 0 of 0."));
    }

    /**
     * The timeout stops the polling loop from running forever when no dialog appears.
     */
    @Test(timeout = 60000)
    public void testAndZipWritesListedFilesOrNamesTheMissingOne() throws Exception {
        Path zip = Path.of(ZIP + ".zip");
        // Without this, a zip left by an earlier run would satisfy the reads below.
        Files.deleteIfExists(zip);
        String shown = testAndZipDialog("src/hw2/Padlock.java");
        assertTrue(shown, shown.startsWith("Spec check of hw2\nFAILED: First. b\n"));
        assertTrue(shown, shown.endsWith(ZIP + ".zip."));
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry entry = in.getNextEntry();
            assertEquals("src/hw2/Padlock.java", entry.getName());
            assertArrayEquals(Files.readAllBytes(Path.of("src/hw2/Padlock.java")), in.readAllBytes());
        }

        // Deleted so that the final assertFalse shows the second call wrote nothing.
        Files.delete(zip);
        shown = testAndZipDialog("src/hw2/Padlock.java", "src/hw2/Missing.java");
        assertTrue(shown, shown.endsWith("File src/hw2/Missing.java was not found, so no zip was written."));
        assertFalse(Files.exists(zip));
    }

    /**
     * Runs testAndZip on the checker above, then returns the title and message of its dialog
     * and closes it.
     */
    private static String testAndZipDialog(String... files) throws Exception {
        Thread run = new Thread(() -> SpecCheck.testAndZip(Checker.class, ZIP, "hw2", files));
        run.start();
        JDialog dialog = null;
        while (dialog == null) {
            Thread.sleep(50);
            // Any showing JDialog is taken to be the one testAndZip opened.
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog = (JDialog) window;
                }
            }
        }
        // The title comes first, which is why the checks above start with Spec check of hw2.
        String shown = dialog.getTitle() + "\n" + ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
        // dispose runs on the event dispatch thread, and closing the dialog lets testAndZip return
        // so that join does not hang.
        SwingUtilities.invokeAndWait(dialog::dispose);
        run.join();
        return shown;
    }
}
