/*
 * Renders the top bar content for a two-argument callback. When the Integer's low two bits equal 2
 * and composer.x() is true, it calls composer.L() instead. Otherwise, if visible, it passes
 * j2.a_2.v() and the current theme's icon through F.V_2.a; if not visible, it renders nothing.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TopBarRenderer implements Function2 {
    public final boolean visible;

    public TopBarRenderer(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else if (visible) {
            h0.f_2 scaffoldController = j2.a_2.v();
            AppViewModel appViewModel = AppViewModel.instance;
            // AppViewModel.instance must be set before a visible top bar renders, otherwise this
            // throws.
            if (appViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("i");
                throw null;
            }
            F.V_2.a(scaffoldController, null, null, c0.H_2.d(appViewModel.theme().icon), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
