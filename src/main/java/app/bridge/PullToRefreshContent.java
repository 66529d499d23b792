/*
 * Renders the body of a pull-to-refresh box as a padded, spaced list. The content function is a
 * ScreenLazyList built from the refreshing and busy states, the view model, the click callback,
 * the rows and the devices. It is remembered and rebuilt only when the view model, devices,
 * onClick or rows report a change.
 */
package app.bridge;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PullToRefreshContent implements Function3 {
    public final AppViewModel state;
    public final List devices;
    public final Function1 onClick;
    public final ArrayList rows;
    public final J.c0_2 refreshing;
    public final J.c0_2 busy;

    public PullToRefreshContent(
        J.c0_2 refreshing,
        J.c0_2 busy,
        AppViewModel state,
        Function1 onClick,
        ArrayList rows,
        List devices
    ) {
        this.state = state;
        this.devices = devices;
        this.onClick = onClick;
        this.rows = rows;
        this.refreshing = refreshing;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object flags) {
        androidx.compose.foundation.layout.a_2 scope = (androidx.compose.foundation.layout.a_2) boxScope;
        J.p_2 comp = (J.p_2) composer;
        int intValue = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$PullToRefreshBox");
        // Nothing is emitted when the masked flags equal exactly 16 and comp.x() returns true.
        // Otherwise the list is built.
        if ((intValue & 17) == 16 && comp.x()) {
            comp.L();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            float pad = 16;
            // The list gets 16 units of padding on every side and 12 units of spacing between
            // items.
            r.J_2 padding = new r.J_2(pad, pad, pad, pad);
            r.g_2 spacing = r.j_2.g(12);
            comp.Q(176937458);

            AppViewModel hub = this.state;
            // The non-short-circuit | operator runs every check even after an earlier one has
            // reported a change.
            boolean b4 = comp.h(hub) | comp.h(this.devices) | comp.f(this.onClick);
            boolean b5 = b4 | comp.h(this.rows);
            Object remember = comp.G();
            // List content is rebuilt only when one of its inputs changed.
            if (b5 || remember == J.l_2.a) {
                // refreshing and busy are not part of the key, so a stored list keeps the state
                // objects it was built with until one of the keyed inputs changes.
                remember = new ScreenLazyList(this.refreshing, this.busy, hub, this.onClick, this.rows, this.devices);
                comp.Z(remember);
            }

            Function1 content = (Function1) remember;
            comp.p(false);
            Q0.a_2.b(fillElement, null, padding, false, spacing, null, null, false, content, comp, 24966, 234);
        }
        return Unit.INSTANCE;
    }
}
