/*
 * Grades a JUnit 4 checker class and packages files for submission. grade runs the tests, sorts
 * the failures by each test's SpecCheckTest order and subtracts the points of annotated failures
 * from the total of all annotated public methods. testAndZip calls grade, then either names a
 * missing file or writes the zip, and shows the result in one dialog. spec is the shared lookup
 * from a failure to its annotation.
 */
package speccheck;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs a spec checker's JUnit 4 tests, reports the grade, and packs a submission.
 */
public class SpecCheck {

    /**
     * Runs every test of the checker and reports the failures, in the order their
     * {@link SpecCheckTest} gives, then the tests passed and the points earned.
     *
     * @param checker the JUnit 4 test class to run.
     * @return the report.
     */
    public static String grade(Class<?> checker) {
        Result result = new JUnitCore().run(checker);
        // Copied into a new list so that the failures can be sorted without touching the Result.
        List<Failure> failures = new ArrayList<Failure>(result.getFailures());
        // A failure with no annotation, such as JUnit's initializationError, comes first.
        failures.sort(Comparator.comparingInt((Failure f) -> {
            // Failures with the same order are listed by method name.
            SpecCheckTest spec = spec(checker, f);
            return spec == null ? -1 : spec.order();
        }).thenComparing(f -> f.getDescription().getMethodName()));

        int totalPoints = 0;
        // The total counts every annotated public method, inherited ones included, whether the
        // test passes or fails.
        for (Method m : checker.getMethods()) {
            SpecCheckTest spec = m.getAnnotation(SpecCheckTest.class);
            if (spec != null) {
                totalPoints += spec.nPoints();
            }
        }
        int points = totalPoints;
        String report = "";
        for (Failure f : failures) {
            SpecCheckTest spec = spec(checker, f);
            String msg = spec == null ? f.getDescription().getMethodName() + ": " : spec.msg();
            report += "FAILED: " + msg + Objects.toString(f.getMessage(), f.getException().toString()) + "\n";
            // Unannotated failures cost nothing because they added nothing to the total; with
            // tests worth 4, 3 and 2 and the first two failing, 9 - 4 - 3 leaves 2.
            points -= spec == null ? 0 : spec.nPoints();
        }
        int passed = result.getRunCount() - result.getFailureCount();
        return report + "Tests passed: " + passed + " of " + result.getRunCount()
                + ". Points: " + points + " of " + totalPoints + ".";
    }

    /**
     * Grades the checker, writes the listed files to zipName.zip, and shows the grade and the
     * zip's name in a dialog. No zip is written when a listed file is missing.
     *
     * @param checker     the JUnit 4 test class to run.
     * @param zipName     the zip's name, without ".zip".
     * @param packageName the package being submitted.
     * @param files       the paths of the files to submit.
     */
    public static void testAndZip(Class<?> checker, String zipName, String packageName, String... files) {
        // Grading comes before the files are checked, so the report is shown even when nothing is
        // zipped.
        String message = grade(checker) + "\n\n";
        // Only the first path that is not a regular file is named; a directory counts as missing.
        String missing = Arrays.stream(files).filter(file -> !Files.isRegularFile(Path.of(file)))
                .findFirst().orElse(null);
        if (missing != null) {
            message += "File " + missing + " was not found, so no zip was written.";
        } else {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipName + ".zip"))) {
                for (String file : files) {
                    // Entries are named by the paths exactly as given and written in the listed
                    // order; closing the stream at the end of the try finishes the archive.
                    zip.putNextEntry(new ZipEntry(file));
                    Files.copy(Path.of(file), zip);
                    zip.closeEntry();
                }
                message += "Your submission is in " + zipName + ".zip.";
            } catch (IOException e) {
                message += "Could not write " + zipName + ".zip: " + e.getMessage();
            }
        }
        // showMessageDialog blocks the calling thread until the dialog is dismissed.
        JOptionPane.showMessageDialog(null, message, "Spec check of " + packageName,
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Returns the annotation of the checker's public method that the failure names, or null.
     */
    private static SpecCheckTest spec(Class<?> checker, Failure f) {
        try {
            // getMethod finds only public methods without parameters, so a name such as
            // initializationError raises NoSuchMethodException and yields null.
            return checker.getMethod(f.getDescription().getMethodName()).getAnnotation(SpecCheckTest.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
