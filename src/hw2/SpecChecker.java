package hw2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * A spec testing class for HW2.
 */
public class SpecChecker {

    private Padlock p;
    // DON'T MODIFY THIS METHOD
    public static void main(String[] args) {
        // pass in any argument if you only want to run tests
        boolean testOnly = args.length > 0;
        // Any argument runs grading and prints the result. With no argument, testAndZip runs on
        // the Swing event thread.
        if (testOnly) {
            String result = SpecCheck.grade(SpecChecker.class);
            System.out.println(result);
        } else {
            SwingUtilities.invokeLater(
                    new Runnable() {
                        public void run() {
                            SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_hw2", "hw2", "src/hw2/Padlock.java");
                        }
                    });
        }
    }

    public void initializationError() {
        System.out.println("foo");
    }

    @Before
    public void setup() {
        // Each test starts from a new lock with combination 10, 20, 30, whose aligned positions
        // are 6, 22, 30.
        p = new Padlock(10, 20, 30);
    }

    @SpecCheckTest(order = 20, msg = "Test initial positions. ", nPoints = 1)
    @Test
    public void testInitialState() {
        // 4, 2, 0 keeps disc 2 two degrees from disc 3 and disc 1 two degrees from disc 2.
        assertPositions("",
                p, 4, 2, 0);
    }

    @SpecCheckTest(order = 21, msg = "Positions should be correct after setting 42, 137, 17. ", nPoints = 1)
    @Test
    public void testSet1() {
        p.setPositions(42, 137, 17);
        assertPositions("",
                p, 42, 137, 17);
    }

    @SpecCheckTest(order = 22, msg = "Positions should be correct after setting -90, 800, 42. ", nPoints = 1)
    @Test
    public void testSet2() {
        p.setPositions(-90, 800, 42);
        // -90 normalizes to 270 and 800 to 80. Disc 3 at 42 is far enough from both.
        assertPositions("",
                p, 270, 80, 42);
    }

    // Can close?
    @SpecCheckTest(order = 26, msg = "Padlock should be open at initialization. ", nPoints = 1)
    @Test
    public void testCheckOpen1() {
        assertEquals(true, p.isOpen());
    }

    @SpecCheckTest(order = 27, msg = "Padlock should close regardless of alignment. ", nPoints = 1)
    @Test
    public void testCheckClose2() {
        p.close();
        assertEquals(false, p.isOpen());
    }

    // Check alignment
    @SpecCheckTest(order = 28, msg = "For new Padlock(10, 20, 30), isAligned should return false. ", nPoints = 1)
    @Test
    public void testCheckAlignment1() {
        assertEquals(false, p.isAligned());
    }

    @SpecCheckTest(order = 29, msg = "For Padlock(10, 20, 30), after setPositions(6, 22, 30), isAligned should return true. ", nPoints = 1)
    @Test
    public void testCheckAlignment2() {
        // 10 - 4, 20 + 2 and 30 are the aligned positions for this combination.
        p.setPositions(6, 22, 30);
        assertEquals(true, p.isAligned());
    }

    @SpecCheckTest(order = 30, msg = "For new Padlock(0, 2, 4), isAligned should return false. ", nPoints = 1)
    @Test
    public void testCheckAlignment3() {
        p = new Padlock(0, 2, 4);
        assertEquals(false, p.isAligned());
    }

    @SpecCheckTest(order = 31, msg = "For Padlock(0, 0, 358), after setPositions(356, 2, 358), isAligned should return true. ", nPoints = 1)
    @Test
    public void testCheckAlignment4() {
        p = new Padlock(0, 0, 358);
        // Combination 0, 0, 358 aligns at 356, 2, 358, with disc 1 wrapping below 0.
        p.setPositions(356, 2, 358);
        assertEquals(true, p.isAligned());
    }

    // Can open
    @SpecCheckTest(order = 32, msg = "Closed Padlock should remain closed if alignment is bad. ", nPoints = 1)
    @Test
    public void testCheckOpen2() {
        p.close();
        assertEquals("Correct previous errors: padlock isn't closed after calling close(). ", false, p.isOpen());
        // 7 is one degree off the aligned disc 1 position of 6.
        p.setPositions(7, 22, 30);
        p.open();
        assertEquals(false, p.isOpen());
    }

    @SpecCheckTest(order = 33, msg = "Closed Padlock should open if alignment is good. ", nPoints = 1)
    @Test
    public void testCheckOpen2a() {
        p.close();
        assertEquals("Correct previous errors: padlock isn't closed after calling close(). ", false, p.isOpen());
        p.setPositions(6, 22, 30);
        String msg = "Correct previous errors: Padlock(10, 20, 30) should be aligned after setting positions 6, 22, 30. ";
        assertEquals(msg, true, p.isAligned());
        p.open();
        assertEquals(true, p.isOpen());
    }

    // Turn methods
    @SpecCheckTest(order = 34, msg = "After turning new Padlock 10 degrees, disc 3 position should be 10. ", nPoints = 1)
    @Test
    public void testTurn1() {
        String msg = "Correct previous errors: initial position of disc 3 should be 0. ";
        assertEquals(msg, 0, p.getDiscPosition(3));
        p.turn(10);
        assertEquals(10, p.getDiscPosition(3));
    }

    @SpecCheckTest(order = 35, msg = "After turning new Padlock 10, then -100 degrees, disc 3 position should be 270. ", nPoints = 1)
    @Test
    public void testTurn2() {
        String msg = "Correct previous errors: initial position of disc 3 should be 0. ";
        assertEquals(msg, 0, p.getDiscPosition(3));
        p.turn(10);
        p.turn(-100);
        // 10 - 100 is -90, which normalizes to 270.
        assertEquals(270, p.getDiscPosition(3));
    }

