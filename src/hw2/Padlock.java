/*
 * Models a three-disc combination padlock whose discs always hold degrees 0 to 359 through
 * normalize. Only disc 3 is moved directly. turn, and the turnLeftTo and turnRightTo wrappers that
 * compute its signed step, push disc 2 and then disc 1 along when a neighbour comes within TOOTH.
 * setPositions places all three discs at once and separates them afterwards. The constructor fixes
 * the aligned positions, isAligned compares the discs with them, and the open flag changes only
 * through open, which needs alignment, and close.
 */
package hw2;

import java.util.Random;

/**
 * A combination padlock with three discs. Disc 3 is turned by the dial and pushes disc 2, and
 * through it disc 1, so that neighbouring discs always stay at least TOOTH degrees apart. The
 * lock opens only when every disc stands at the position its combination number gives.
 */
public class Padlock {

    /**
     * The least separation, in degrees, between neighbouring discs.
     */
    public static final int TOOTH = 2;

    /**
     * Each disc position always lies in [0, 359], since every assignment is a constant or passes
     * through normalize.
     */
    private int disc1;
    private int disc2;
    private int disc3;

    /**
     * The positions at which each disc counts as aligned, set once by the constructor.
     */
    private int offset1;
    private int offset2;
    private int offset3;

    /**
     * Turning the discs never changes this flag; only the constructor, open and close do.
     */
    private boolean open;

    /**
     * Constructs an open Padlock with a combination of n1, n2 and n3 and its discs at 4, 2, 0.
     *
     * @param n1 First number of the combination.
     * @param n2 Second number of the combination.
     * @param n3 Third number of the combination.
     */
    public Padlock(int n1, int n2, int n3) {
        // The discs align at n1 - 2 * TOOTH, n2 + TOOTH and n3.
        offset1 = normalize(n1 - 2 * TOOTH);
        // For the combination 1, 20, 30 this gives 357 for disc 1, because 1 - 4 wraps round, 22
        // for disc 2 and 30 for disc 3.
        offset2 = normalize(n2 + TOOTH);
        offset3 = normalize(n3);
        // Each disc starts exactly TOOTH counter-clockwise of its neighbour, the closest spacing
        // the separation rule allows.
        disc3 = 0;
        disc2 = TOOTH;
        disc1 = 2 * TOOTH;
        open = true;
    }

    /**
     * Sets the discs to three positions drawn from the given generator.
     *
     * @param rand random number generator to use.
     */
    public void randomizePositions(Random rand) {
        setPositions(rand.nextInt(360), rand.nextInt(360), rand.nextInt(360));
    }

    /**
     * Sets the positions of all three discs, normalized to [0, 359]. Disc 2, then disc 1, moves
     * to TOOTH counter-clockwise of its neighbour when it is less than TOOTH away either way.
     *
     * @param n1 Position of disc 1.
     * @param n2 Position of disc 2.
     * @param n3 Position of disc 3.
     */
    public void setPositions(int n1, int n2, int n3) {
        disc3 = normalize(n3);
        disc2 = normalize(n2);
        disc1 = normalize(n1);
        // Disc 2 is settled first so that disc 1 is checked against its final position; for n3 =
        // 359 and n2 = 0 the gap is 1, so disc 2 moves to 1.
        if (tooClose(disc2, disc3)) {
            disc2 = normalize(disc3 + TOOTH);
        }
        if (tooClose(disc1, disc2)) {
            disc1 = normalize(disc2 + TOOTH);
        }
    }

    /**
     * Turns disc 3 counter-clockwise, less than a full turn, to the given number.
     *
     * @param number The number to turn disc 3 to.
     */
    public void turnLeftTo(int number) {
        // From disc 3 at 10, turning left to 5 gives a step of 355, and a target equal to the
        // current position gives 0.
        turn(normalize(number - disc3));
    }

    /**
     * Turns disc 3 clockwise, less than a full turn, to the given number.
     *
     * @param number The number to turn disc 3 to.
     */
    public void turnRightTo(int number) {
        // From disc 3 at 10, turning right to 5 gives -5; the step always lies in [-359, 0].
        turn(-normalize(disc3 - number));
    }

    /**
     * Turns disc 3 by the given degrees, counter-clockwise when positive and clockwise when
     * negative. Disc 2, and through it disc 1, is pushed just far enough to stay TOOTH away.
     *
     * @param degrees The number of degrees to turn.
     */
    public void turn(int degrees) {
        // From discs 0, 2, 4 a turn of 10 gives push2 = 10 + 2 - 2 = 10 and push1 = 10, ending at
        // 10, 12, 14. A turn of -10 finds disc 2 358 away in that direction, so push2 is 0 and
        // only disc 3 moves, to 350.
        int direction = degrees < 0 ? -1 : 1;
        // Gaps are measured in the direction of the turn; a disc is pushed by what its neighbour
        // travels beyond the gap less TOOTH.
        int push2 = Math.max(0, direction * degrees + TOOTH - normalize(direction * (disc2 - disc3)));
        int push1 = Math.max(0, push2 + TOOTH - normalize(direction * (disc1 - disc2)));
        disc3 = normalize(disc3 + degrees);
        disc2 = normalize(disc2 + direction * push2);
        disc1 = normalize(disc1 + direction * push1);
    }

    /**
     * Returns the position of the given disc.
     *
     * @param which Disc 1, 2 or 3.
     * @return The position of the disc, or -1 for any other number.
     */
    public int getDiscPosition(int which) {
        switch (which) {
            case 1:
                return disc1;
            case 2:
                return disc2;
            case 3:
                return disc3;
            default:
                return -1;
        }
    }

    /**
     * Determines whether every disc stands at the position its combination number gives.
     *
     * @return true if the discs are aligned, false otherwise.
     */
    public boolean isAligned() {
        return disc1 == offset1 && disc2 == offset2 && disc3 == offset3;
    }

    /**
     * Opens the padlock if the discs are aligned.
     */
    public void open() {
        // When the discs are not aligned the call changes nothing, so it never closes an open
        // lock.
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
     * Determines whether the padlock is open.
     *
     * @return true if it is open, false otherwise.
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * Returns true when two positions are less than TOOTH apart either way round.
     */
    private boolean tooClose(int a, int b) {
        // For 0 and 359 one direction gives 1, so they are too close; for 1 and 359 the gaps are 2
        // and 358, so they are not.
        return normalize(a - b) < TOOTH || normalize(b - a) < TOOTH;
    }

    /**
     * Normalizes an angle to the range [0, 359].
     */
    private int normalize(int angle) {
        // Java's remainder keeps the dividend's sign, so -5 stays -5 here and becomes 355 after
        // the correction.
        angle = angle % 360;
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }
}
