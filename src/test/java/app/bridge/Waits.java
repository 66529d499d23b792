/*
 * Gives tests a polling wait that keeps the Robolectric main looper running, so work the app's
 * threads post to it gets done while a test waits.
 */
package app.bridge;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs this process's main thread (posted work, recompositions) while tests wait for the app's threads. */
public final class Waits {
    private Waits() {
    }

    /** Runs the main looper until condition holds, for at most 20 s; returns whether it did. */
    public static boolean eventually(BooleanSupplier condition) throws InterruptedException {
        // Each pass drains the main looper, then tests the condition, then sleeps 20 ms, so the
        // check always sees whatever the posted work just changed.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
