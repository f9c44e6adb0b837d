package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a spec checker test with its place in the report, the message shown when it fails and
 * the points it is worth.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {

    /**
     * @return the position of the test in the report.
     */
    int order();

    /**
     * @return the message shown before the failure's own message.
     */
    String msg() default "";

    /**
     * @return the points earned when the test passes.
     */
    int nPoints() default 0;
}
