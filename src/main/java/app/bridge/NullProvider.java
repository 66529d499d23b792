package app.bridge;

import kotlin.jvm.functions.Function0;

/**
 * Shared provider whose invoke() always returns null.
 */
public final class NullProvider implements Function0 {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object invoke() {
        return null;
    }
}
