/*
 * Builds a device card for one Peer. An outer row holds an inner row whose alpha depends on
 * asleep; that inner row holds a column with a title row (name, gap, online indicator) and a
 * status caption. After it come an optional wake button and a box with an icon button and a menu
 * whose expanded value is read from relayFlag. Each layout level repeats the same composer
 * sequence: start the node, then set its measure policy, local map, key hash and modifier. Later
 * composer.p(true) calls close the levels in reverse order. relayFlag also goes into
 * DropdownMenuContent as its enabledState.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TabCardContent implements Function3 {
    /**
     * True also replaces the caption with the free-plan text and adds the wake button.
     */
    public final boolean asleep;

    public final AppViewModel viewModel;

    public final Peer device;

    /**
     * Boolean state. It is read as the menu's expanded value, handed to ToggleStateLambda kinds 18
     * and 19, and passed to DropdownMenuContent.
     */
    public final J.c0_2 relayFlag;

    /**
     * Passed to DropdownMenuContent as its onDismiss.
     */
    public final Function1 onSelect;

    /**
     * Passed to DropdownMenuContent as its relayState.
     */
    public final J.c0_2 pinState;

    public TabCardContent(boolean asleep, AppViewModel viewModel, Peer device, J.c0_2 relayFlag, Function1 onSelect, J.c0_2 pinState) {
        this.asleep = asleep;
        this.viewModel = viewModel;
        this.device = device;
        this.relayFlag = relayFlag;
        this.onSelect = onSelect;
        this.pinState = pinState;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        r.t_2 scope = (r.t_2) param1;
        J.p_2 composer = (J.p_2) param2;
        int changed = ((Number) param3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TabCard");
        // Same skip test as the other three-argument content: (changed & 17) == 16 together with
        // composer.x().
        if ((changed & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            V.h_2 centerVertically = V.b_2.n;
            V.n_2 modifier = V.n_2.a;
            r.b_2 arrangement = r.j_2.a;
            r.O_2 rowPolicy = r.N_2.a(arrangement, centerVertically, composer, 48);
            int keyHash = composer.P;
            J.n0_2 localMap = composer.m();
            V.q_2 materialized = V.a_2.d(composer, modifier);
            t0.j_2.c.getClass();
            t0.n_2 factory = t0.i_2.b;
            composer.T();
            // Every level below repeats this start: composer.T(), then composer.l(factory) or
            // composer.c0() depending on composer.O. A matching composer.p(true) later closes the
            // level.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.c0();
            }

            t0.h_2 setMeasurePolicy = t0.i_2.e;
            J.d_2.Q(composer, setMeasurePolicy, rowPolicy);
            t0.h_2 setLocalMap = t0.i_2.d;
            J.d_2.Q(composer, setLocalMap, localMap);
            t0.h_2 setKeyHash = t0.i_2.f;
            // The key hash is written only on the composer.O path, or when composer.G() differs
            // from the current hash.
            if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                B.m_2.m(keyHash, composer, keyHash, setKeyHash);
            }

            t0.h_2 setModifier = t0.i_2.c;
            J.d_2.Q(composer, setModifier, materialized);
            // rowScope supplies the weight modifier for the name, and r.P_2.b() supplies the
            // modifiers for the inner row and the column.
            r.P_2 rowScope = r.P_2.a;
            V.q_2 fillModifier = r.P_2.b();
            boolean asleep = this.asleep;
            // Sleeping devices are drawn faded
            V.q_2 dimmedModifier = BridgeUi.withAlpha(fillModifier, asleep ? 0.45F : 1.0F);
            r.O_2 innerRowPolicy = r.N_2.a(arrangement, centerVertically, composer, 48);
            int innerKeyHash = composer.P;
            J.n0_2 innerLocalMap = composer.m();
            V.q_2 innerMaterialized = V.a_2.d(composer, dimmedModifier);
            composer.T();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.c0();
            }

            J.d_2.Q(composer, setMeasurePolicy, innerRowPolicy);
            J.d_2.Q(composer, setLocalMap, innerLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.G(), innerKeyHash)) {
                B.m_2.m(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }

            J.d_2.Q(composer, setModifier, innerMaterialized);
            V.q_2 columnModifier = r.P_2.b();
            // A column policy built from r.j_2.c and V.b_2.p stacks the title row above the
            // caption.
            r.s_2 columnPolicy = r.q_2.a(r.j_2.c, V.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            J.n0_2 columnLocalMap = composer.m();
            V.q_2 columnMaterialized = V.a_2.d(composer, columnModifier);
            composer.T();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.c0();
            }

            J.d_2.Q(composer, setMeasurePolicy, columnPolicy);
            J.d_2.Q(composer, setLocalMap, columnLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.G(), columnKeyHash)) {
                B.m_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }

            J.d_2.Q(composer, setModifier, columnMaterialized);
            r.O_2 titleRowPolicy = r.N_2.a(arrangement, centerVertically, composer, 48);
            int titleKeyHash = composer.P;
            J.n0_2 titleLocalMap = composer.m();
            V.q_2 titleMaterialized = V.a_2.d(composer, modifier);
            composer.T();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.c0();
            }

            J.d_2.Q(composer, setMeasurePolicy, titleRowPolicy);
            J.d_2.Q(composer, setLocalMap, titleLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.G(), titleKeyHash)) {
                B.m_2.m(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }

            J.d_2.Q(composer, setModifier, titleMaterialized);
            Peer device = this.device;
            // The name gets rowScope.a(false), and the indicator follows it after a gap of 8.
            V.q_2 weightModifier = rowScope.a(false);
            long fontSize = l0.c_2.K(17);
            H0.l_2 fontWeight = H0.l_2.h;
            // The name is drawn at size 17 with weight H0.l_2.h; the trailing ints are passed
            // through unchanged.
            F.M1_2.b(device.name, weightModifier, 0L,
                    fontSize, null, fontWeight, null, 0L,
                    null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131028);
            float gap = 8;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(gap));
            AppViewModel viewModel = this.viewModel;
            BridgeUi.OnlineIndicator(viewModel.isNearby(device), composer, 0);
            // Closes the title row, so the caption sits in the column below it.
            composer.p(true);
            // When asleep, only "Asleep: free plan" is shown. Otherwise the caption is the
            // platform label, " · ", then "through the relay" if relayOnly is true or "seen …"
            // from formatSeen(device.seen), plus " · off" only when clip and files are both false.
            // For example, clip false with files true adds no "off".
            BridgeUi.Caption(asleep ? Translations.translate("Asleep: free plan")
                    : BridgeUi.platformLabel(device.platform) + " \u00b7 "
                    + (viewModel.relayOnly(device) ? Translations.translate("through the relay")
                            : Translations.translate("seen {0}", new Object[]{BridgeUi.formatSeen(device.seen)}))
                    + (!device.clip && !device.files ? " \u00b7 " + Translations.translate("off") : ""),
                    composer, 0);
            // Closes the column, then the inner row, in that order.
            composer.p(true);
            composer.p(true);
            // This group opens whether or not asleep is true and closes at composer.p(false) after
            // the if.
            composer.Q(2131310825);
            J.W_2 empty = J.l_2.a;
            if (asleep) {
                composer.Q(2131311277);
                boolean dirty = composer.h(viewModel) | composer.h(device);
                Object remembered = composer.G();
                if (dirty || remembered == empty) {
                    // Kind 0 is used here; DropdownMenuContent uses kinds 1 to 3 of the same
                    // class.
                    remembered = new DeviceSettingAction(viewModel, device, 0);
                    composer.Z(remembered);
                }

                Function0 onWake = (Function0) remembered;
                composer.p(false);
                float horizontalPadding = 12;
                // r.J_2 receives 12, 8, 12, 8, built from horizontalPadding and gap.
                BridgeUi.PrimaryButton(onWake, null, false, null, new r.J_2(horizontalPadding, gap, horizontalPadding, gap), ComposableLambdas.useThisOneChip, composer, 221184, 14);
            }

            composer.p(false);
            // A box policy built from V.b_2.d gives the icon button and the menu one shared parent
            // node.
            r0.G_2 boxPolicy = r.n_2.e(V.b_2.d, false);
            int boxKeyHash = composer.P;
            J.n0_2 boxLocalMap = composer.m();
            V.q_2 boxMaterialized = V.a_2.d(composer, modifier);
            composer.T();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.c0();
            }

            J.d_2.Q(composer, setMeasurePolicy, boxPolicy);
            J.d_2.Q(composer, setLocalMap, boxLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.G(), boxKeyHash)) {
                B.m_2.m(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }

            J.d_2.Q(composer, setModifier, boxMaterialized);
            composer.Q(-1343969242);
            Object rememberedOpen = composer.G();
            J.c0_2 relayFlag = this.relayFlag;
            // Both handlers are remembered with no keys, so if a later call passes a different
            // relayFlag they still act on the first one.
            if (rememberedOpen == empty) {
                rememberedOpen = new ToggleStateLambda(18, relayFlag);
                composer.Z(rememberedOpen);
            }

            Function0 onOpen = (Function0) rememberedOpen;
            composer.p(false);
            F.i0_2.d(onOpen, null, false, null, null, ComposableLambdas.moreMenuIcon, composer, 196614, 30);
            // The cast unboxes the state's value, so a null value would throw NullPointerException
            // here.
            boolean expanded = (Boolean) relayFlag.getValue();
            composer.Q(-1343965913);
            Object rememberedDismiss = composer.G();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new ToggleStateLambda(19, relayFlag);
                composer.Z(rememberedDismiss);
            }

            Function0 onDismiss = (Function0) rememberedDismiss;
            composer.p(false);
            // Wrapped by R.f_2.b under the fixed key 187848991. onSelect becomes the menu's
            // onDismiss and pinState becomes its relayState.
            R.a_2 menuContent = R.f_2.b(187848991, new DropdownMenuContent(this.onSelect, device, viewModel, relayFlag, this.pinState), composer);
            F.q_2.a(expanded, onDismiss, null, 0L, null, null,
                    null, 0L, 0.0F,
                    0.0F, null, menuContent, composer, 48, 48);
            // Closes the box, then the outer row.
            composer.p(true);
            composer.p(true);
        }

        return Unit.INSTANCE;
    }
}