    @SpecCheckTest(order = 36, msg = "After turning new Padlock 10, -100, 800 degrees, disc 3 position should be 350. ", nPoints = 1)
    @Test
    public void testTurn3() {
        String msg = "Correct previous errors: initial position of disc 3 should be 0. ";
        assertEquals(msg, 0, p.getDiscPosition(3));
        p.turn(10);
        p.turn(-100);
        p.turn(800);
        // 270 + 800 is 1070, and 1070 - 720 is 350.
        assertEquals(350, p.getDiscPosition(3));
    }

    @SpecCheckTest(order = 37, msg = "After turning new Padlock -10000 degrees, disc 3 position should be 80. ", nPoints = 1)
    @Test
    public void testTurn4a() {
        String msg = "Correct previous errors: initial position of disc 3 should be 0. ";
        assertEquals(msg, 0, p.getDiscPosition(3));
        p.turn(-10000);
        // -10000 % 360 is -280, and adding 360 gives 80.
        assertEquals(80, p.getDiscPosition(3));
    }

    @SpecCheckTest(order = 38, msg = "Turning zero degress should do nothing. ", nPoints = 1)
    @Test
    public void testTurn5() {
        int d1 = p.getDiscPosition(1);
        int d2 = p.getDiscPosition(2);
        int d3 = p.getDiscPosition(3);
        p.turn(0);
        assertPositions("",
                p, d1, d2, d3);
    }

    @SpecCheckTest(order = 39, msg = "After setPositions(0, 90, 30) and turn(70), positions should be 0, 102, 100. ", nPoints = 1)
    @Test
    public void testTurn6a() {
        p.setPositions(0, 90, 30);
        p.turn(70);
        assertPositions("",
                p, 0, 102, 100);
    }

    @SpecCheckTest(order = 40, msg = "After setPositions(0, 20, 350) and turn(50), positions should be 0, 42, 40. ", nPoints = 1)
    @Test
    public void testTurn7a() {
        p.setPositions(0, 20, 350);
        p.turn(50);
        assertPositions("",
                p, 0, 42, 40);
    }

    @SpecCheckTest(order = 41, msg = "After setPositions(0, 350, 20) and turn(-40), positions should be 0, 338, 340. ", nPoints = 1)
    @Test
    public void testTurn8a() {
        p.setPositions(0, 350, 20);
        p.turn(-40);
        assertPositions("",
                p, 0, 338, 340);
    }

    @SpecCheckTest(order = 42, msg = "After setPositions(45, 40, 30) and turn(-400), positions should be 45, 348, 350. ", nPoints = 1)
    @Test
    public void testTurn9a() {
        p.setPositions(45, 40, 30);
        p.turn(-400);
        assertPositions("",
                p, 45, 348, 350);
    }

    @SpecCheckTest(order = 43, msg = "After setPositions(10, 40, 30) and turn(-400), positions should be 346, 348, 350. ", nPoints = 1)
    @Test
    public void testTurn10a() {
        p.setPositions(10, 40, 30);
        p.turn(-400);
        assertPositions("",
                p, 346, 348, 350);
    }

    // Very large turns in both directions
    @SpecCheckTest(order = 44, msg = "After turn(10000), positions should be 284, 282, 280. ", nPoints = 1)
    @Test
    public void testTurn12a() {
        p.turn(10000);
        assertPositions("",
                p, 284, 282, 280);
    }

    @SpecCheckTest(order = 45, msg = "After turn(-10000), positions should be 76, 78, 80. ", nPoints = 1)
    @Test
    public void testTurn11a() {
        p.turn(-10000);
        assertPositions("",
                p, 76, 78, 80);
    }

    @SpecCheckTest(order = 46, msg = "After setPositions(0, 90, 30) and turnLeftTo(100), positions should be 0, 102, 100. ", nPoints = 1)
    @Test
    public void testTurnTo1() {
        p.setPositions(0, 90, 30);
        // From disc 3 at 30, turnLeftTo(100) is the same 70-degree move as testTurn6a.
        p.turnLeftTo(100);
        assertPositions("",
                p, 0, 102, 100);
    }

    @SpecCheckTest(order = 47, msg = "After setPositions(0, 20, 350) and turnLeftTo(40), positions should be 0, 42, 40. ", nPoints = 1)
    @Test
    public void testTurnTo2() {
        p.setPositions(0, 20, 350);
        p.turnLeftTo(40);
        assertPositions("",
                p, 0, 42, 40);
    }

    @SpecCheckTest(order = 48, msg = "After setPositions(0, 350, 20) and turnRightTo(340), positions should be 0, 338, 340. ", nPoints = 1)
    @Test
    public void testTurnTo3() {
        p.setPositions(0, 350, 20);
        // From disc 3 at 20, turnRightTo(340) is turn(-40), as in testTurn8a.
        p.turnRightTo(340);
        assertPositions("",
                p, 0, 338, 340);
    }

    @SpecCheckTest(order = 49, msg = "After setPositions(10, 40, 30), turn(-360) and turnRightTo(350), positions should be 346, 348, 350. ", nPoints = 1)
    @Test
    public void testTurnTo4() {
        p.setPositions(10, 40, 30);
        // The full clockwise turn plus the 40 degrees down to 350 makes 400 in all, as in
        // testTurn10a.
        p.turn(-360);
        p.turnRightTo(350);
        assertPositions("",
                p, 346, 348, 350);
    }

    // Open locks by dialing their combinations
    @SpecCheckTest(order = 50, msg = "Padlock(10, 20, 30) should open correctly using turn methods. ", nPoints = 1)
    @Test
    public void testOpenLock1() {
        // assertOpensWithCombo takes aligned positions, not the combination. 6, 22, 30 belong to
        // combination 10, 20, 30.
        assertOpensWithCombo(6, 22, 30);
    }

    @SpecCheckTest(order = 51, msg = "Padlock(348, 334, 314) should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLock3() {
        assertOpensWithCombo(344, 336, 314);
    }

    @SpecCheckTest(order = 52, msg = "Padlock(123, 157, 261) should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLock4() {
        assertOpensWithCombo(119, 159, 261);
    }

    @SpecCheckTest(order = 54, msg = "Padlock(0, 0, 0) should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLock2b() {
        assertOpensWithCombo(356, 2, 0);
    }

