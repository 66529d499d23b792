package app.bridge;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * There are two shapes: mode 0 is a toggle row whose host is the label String, and mode 1 is a
 * peer card whose host is an AppViewModel; each field is cast back to match its mode.
 */
public final class ParameterizedContent implements Function2 {
    public final int mode;
    public final Object host;
    /** The click action in {@link #mode} {@code 0}; the peer in every other mode. */
    public final Object target;
    public final int flags;
    public final Function lambda;
    public final boolean enabled;
    public final int changed;

    public ParameterizedContent(final AppViewModel host, final Peer target,
                                final int flags, final Function1 lambda,
                                final boolean enabled, final int changed) {
        this.mode = 1;
        this.host = host;
        this.target = target;
        this.flags = flags;
        this.lambda = lambda;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Note the argument order, which differs from the peer-card constructor.
     */
    public ParameterizedContent(final String host, final boolean enabled,
                                final Function0 target, final Function3 lambda,
                                final int flags, final int changed) {
        this.mode = 0;
        this.host = host;
        this.enabled = enabled;
        this.target = target;
        this.lambda = lambda;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object value2) {
        switch (mode) {
            case 0 /* toggle row: label, state and click action passed to toggleRow */: {
                final J.p_2 composer = (J.p_2) o;
                ((Integer) value2).getClass();
                // In mode 0, flags gets the low bit and changed passes through as it is; mode 1
                // below does the reverse.
                final int updateChangedFlags = J.d_2.U(this.flags | 0x1);
                final Function3 lambda = (Function3) this.lambda;
                final int changed = this.changed;
                BridgeUi.OptionRow((String) this.host, this.enabled, (Function0) this.target,
                        lambda, composer, updateChangedFlags, changed);
                return Unit.INSTANCE;
            }
            default:
                final J.p_2 composer2 = (J.p_2) o;
                ((Integer) value2).getClass();
                final int updateChangedFlags2 = J.d_2.U(this.changed | 0x1);
                final AppViewModel host = (AppViewModel) this.host;
                final Peer target = (Peer) this.target;
                final Function1 lambda2 = (Function1) this.lambda;
                final boolean enabled = this.enabled;
                BridgeUi.peerCard(host, target, flags, lambda2, enabled, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
