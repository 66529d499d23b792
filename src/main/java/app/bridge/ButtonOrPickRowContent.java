/*
 * Builds one of two pieces of content for a three-argument call, chosen by kind. Kind 0 emits a
 * translated button label. Any other kind lays out a row of colour swatches taken from a Theme.
 * The target field does two jobs: kind 0 checks only whether it is null, while other kinds cast it
 * to Theme, so a target that is not a Theme fails there with ClassCastException. Both branches
 * take a scope, a composer and an int of change flags, and return Unit.INSTANCE.
 */
package app.bridge;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonOrPickRowContent implements Function3 {
    /**
     * 0 selects the label branch; every other value selects the swatch row.
     */
    public final int kind;
    public final Object target;

    public ButtonOrPickRowContent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        var switchResult = switch (kind) {
            case 0 -> {
                r.P_2 scope = (r.P_2) param1;
                J.p_2 composer = (J.p_2) param2;
                int changed = ((Number) param3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // With changed = 16, 16 & 17 gives 16, so if composer.x() is also true only
                // composer.L() runs. With changed = 17, 17 & 17 gives 17, so the else branch
                // always runs.
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // A non-null target gives "Close" and a null target gives "Cancel"; either one
                    // goes through Translations.translate before it is passed to F.M1_2.b.
                    F.M1_2.b(this.target != null ? Translations.translate("Close") : Translations.translate("Cancel"), null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                yield Unit.INSTANCE;
            }
            default -> {
                r.P_2 scope = (r.P_2) param1;
                J.p_2 composer = (J.p_2) param2;
                int changed = ((Number) param3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$PickRow");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    V.n_2 modifier = V.n_2.a;
                    Theme pickTarget = (Theme) this.target;
                    // The theme background, converted by c0.H_2.d and paired with shape w.e_2.a,
                    // goes into the modifier first; then 8 and 6 are applied on top through
                    // androidx.compose.foundation.layout.b_2.g.
                    V.q_2 rowModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(modifier,
                            c0.H_2.d(pickTarget.background), w.e_2.a), 8, 6);
                    r.O_2 rowPolicy = r.N_2.a(r.j_2.g(4), V.b_2.m, composer, 6);
                    int keyHash = composer.P;
                    J.n0_2 localMap = composer.m();
                    V.q_2 materialized = V.a_2.d(composer, rowModifier);
                    t0.j_2.c.getClass();
                    t0.n_2 factory = t0.i_2.b;
                    composer.T();
                    // composer.T() has already run, and this branch picks composer.l(factory) or
                    // composer.c0() according to composer.O; the J.d_2.Q setters for policy, local
                    // map and modifier come only after it.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }

                    J.d_2.Q(composer, t0.i_2.e, rowPolicy);
                    J.d_2.Q(composer, t0.i_2.d, localMap);
                    t0.h_2 setKeyHash = t0.i_2.f;
                    // The key hash is written again only when composer.O is true or when
                    // composer.G() returns something other than keyHash.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                        B.m_2.m(keyHash, composer, keyHash, setKeyHash);
                    }

                    J.d_2.Q(composer, t0.i_2.c, materialized);
                    // The group opened here with composer.Q closes at composer.p(false) after the
                    // loop, and the node begun by composer.T() closes at composer.p(true), so keep
                    // the two closes in this order.
                    composer.Q(-453966443);
                    // One small colour swatch per option
                    for (Long swatch : pickTarget.swatches) {
                        // Each Long is turned into a colour by c0.H_2.d and drawn at size 14 with
                        // shape w.e_2.a. An empty swatches list emits nothing between the Q call
                        // and p(false).
                        r.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 14),
                                c0.H_2.d(swatch), w.e_2.a), composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(14));
                }
                yield Unit.INSTANCE;
            }
        };

        return switchResult;
    }
}