    @SpecCheckTest(order = 54, msg = "Randomly created valid Padlock should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLockRandom2() {
        // These offsets already open OurPadlock with the standard sequence, so a failure here
        // comes from Padlock rather than from the draw.
        int[] o = randomOffsets();
        assertOpensWithCombo(o[0], o[1], o[2]);
    }

    @SpecCheckTest(order = 54, msg = "Randomly created valid Padlock should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLockRandom3() {
        int[] o = randomOffsets();
        assertOpensWithCombo(o[0], o[1], o[2]);
    }

    @SpecCheckTest(order = 54, msg = "Randomly created valid Padlock should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLockRandom4() {
        int[] o = randomOffsets();
        assertOpensWithCombo(o[0], o[1], o[2]);
    }

    @SpecCheckTest(order = 54, msg = "Randomly created valid Padlock should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLockRandom5() {
        int[] o = randomOffsets();
        assertOpensWithCombo(o[0], o[1], o[2]);
    }

    @SpecCheckTest(order = 54, msg = "Randomly created valid Padlock should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLockRandom6() {
        int[] o = randomOffsets();
        assertOpensWithCombo(o[0], o[1], o[2]);
    }

    @SpecCheckTest(order = 54, msg = "Randomly created valid Padlock should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLockRandom7() {
        int[] o = randomOffsets();
        assertOpensWithCombo(o[0], o[1], o[2]);
    }

    @SpecCheckTest(order = 54, msg = "Randomly created valid Padlock should open correctly using turn-to-number methods. ", nPoints = 1)
    @Test
    public void testOpenLockRandom8() {
        int[] o = randomOffsets();
        assertOpensWithCombo(o[0], o[1], o[2]);
    }

    // Dialing only with turn-to-number, without the full rotations,
    // must not align the discs.
    @SpecCheckTest(order = 55, msg = "Padlock should not align if only turn-to-number is used without the full rotations. ", nPoints = 1)
    @Test
    public void testBreak1() {
        p = new Padlock(228, 276, 52);

        // Starting from 4, 2, 0, disc 3 moves 132 degrees clockwise to 228, then 48
        // counter-clockwise to 276, then 224 clockwise to 52. None of these moves reaches disc 2,
        // so discs 1 and 2 stay where they started.
        p.turnRightTo(228);
        p.turnLeftTo(276);
        p.turnRightTo(52);

        // Is it aligned?
        assertEquals(false, p.isAligned());
        assertPositions("", p, 4, 2, 52);

    }

    @SpecCheckTest(order = 56, msg = "Positions set by randomizePositions should always be valid (100 trials). ", nPoints = 1)
    @Test
    public void testRandomSet1() {
        // Separation is checked after each of the 100 calls, not only the last one.
        Random rand = new Random(1337);
        for (int i = 0; i < 100; i++) {
            p.randomizePositions(rand);
            assertValidPositions(p);
        }
    }

    @SpecCheckTest(order = 57, msg = "In 100 calls to randomizePositions, at least one value is generated in each range [0, 59], [60, 119], [120, 179], ... ", nPoints = 2)
    @Test
    public void testRandomSet2() {
        // The fixed seed makes the draws repeatable, provided randomizePositions takes the same
        // values from rand.
        Random rand = new Random(1337);

        // buckets[d-1,bucket] == # of times that a randomly positioned disc d was found in position bucket * 60,
        // with bucket in [0,5].  bucket == position / 60.
        int[][] buckets = new int[3][6]; // 3 discs (indexed 0 to 2), 6 ranges of 60 degrees each

        for (int i = 0; i < 100; i++) {
            p.randomizePositions(rand);

            // Examine each disc
            for (int j = 0; j < 3; j++) {
                int pos = p.getDiscPosition(j + 1); // positions start at 1

                // Checked before indexing, so an out-of-range position reports a failure instead
                // of an ArrayIndexOutOfBoundsException.
                if (pos < 0 || pos >= 360)
                    fail("Invalid disc position " + pos);

                // Positions 0 to 359 map to buckets 0 to 5. 359 lands in bucket 5.
                int bucket = pos / 60; // int division => floor
                buckets[j][bucket]++;
            }
        }

        // Check for any 'zero' buckets
        for (int j = 0; j < 3; j++) {
            for (int bucket = 0; bucket < 6; bucket++) {
                int count = buckets[j][bucket];
                // Each disc needs at least one hit in every 60-degree range across the 100 calls.
                if (count == 0) {
                    int start = bucket * 60;
                    int end = start + 59;
                    fail("For disc " + (j + 1) + ", no calls to randomizePosition resulted in a position between "
                            + start + " and " + end + ". ");
                }
            }
        }

    }

    // Disc 2 is pushed away from disc 3
    @SpecCheckTest(order = 58, msg = "Positions should be correct after setting 1, 4, 3. ", nPoints = 1)
    @Test
    public void testSet3() {
        // Disc 2 at 4 is one degree from disc 3 at 3, so it moves to 3 + 2.
        p.setPositions(1, 4, 3);
        assertPositions("",
                p, 1, 5, 3);
    }

    // Make sure disc is pushed up
    @SpecCheckTest(order = 59, msg = "Positions should be correct after setting 6, 4, 3. ", nPoints = 1)
    @Test
    public void testSet3a() {
        // Once disc 2 has moved to 5, disc 1 at 6 is too close and moves to 7.
        p.setPositions(6, 4, 3);
        assertPositions("",
                p, 7, 5, 3);
    }

    // Separation across the 359/0 boundary
    @SpecCheckTest(order = 60, msg = "Positions should be correct after setting 359, 0, 359. ", nPoints = 1)
    @Test
    public void testSet4() {
        // Disc 2 at 0 is one degree from disc 3 at 359 and moves to 1. Disc 1 at 359 is then two
        // away from it and stays.
        p.setPositions(359, 0, 359);
        assertPositions("",
                p, 359, 1, 359);
    }

