/*
 * Checks that SpecChecker grades this package's Padlock with every test passing, and how
 * getModifierDiff words the modifiers set in its first argument but not in its second.
 */
package hw2;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Modifier;

import org.junit.Test;

import speccheck.SpecCheck;

public class SpecCheckerTest {

    @Test
    public void padlockPassesEveryCheck() {
        assertEquals("Tests passed: 46 of 46. Points: 45 of 45.", SpecCheck.grade(SpecChecker.class));
    }

    @Test
    public void modifierDiffNamesEachDifferenceOnce() {
        assertEquals("It should be static. It should be final. ",
                SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, Modifier.PUBLIC));
        assertEquals("It should be interface. ",
                SpecChecker.getModifierDiff(Modifier.INTERFACE | Modifier.ABSTRACT, Modifier.ABSTRACT));
    }
}
