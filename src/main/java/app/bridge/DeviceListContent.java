/*
 * Renders a list of nearby devices as rows with a per-device action button. Variant 0 walks items
 * in order and emits a divider before every row except the first, then a row holding the platform
 * icon, a column with the device name and platform caption, and a PrimaryButton. Each button's
 * click action is a remembered DispatchTask built from its device and the shared pendingState. Any
 * other variant wraps a fresh variant-0 instance, sharing the same items and pendingState, inside
 * BridgeUi.Panel. Rendering requires AppViewModel.instance to be set, because the theme colours
 * come from it.
 */
package app.bridge;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The variant value picks the branch in invoke: 0 draws the device rows directly, and any other
 * value draws a Panel whose body is a variant-0 copy of this object.
 */
public final class DeviceListContent implements Function3 {
    public final int variant;
    /**
     * Handed unchanged to every DispatchTask created for a row, so all buttons share this one
     * state object.
     */
    public final J.c0_2 pendingState;
    /**
     * Each element is cast to NearbyDevice while rendering, so any other element type throws
     * ClassCastException at that point.
     */
    public final ArrayList items;

    public DeviceListContent(ArrayList items, J.c0_2 pendingState, int variant) {
        this.variant = variant;
        this.items = items;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0: {
                r.t_2 panelScope = (r.t_2) p1;
                J.p_2 composer = (J.p_2) p2;
                int intValue = ((Number) p3).intValue();

                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                // The body is skipped only when the masked flags equal exactly 16 (bit 16 set, bit
                // 1 clear) and composer.x() returns true. For example, flags 16 may skip, while
                // flags 17 or 0 always render.
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    int index = 0;
                    for (Object obj : this.items) {
                        int next = index + 1;
                        // The index becomes negative only after an int overflow, that is, past
                        // Integer.MAX_VALUE devices, and that case throws instead of continuing.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        NearbyDevice device = (NearbyDevice) obj;
                        composer.Q(-1622868204);
                        // The divider goes only between rows. With three devices, indices 1 and 2
                        // each get one, so two dividers are drawn and none appears above the first
                        // row.
                        if (index > 0) {
                            AppViewModel hub = AppViewModel.instance;
                            // AppViewModel.instance must be set before this renders, otherwise it
                            // throws.
                            if (hub == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("i");
                                throw null;
                            }
                            // The divider colour is read from the current theme on every render,
                            // so a theme change shows on the next pass.
                            F.i0_2.c(null, 0.0f, c0.H_2.d(hub.theme().divider), composer, 0);
                        }
                        composer.p(false);
                        // Row: device icon, then a column with name and subtitle.
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                        r.O_2 odd = r.N_2.a(r.j_2.a, V.b_2.n, composer, 48);
                        int hash = composer.P;
                        J.n0_2 local = composer.m();
                        V.q_2 mod = V.a_2.d(composer, fillElement);
                        t0.n_2 repl = t0.i_2.b;
                        composer.T();
                        if (composer.O) {
                            composer.l(repl);
                        } else {
                            composer.c0();
                        }
                        t0.h_2 setOdd = t0.i_2.e;
                        J.d_2.Q(composer, setOdd, odd);
                        t0.h_2 setLocal = t0.i_2.d;
                        J.d_2.Q(composer, setLocal, local);
                        t0.h_2 setHash = t0.i_2.f;
                        // The hash is written again only when composer.O is set or the stored
                        // value differs from hash, so an unchanged row does not repeat the write.
                        if (composer.O || !Intrinsics.areEqual(composer.G(), hash)) {
                            B.m_2.m(hash, composer, hash, setHash);
                        }
                        t0.h_2 setMod = t0.i_2.c;
                        J.d_2.Q(composer, setMod, mod);
                        // The icon depends only on device.platform and is tinted with the theme's
                        // icon colour. It passes through the same AppViewModel.instance null check
                        // as the divider.
                        h0.f_2 icon = BridgeUi.platformIcon(device.platform);
                        AppViewModel hub = AppViewModel.instance;
                        if (hub == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("i");
                            throw null;
                        }
                        F.V_2.a(icon, null, null, c0.H_2.d(hub.theme().icon), composer, 48, 4);
                        // A 12-unit spacer separates the icon from the text column.
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(12));
                        V.q_2 srv = r.P_2.b();
                        r.s_2 si = r.q_2.a(r.j_2.c, V.b_2.p, composer, 0);
                        int hash2 = composer.P;
                        J.n0_2 subst = composer.m();
                        V.q_2 mod2 = V.a_2.d(composer, srv);
                        composer.T();
                        if (composer.O) {
                            composer.l(repl);
                        } else {
                            composer.c0();
                        }
                        J.d_2.Q(composer, setOdd, si);
                        J.d_2.Q(composer, setLocal, subst);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), hash2)) {
                            B.m_2.m(hash2, composer, hash2, setHash);
                        }
                        J.d_2.Q(composer, setMod, mod2);
                        // The device name is drawn at font size 17 with style H0.l_2.h, and the
                        // caption below it shows the label for the same platform value.
                        long fontSize = l0.c_2.K(17);
                        H0.l_2 style = H0.l_2.h;
                        String text = device.name;
                        F.M1_2.b(text, null, 0L, fontSize, null, style, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199680, 0, 131030);
                        BridgeUi.Caption(BridgeUi.platformLabel(device.platform), composer, 0);
                        composer.p(true);
                        // Button whose click action is remembered per device.
                        composer.Q(261413651);
                        // The DispatchTask is rebuilt only when the device changed or nothing is stored
                        // yet. pendingState is not part of this key.
                        boolean dirty = composer.h(device);
                        Object value = composer.G();
                        if (dirty || value == J.l_2.a) {
                            // A new task captures this device and the pendingState current at this
                            // moment. While the device stays equal, later renders reuse the stored
                            // task.
                            value = new DispatchTask(device, 6, this.pendingState);
                            composer.Z(value);
                        }
                        Function0 onClick = (Function0) value;
                        composer.p(false);
                        // The button padding is 14 horizontally and 8 vertically, passed in the
                        // order horizontal, vertical, horizontal, vertical.
                        float horizontal = 14;
                        float vertical = 8;
                        BridgeUi.PrimaryButton(onClick, null, false, null,
                                new r.J_2(horizontal, vertical, horizontal, vertical),
                                ComposableLambdas.pairChip, composer, 221184, 14);
                        composer.p(true);
                        // The index advances only after the whole row has been emitted, so the
                        // divider test on the next pass sees the position of the next device.
                        index = next;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch gets its first argument as the item scope rather than the Panel
                // scope that variant 0 expects.
                s.c_2 item = (s.c_2) p1;
                J.p_2 composer = (J.p_2) p2;
                int flags = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((flags & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // A new variant-0 DeviceListContent is built on every call to this branch,
                    // reading the same items list and pendingState as this instance.
                    BridgeUi.Panel(null, R.f_2.b(-2092358999, new DeviceListContent(this.items, this.pendingState, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