    /**
     * Normalizes the specified angle so that it is in the range
     * [0, 359] with the same direction of rotation as the original
     * value.
     *
     * @param angle The angle to normalize.
     * @return The normalized angle.
     */
    private int normalize(int angle) {
        // Java % keeps the dividend's sign, hence the +360. -90 gives 270, and 800 gives 80.
        angle = angle % 360;
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    /*
     * Asserts that the disc positions of the padlock keep
     * the required separation between neighbouring discs.
     */
    private void assertValidPositions(Padlock p) {
        int disc1 = p.getDiscPosition(1);
        int disc2 = p.getDiscPosition(2);
        int disc3 = p.getDiscPosition(3);

        // Both directions are measured, so a pair passes only when it is at least 2 degrees apart
        // either way round. 359 and 1 are 2 apart one way and 358 the other, so they pass. Discs 1
        // and 3 are not compared.
        int ccw = normalize(disc3 - disc2);
        int cw = normalize(disc2 - disc3);

        if (ccw < OurPadlock.TOOTH || cw < OurPadlock.TOOTH) {
            String msg = "Positions " + disc1 + ", " + disc2 + ", " + disc3 + " are not valid. ";
            fail(msg);
        }

        ccw = normalize(disc2 - disc1);
        cw = normalize(disc1 - disc2);

        if (ccw < OurPadlock.TOOTH || cw < OurPadlock.TOOTH) {
            String msg = "Positions " + disc1 + ", " + disc2 + ", " + disc3 + " are not valid. ";
            fail(msg);
        }
    }

    /*
     * Initializes a new padlock with three valid offset values
     * and attempts to open it by setting a valid combination
     * and then turning to that combination. */
    private void assertOpensWithCombo(int o1, int o2, int o3) {

        // Creates a padlock with a valid combination
        // (assumes the initialization algorithm is correct)
        int c1, c2, c3;
        // Inverse of the offset rule in the constructor. Offsets 6, 22, 30 give combination 10,
        // 20, 30, and 356, 2, 0 give 0, 0, 0.
        c1 = normalize(o1 + 2 * OurPadlock.TOOTH);
        c2 = normalize(o2 - OurPadlock.TOOTH);
        c3 = o3;

        p = new Padlock(c1, c2, c3);

        String combo = c1 + ", " + c2 + ", " + c3;
        String desc = "Lock with combination " + combo;

        // Closes the lock
        p.close();

        String msg1 = "Correct previous errors: lock should be closed after close(). ";
        assertEquals(msg1, false, p.isOpen());

        // Generates random positions different from the offsets.
        int offsets2[];
        // Draw again while the scrambled triple equals the offsets, since the check below expects
        // the lock to be out of alignment.
        do {
            offsets2 = randomOffsets();
        } while (offsets2[0] == o1 && offsets2[1] == o2 && offsets2[2] == o3);

        p.setPositions(offsets2[0], offsets2[1], offsets2[2]);

        String setting = offsets2[0] + ", " + offsets2[1] + ", " + offsets2[2];
        msg1 = "Correct previous errors: " + desc + " should not be aligned with positions are " + setting + ". ";

        assertEquals(msg1, false, p.isAligned());
        msg1 = "Correct previous errors: " + desc + " should not open when not aligned. ";

        p.open();
        assertEquals(msg1, false, p.isOpen());

        // Applies the correct combination
        p.turn(-720);
        p.turnRightTo(c1);
        // Under the OurPadlock rules, turning 358 here instead of the 360 used in checkCombo
        // leaves disc 3 at c1 - 2 but still pushes disc 2 to c1. turnLeftTo then travels two
        // degrees further, so disc 2 still ends at c2 + TOOTH, and disc 1 is pushed under the same
        // condition as before.
        p.turn(358);
        p.turnLeftTo(c2);
        p.turnRightTo(c3);

        p.open();

        String positions = p.getDiscPosition(1) + ", " + p.getDiscPosition(2) + ", "
                + p.getDiscPosition(3);
        String msg2 = desc + " should open when combination is dialed, found positions " + positions + ". ";

        assertEquals(msg2, true, p.isOpen());

    }

    /**
     * Asserts that the disc positions are expected (and fails if they don't match).
     *
     * @param msg msg to show before the standard error message.
     * @param p - the Padlock to analyze.
     * @param e1 - expected disc 1 position.
     * @param e2 - expected disc 2 position.
     * @param e3 - expected disc 3 position.
     */
    private void assertPositions(String msg, Padlock p, int e1, int e2, int e3) {
        int a1 = p.getDiscPosition(1);
        int a2 = p.getDiscPosition(2);
        int a3 = p.getDiscPosition(3);
        if (e1 != a1 || e2 != a2 || e3 != a3) {
            String expected = e1 + " " + e2 + " " + e3;
            String actual = a1 + " " + a2 + " " + a3;
            fail(msg + "Expected " + expected + ", found " + actual + ".");
        }
    }

    /**
     * Generates three random offsets, such that there is a separation
     * of more than two degrees between neighbouring offsets.
     */
    private int[] randomOffsets() {

        // Unseeded, so the random opening tests use different combinations on each run.
        Random r = new Random();
        int[] ret = new int[3];
        boolean ok = false;

        // Repeats until checkCombo accepts a triple, with no cap on attempts.
        while (!ok) {
            int o1, o2, o3;
            o1 = r.nextInt(360);
            // Math.abs compares raw values, not distance around the circle, and only for
            // neighbouring pairs. Triples the standard sequence cannot open are dropped by
            // checkCombo.
            do {
                o2 = r.nextInt(360);
            } while (Math.abs(o1 - o2) <= 2);

            do {
                o3 = r.nextInt(360);
            } while (Math.abs(o2 - o3) <= 2);

            if (checkCombo(o1, o2, o3)) {
                ok = true;
                ret[0] = o1;
                ret[1] = o2;
                ret[2] = o3;
            }
        }

        return ret;
    }

    /**
     * Checks a given combination to ensure it opens
     * with the standard dialing sequence.  This method
     * is used by randomOffsets to prevent random failures.
     *
     * @param o1 Disc 1 offset.
     * @param o2 Disc 2 offset.
     * @param o3 Disc 3 offset.
     * @return true if the combination is valid,
     * false otherwise.
     */
    private boolean checkCombo(int o1, int o2, int o3) {

        // Creates a padlock with a valid combination
        // (assumes the initialization algorithm is correct)
        int c1 = normalize(o1 + 2 * OurPadlock.TOOTH);
        int c2 = normalize(o2 - OurPadlock.TOOTH);
        int c3 = o3;

        // The constructor turns c1 back into c1 - 4 and c2 into c2 + 2, so the aligned positions
        // are exactly o1, o2, o3 when those lie in [0, 359].
        OurPadlock p = new OurPadlock(c1, c2, c3);

        // Two clockwise turns gather the discs from any start, because disc 2 is at most 358
        // clockwise of disc 3 and disc 1 at most 358 beyond disc 2. Afterwards disc 2 sits at disc
        // 3 - TOOTH and disc 1 at disc 3 - 2 * TOOTH. turnRightTo(c1) then leaves disc 1 at o1.
        // The full counter-clockwise turn pushes disc 2 to c1 + TOOTH. turnLeftTo(c2) drags disc 2
        // to o2, and turnRightTo(c3) puts disc 3 at o3.
        p.turn(-720);
        p.turnRightTo(c1);
        p.turn(360);
        p.turnLeftTo(c2);
        p.turnRightTo(c3);

        // False when a move in the sequence reaches a disc already placed. One example is disc 2,
        // dragged by turnLeftTo, coming within TOOTH of disc 1.
        return p.isAligned();
    }

    /**
     * Asserts that the disc positions are NOT what is expected (and fails if they match).
     *
     * @param msg msg to show before the standard error message.
     * @param p - the Padlock to analyze.
     * @param u1 - unexpected disc 1 position.
     * @param u2 - unexpected disc 2 position.
     * @param u3 - unexpected disc 3 position.
     */
    private void assertPositionsInverted(String msg, Padlock p, int u1, int u2, int u3) {
        int a1 = p.getDiscPosition(1);
        int a2 = p.getDiscPosition(2);
        int a3 = p.getDiscPosition(3);

        if (u1 == a1 && u2 == a2 && u3 == a3) {
            String expected = u1 + " " + u2 + " " + u3;
            String actual = a1 + " " + a2 + " " + a3;
            fail(msg + "Original " + expected + ", found after \"changing\" discs " + actual + ".");
        }
    }

    /**
     * Prints the disc positions of a padlock to STDOUT.
     *
     * @param p the Padlock to print.
     */
    private static void printPositions(Padlock p) {
        int c = p.getDiscPosition(3);
        int b = p.getDiscPosition(2);
        int a = p.getDiscPosition(1);
        System.out.println(a + " " + b + " " + c);
    }

    /**
     * Reference model of the padlock rules, used by checkCombo to choose random combinations.
     * Because of this, which combinations get chosen never depends on the Padlock under test.
     */
    private static class OurPadlock {

        public static final int TOOTH = 2;

        private int disc1;
        private int disc2;
        private int disc3;

        private int offset1;
        private int offset2;
        private int offset3;

        private boolean open;

        /**
         * Constructs a new Padlock with a combination of n1, n2, and n3.
         *
         * @param n1 Left (top) disc's target orientation.
         * @param n2 Center disc's target orientation.
         * @param n3 Right (bottom) disc's target orientation.
         */
        public OurPadlock(int n1, int n2, int n3) {

            // Offsets are the disc positions at which the lock counts as aligned, not the
            // combination numbers. Combination 10, 20, 30 aligns at 6, 22, 30, and a first number
            // of 0 normalizes to 356.
            offset1 = normalize(n1 - 2 * TOOTH);
            offset2 = normalize(n2 + TOOTH);
            offset3 = normalize(n3);

            // Initial disc positions.
            disc3 = 0;
            // Start at 4, 2, 0, which keeps each neighbour pair exactly TOOTH apart.
            disc2 = TOOTH;
            disc1 = 2 * TOOTH;

            open = true;
        }

        /**
         * Randomizes the disc positions.
         *
         * @param rand random number generator to use.
         */
        public void randomizePositions(Random rand) {
            setPositions(rand.nextInt(360), rand.nextInt(360), rand.nextInt(360));
        }

        /**
         * Sets the positions of all three discs.  Positions are normalized into
         * the range 0 (inclusive) to 360 (exclusive).  Changes the value
         * as necessary to ensure the separation between each disc is at least
         * two teeth.
         *
         * @param n1 Position 1.
         * @param n2 Position 2.
         * @param n3 Position 3.
         */
        public void setPositions(int n1, int n2, int n3) {
            int ccw, cw;

            // Normalized and set the positions of the discs.
            // These are always set, regardless of the final
            // correctness.
            disc3 = normalize(n3);
            disc2 = normalize(n2);
            disc1 = normalize(n1);

            // Check separation between disc 2 and disc 3.
            ccw = normalize(disc3 - disc2);
            cw = normalize(disc2 - disc3);
            // Disc 3 is never moved, and disc 2 is settled before disc 1 is checked, so the second
            // fix cannot undo the first. A disc that is too close on either side always moves to
            // TOOTH counter-clockwise of its neighbour: setPositions(6, 4, 3) gives 7, 5, 3.
            if (ccw < TOOTH || cw < TOOTH) {
                disc2 = (disc3 + TOOTH) % 360;
            }

            // Check separation between disc 1 and disc 2.
            ccw = normalize(disc2 - disc1);
            cw = normalize(disc1 - disc2);
            // Only neighbours are compared, so discs 1 and 3 may share a position.
            // setPositions(359, 0, 359) gives 359, 1, 359, since disc 1 at 359 is already two
            // degrees from disc 2 at 1.
            if (ccw < TOOTH || cw < TOOTH) {
                disc1 = (disc2 + TOOTH) % 360;
            }

        }

        /**
         * Rotates disc 3 counter-clockwise to the specified number
         * of degrees.  The other two discs move with disc 3 as needed
         * to preserve the required separation of two teeth.
         *
         * @param number The number to rotate disc 3 to.
         */
        public void turnLeftTo(int number) {
            int diff;

            // Compute difference in counter clockwise direction.
            diff = (number - disc3);
            // Turning to the current number gives diff 0, a zero turn rather than a full circle.
            if (diff < 0) {
                diff += 360;
            }

            // Apply the turn.
            turn(diff);
        }

        /**
         * Rotates disc 3 clockwise to the specified number of degrees.
         * The other two discs move with disc 3 as needed to preserve
         * the required separation of two teeth.
         *
         * @param number The number to rotate disc 3 to.
         */
        public void turnRightTo(int number) {
            int diff;

            // Compute difference in the clockwise direction.
            diff = (disc3 - number);
            // Clockwise distance from disc 3 down to number. From 0 to 228 it is 132, applied as
            // turn(-132).
            if (diff < 0) {
                diff += 360;
            }

            // Apply turn (negative to apply in clockwise
            // direction.
            turn(-diff);
        }

        /**
         * Rotates disc 3, and any other discs as needed vice-versa as appropriate,
         * by the specified number of degrees.  A positive argument rotates counter-clockwise,
         * while a negative argument rotates clockwise.  The other two discs move with disc 3 as needed to preserve
         * the required separation of two teeth.
         *
         * @param degrees The number of degrees to rotate.
         */
        public void turn(int degrees) {
            // Difference between discs 2 and 3, and between discs
            // 1 and 2.  Difference is in counter-clockwise direction,
            // as degrees is measured.
            int diff32, diff21;

            // Compute difference in counter clockwise direction
            diff32 = (disc2 - disc3);
            // Both differences land in [0, 359] only if the disc positions are already in that
            // range.
            if (diff32 < 0) {
                diff32 += 360;
            }

            diff21 = (disc1 - disc2);
            if (diff21 < 0) {
                diff21 += 360;
            }

            // Rotating counter clockwise (positive degrees)
            if (degrees > 0) {

                // Check whether disc 2 will need to rotate
                int disc2Rotation = 0;
                // diff32 is how far disc 2 sits counter-clockwise of disc 3, so disc 3 can travel
                // diff32 - TOOTH before it pushes. From setPositions(0, 90, 30) and turn(70):
                // diff32 is 60 and 72 > 60, so disc 2 moves 12 to 102.
                if (degrees + TOOTH > diff32) {
                    disc2Rotation = degrees + TOOTH - diff32;
                }

                // Check whether disc 1 needs to rotate to maintain
                // a separation of 2 teeth between disc 1, disc 2
                // at the end of the move.
                int disc1Rotation = 0;
                // Disc 1 is pushed only by disc 2's own travel, so this compares disc2Rotation
                // rather than degrees. In the example above diff21 is 270 and 14 < 270, so disc 1
                // stays at 0.
                if (disc2Rotation + TOOTH > diff21) {
                    disc1Rotation = disc2Rotation + TOOTH - diff21;
                }

                // Apply the rotations, resolving the discs
                // to their rotated positions.
                disc3 = (disc3 + degrees) % 360;
                disc2 = (disc2 + disc2Rotation) % 360;
                disc1 = (disc1 + disc1Rotation) % 360;

            } else { // rotating clockwise (negative degrees)

                // Take absolute value for easy comparison to
                // separation values.  Absolute value to difference
                // values (in opposite direction).
                degrees = -degrees;
                // Flipping to clockwise distances lets the same push test as above apply. From
                // setPositions(0, 350, 20) and turn(-40): diff32 becomes 30 and 42 > 30, so disc 2
                // moves 12 to 338. diff21 becomes 350, so disc 1 stays. turn(0) also lands in this
                // branch, and as long as each neighbour pair is at least TOOTH apart both ways, no
                // rotation results.
                diff32 = (360 - diff32);
                diff21 = (360 - diff21);

                // Check whether disc 2 will need to rotate
                int disc2Rotation = 0;
                if (degrees + TOOTH > diff32) {
                    disc2Rotation = degrees + TOOTH - diff32;
                }

                // Check whether disc 1 needs to rotate to maintain
                // a separation of 2 teeth between disc 1, disc 2
                // at the end of the move.
                int disc1Rotation = 0;
                if (disc2Rotation + TOOTH > diff21) {
                    disc1Rotation = disc2Rotation + TOOTH - diff21;
                }

                // Apply the rotations, resolving the discs
                // to their rotated positions.
                disc3 = (disc3 - degrees) % 360;
                // Java's % keeps the sign of the dividend, so a clockwise result can be negative
                // and needs one +360. Example: (0 - 10000) % 360 is -280, giving 80.
                if (disc3 < 0) {
                    disc3 += 360;
                }
                disc2 = (disc2 - disc2Rotation) % 360;
                if (disc2 < 0) {
                    disc2 += 360;
                }
                // From setPositions(10, 40, 30) and turn(-400), disc 1 is 30 clockwise of disc 2.
                // Disc 2 moves 52, so disc 1 moves 54 - 30 = 24, to 346.
                disc1 = (disc1 - disc1Rotation) % 360;
                if (disc1 < 0) {
                    disc1 += 360;
                }
            }
        }

        /**
         * Returns the position of the specified disc.
         *
         * @param which Disc to query.
         * @return The position of the disc.
         */
        public int getDiscPosition(int which) {
            if (which == 1) {
                return disc1;
            } else if (which == 2) {
                return disc2;
            } else if (which == 3) {
                return disc3;
            }
            // Any index other than 1, 2 or 3 gives -1.
            return -1;
        }

        /**
         * Determines if the padlock is aligned at it's current disc positions.
         *
         * @return true if the discs are aligned to the secret combination, false otherwise.
         */
        public boolean isAligned() {
            // Exact match against normalized offsets, so the disc positions must also stay in [0,
            // 359], which every mutator here keeps.
            if (disc1 == offset1 && disc2 == offset2 && disc3 == offset3) {
                return true;
            }
            return false;
        }

        /**
         * Attempts to open the padlock.  Opening only succeeds if
         * the discs are currently in alignment.
         */
        public void open() {
            // A failed attempt leaves the state as it is, so an already open lock stays open.
            if (isAligned()) {
                open = true;
            }
        }

        /**
         * Closes the padlock.
         */
        public void close() {
            open = false;
        }

        /**
         * Determines if the padlock is still open.
         *
         * @return true if it is open, false otherwise.
         */
        public boolean isOpen() {
            return open;
        }

        /**
         * Normalizes the specified angle so that it is in the range
         * [0, 359] with the same direction of rotation as the original
         * value.
         *
         * @param angle The angle to normalize.
         * @return The normalized angle.
         */
        private int normalize(int angle) {
            angle = angle % 360;
            if (angle < 0) {
                angle += 360;
            }
            return angle;
        }
    }

    /**
     * Returns a string describing the modifier differences between two integer masks.
     *
     * @param expected The expected modifiers value.
     * @param actual   The actual modifiers value.
     * @return A string describing the differences.
     */
    public static String getModifierDiff(int expected, int actual) {
        String msg = "";

        // Each differing flag adds one sentence, and the word "not" is added when actual has a
        // flag that expected lacks.
        if (Modifier.isStatic(expected) != (Modifier.isStatic(actual)))
            msg += "It should " + (Modifier.isStatic(actual) ? "not " : "") + "be static. ";

        if (Modifier.isPublic(expected) != (Modifier.isPublic(actual)))
            msg += "It should " + (Modifier.isPublic(actual) ? "not " : "") + "be public. ";

        if (Modifier.isProtected(expected) != (Modifier.isProtected(actual)))
            msg += "It should " + (Modifier.isProtected(actual) ? "not " : "") + "be protected. ";

        if (Modifier.isPrivate(expected) != (Modifier.isPrivate(actual)))
            msg += "It should " + (Modifier.isPrivate(actual) ? "not " : "") + "be private. ";

        if (Modifier.isFinal(expected) != (Modifier.isFinal(actual)))
            msg += "It should " + (Modifier.isFinal(actual) ? "not " : "") + "be final. ";

        // Interfaces also carry the abstract flag, so abstract is compared only when the interface
        // flags agree. This avoids a second message for the same difference.
        if (Modifier.isInterface(expected) != (Modifier.isInterface(actual)))
            msg += "It should " + (Modifier.isInterface(actual) ? "not " : "") + "be interface. ";
        else if (Modifier.isAbstract(expected) != (Modifier.isAbstract(actual)))
            msg += "It should " + (Modifier.isAbstract(actual) ? "not " : "") + "be abstract. ";
        return msg;
    }

    /**
     * Takes parameter types and returns the correct string shorthand.
     *
     * @param types the parameter type array.
     * @return A string shorthand for the parameter types.
     */
    private static String getTypesList(Class<?>[] types) {
        String list = "";
        // An empty array gives an empty string. Otherwise the canonical names are joined, as in
        // "int.class, int.class".
        if (types.length > 0) {
            list += types[0].getCanonicalName() + ".class";
            for (int i = 1; i < types.length; i++)
                list += ", " + types[i].getCanonicalName() + ".class";
            return list;
        } else return list;
    }

    @SpecCheckTest(order = 0)
    @Test
    public void testForClasses() throws Exception {
        try {
            Class.forName("hw2.Padlock");
        } catch (ClassNotFoundException e) {
            fail("A class by the name of hw2.Padlock could not be found. Check case, spelling," +
                    " and that you created your class in the right package.");
        }
    }

    @SpecCheckTest(order = 10)
    @Test
    public void testHw2Padlock() throws Exception {
        try {
            Class<?> cls = Class.forName("hw2.Padlock");
            // Mask 1 is Modifier.PUBLIC. Equality requires exactly public, so final or abstract on
            // the class also fails.
            assertTrue(
                    "The modifiers for class hw2.Padlock are not correct. " + getModifierDiff(1, cls.getModifiers()),
                    1 == cls.getModifiers()
            );
        } catch (ClassNotFoundException e) {
            fail("A class by the name of hw2.Padlock could not be found. Check case, spelling," +
                    " and that you created your class in the right package.");
        }

        Field field = null;
        try {
            field = Class.forName("hw2.Padlock").getDeclaredField("TOOTH");
        } catch (NoSuchFieldException e) {
            fail("You need a field named TOOTH in class hw2.Padlock.");
        }
        // 25 is public, static and final together: 1 + 8 + 16.
        assertTrue("The modifiers for field TOOTH in class hw2.Padlock are not correct. " + getModifierDiff(25, field.getModifiers()),
                25 == field.getModifiers());
        LinkedList<Field> fields = new LinkedList<Field>();
        for (Field actual : Class.forName("hw2.Padlock").getDeclaredFields()) {
            fields.add(actual);
        }
        // TOOTH is taken out of the list, so the rule below applies only to added fields.
        try {
            field = Class.forName("hw2.Padlock").getDeclaredField("TOOTH");
            fields.remove(field);
        } catch (NoSuchFieldException e) {
        }
        // Every other field, static or not, must be private or protected. A package-private field
        // fails as well.
        for (Field actual : fields) {
            if (Modifier.isStatic(actual.getModifiers())) {
                assertTrue(String.format("Field hw2.Padlock.%1$s is not in the specification. Any static fields you add " +
                        "should be private.", actual.getName()),
                        (Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers())));
            } else {
                assertTrue("Instance variables must be private (or possibly protected). hw2.Padlock." + actual.getName() + " is not." +
                        " The only public variables should be specified constants, which must be static and final.",
                        (Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers())));
            }
        }

