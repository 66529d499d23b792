package app.bridge;

/**
 * Shared provider whose a() always returns null.
 */
public final class NullProvider implements g2.a_2 {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object a() {
        return null;
    }
}
