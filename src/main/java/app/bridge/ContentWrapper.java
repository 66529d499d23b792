/*
 * Forwards a call to BridgeUi.section with the stored mode, state, two content pieces and flags,
 * then returns Unit.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one section; state, first and second are passed to BridgeUi.section unchanged.
 */
public final class ContentWrapper implements Function2 {
    public final int mode;
    public final V.q_2 state;
    public final R.a_2 first;
    public final R.a_2 second;
    public final int flags;

    public ContentWrapper(final int mode, final V.q_2 state,
                          final R.a_2 first, final R.a_2 second,
                          final int flags) {
        this.mode = mode;
        this.state = state;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final J.p_2 composer = (J.p_2) o;
        ((Integer) o2).getClass();
        // The second argument is only checked to be an Integer and its value is ignored; the
        // stored flags, with the lowest bit set, go through J.d_2.U instead.
        BridgeUi.section(mode, state, first, second, composer,
                J.d_2.U(flags | 0x1));
        return Unit.INSTANCE;
    }
}