        List<Class<?>> exceptions = null;
        List<Class<?>> outlawedExceptions = null;
        Constructor<?> ctor = null;
        try {
            ctor = Class.forName("hw2.Padlock").getDeclaredConstructor(int.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            fail("You need a constructor in class hw2.Padlock taking 3 arguments, having types int, int, int.");
        }
        assertTrue("The modifiers for constructor hw2.Padlock(int, int, int) are not correct. " + getModifierDiff(1, ctor.getModifiers())
                , 1 == ctor.getModifiers());
        exceptions = Arrays.asList(ctor.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor hw2.Padlock(int, int, int) to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
        for (Constructor<?> actual : Class.forName("hw2.Padlock").getDeclaredConstructors()) {
            ctors.add(actual);
        }
        try {
            ctor = Class.forName("hw2.Padlock").getDeclaredConstructor(int.class, int.class, int.class);
            ctors.remove(ctor);
        } catch (NoSuchMethodException e) {
        }
        // Only public constructors with parameters are rejected. A public no-argument constructor
        // and non-public ones pass.
        for (Constructor<?> actual : ctors) {
            if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0)
                fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add " +
                        "should be private (or possibly protected).", actual.getName(),
                        getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
        }


        Method method = null;
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("randomizePositions", Random.class);
        } catch (NoSuchMethodException e) {
            fail("You need a randomizePositions method in class hw2.Padlock taking 1 argument, having type java.util.Random.");
        }
        assertEquals("Your method randomizePositions(java.util.Random) in class hw2.Padlock has the wrong return type.",
                void.class, method.getReturnType());
        assertTrue("The modifiers for method randomizePositions(java.util.Random) in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method randomizePositions(java.util.Random) in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("setPositions", int.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            fail("You need a setPositions method in class hw2.Padlock taking 3 arguments, having types int, int, int.");
        }
        assertEquals("Your method setPositions(int, int, int) in class hw2.Padlock has the wrong return type.",
                void.class, method.getReturnType());
        assertTrue("The modifiers for method setPositions(int, int, int) in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method setPositions(int, int, int) in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("turnLeftTo", int.class);
        } catch (NoSuchMethodException e) {
            fail("You need a turnLeftTo method in class hw2.Padlock taking 1 argument, having type int.");
        }
        assertEquals("Your method turnLeftTo(int) in class hw2.Padlock has the wrong return type.",
                void.class, method.getReturnType());
        assertTrue("The modifiers for method turnLeftTo(int) in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method turnLeftTo(int) in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("turn", int.class);
        } catch (NoSuchMethodException e) {
            fail("You need a turn method in class hw2.Padlock taking 1 argument, having type int.");
        }
        assertEquals("Your method turn(int) in class hw2.Padlock has the wrong return type.",
                void.class, method.getReturnType());
        assertTrue("The modifiers for method turn(int) in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method turn(int) in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("turnRightTo", int.class);
        } catch (NoSuchMethodException e) {
            fail("You need a turnRightTo method in class hw2.Padlock taking 1 argument, having type int.");
        }
        assertEquals("Your method turnRightTo(int) in class hw2.Padlock has the wrong return type.",
                void.class, method.getReturnType());
        assertTrue("The modifiers for method turnRightTo(int) in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method turnRightTo(int) in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("getDiscPosition", int.class);
        } catch (NoSuchMethodException e) {
            fail("You need a getDiscPosition method in class hw2.Padlock taking 1 argument, having type int.");
        }
        assertEquals("Your method getDiscPosition(int) in class hw2.Padlock has the wrong return type.",
                int.class, method.getReturnType());
        assertTrue("The modifiers for method getDiscPosition(int) in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method getDiscPosition(int) in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("isAligned");
        } catch (NoSuchMethodException e) {
            fail("You need a isAligned method in class hw2.Padlock taking 0 arguments.");
        }
        assertEquals("Your method isAligned() in class hw2.Padlock has the wrong return type.",
                boolean.class, method.getReturnType());
        assertTrue("The modifiers for method isAligned() in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method isAligned() in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("isOpen");
        } catch (NoSuchMethodException e) {
            fail("You need a isOpen method in class hw2.Padlock taking 0 arguments.");
        }
        assertEquals("Your method isOpen() in class hw2.Padlock has the wrong return type.",
                boolean.class, method.getReturnType());
        assertTrue("The modifiers for method isOpen() in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method isOpen() in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("close");
        } catch (NoSuchMethodException e) {
            fail("You need a close method in class hw2.Padlock taking 0 arguments.");
        }
        assertEquals("Your method close() in class hw2.Padlock has the wrong return type.",
                void.class, method.getReturnType());
        assertTrue("The modifiers for method close() in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method close() in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("open");
        } catch (NoSuchMethodException e) {
            fail("You need a open method in class hw2.Padlock taking 0 arguments.");
        }
        assertEquals("Your method open() in class hw2.Padlock has the wrong return type.",
                void.class, method.getReturnType());
        assertTrue("The modifiers for method open() in class hw2.Padlock are not correct. " + getModifierDiff(1, method.getModifiers()),
                1 == method.getModifiers());
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.<Class<?>>asList();
        for (Class<?> exception : exceptions) {
            assertFalse("The specification requires method open() in class hw2.Padlock to handle and not throw " +
                    exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        // Starts from all declared methods and removes the specified ones, leaving only the
        // additions.
        LinkedList<Method> methods = new LinkedList<Method>();
        for (Method m : Class.forName("hw2.Padlock").getDeclaredMethods()) {
            methods.add(m);
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("randomizePositions", Random.class);
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("setPositions", int.class, int.class, int.class);
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("turnLeftTo", int.class);
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("turn", int.class);
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("turnRightTo", int.class);
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("getDiscPosition", int.class);
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("isAligned");
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("isOpen");
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("close");
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        try {
            method = Class.forName("hw2.Padlock").getDeclaredMethod("open");
            methods.remove(method);
        } catch (NoSuchMethodException e) {
        }
        // Bridge methods, main, and private or protected helpers are allowed. Any other added
        // method, package-private ones included, fails.
        for (Method m : methods) {
            if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
                fail(String.format("Method hw2.Padlock.%1$s(%2$s) is not in the specification. Any methods you add " +
                        "should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
            }
        }
    }
}
