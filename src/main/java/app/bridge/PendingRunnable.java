/*
 * Runs one deferred step. With a non-zero variant, it passes token to the IntConsumer held in
 * extra. With variant 0, it clears the AppViewModel's notice only when retries still equals the
 * token captured when the runnable was created.
 */
package app.bridge;

import java.util.function.IntConsumer;

public final class PendingRunnable implements Runnable {
    public final int variant;
    public final Object extra;
    public final int token;

    public PendingRunnable(int token, int variant, Object extra) {
        this.variant = variant;
        this.extra = extra;
        this.token = token;
    }

    @Override
    public final void run() {
        // The variant decides how extra is cast, so extra must be an IntConsumer for non-zero
        // variants and an AppViewModel for variant 0.
        if (variant != 0) {
            ((IntConsumer) extra).accept(token);
        } else {
            AppViewModel appViewModel = (AppViewModel) extra;
            // Clear only if no newer request replaced this one.
            if (appViewModel.retries == token) {
                appViewModel.noticeState.setValue(null);
            }
        }
    }
}
