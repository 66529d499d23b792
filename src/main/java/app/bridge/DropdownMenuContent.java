/*
 * Fills a dropdown for one Peer, in this order: a select entry, a divider, three check rows for
 * the clip, files and shots flags, a second divider, and a remove entry. Each click handler is
 * kept with composer.G and composer.Z and is rebuilt only when its keys test dirty, so
 * recompositions can reuse the same handler object. The divider colour comes from the static
 * AppViewModel.instance and its theme, not from the viewModel field, so that static must already
 * be set when this content runs.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent implements Function3 {
    /**
     * Goes, together with device and enabledState, into the SelectDeviceAction behind the first
     * entry.
     */
    public final Function1 onDismiss;

    public final Peer device;

    public final AppViewModel viewModel;

    /**
     * Shared by SelectDeviceAction and the DispatchTask behind the remove entry.
     */
    public final J.c0_2 enabledState;

    /**
     * Used only by the DispatchTask behind the remove entry.
     */
    public final J.c0_2 relayState;

    public DropdownMenuContent(Function1 onDismiss, Peer device, AppViewModel viewModel, J.c0_2 enabledState, J.c0_2 relayState) {
        this.onDismiss = onDismiss;
        this.device = device;
        this.viewModel = viewModel;
        this.enabledState = enabledState;
        this.relayState = relayState;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        r.t_2 scope = (r.t_2) param1;
        J.p_2 composer = (J.p_2) param2;
        int changed = ((Number) param3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
        // This is the same skip test as the other three-argument content: (changed & 17) == 16 and
        // composer.x() must both hold.
        if ((changed & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            R.a_2 selectContent = ComposableLambdas.sendFilesLabel;
            composer.Q(-1642064426);
            Function1 onDismiss = this.onDismiss;
            // dirty ORs composer.f(onDismiss) with composer.h(device). If it is true, or if
            // composer.G() returns the value held in empty, a new SelectDeviceAction is built and
            // stored with composer.Z.
            boolean dirty = composer.f(onDismiss);
            Peer device = this.device;
            dirty |= composer.h(device);
            Object remembered = composer.G();
            J.W_2 empty = J.l_2.a;
            J.c0_2 enabledState = this.enabledState;
            if (dirty || remembered == empty) {
                remembered = new SelectDeviceAction(onDismiss, device, enabledState);
                composer.Z(remembered);
            }

            Function0 onSelect = (Function0) remembered;
            composer.p(false);
            F.q_2.b(selectContent, onSelect, null, ComposableLambdas.roomDialog, null, false, null, null, null, composer, 3078, 500);
            AppViewModel hub = AppViewModel.instance;
            // The menu needs AppViewModel.instance. When it is null, Intrinsics.throwUninitializedPropertyAccessException("i") is called, and
            // throw null raises NullPointerException if that returns.
            if (hub == null) {
                Intrinsics.throwUninitializedPropertyAccessException("i");
                throw null;
            }
            F.i0_2.c(null, 0.0F, c0.H_2.d(hub.theme().divider), composer, 0);
            String label = Translations.translate("Clipboard");
            composer.Q(-1642058789);
            AppViewModel viewModel = this.viewModel;
            // Each check row computes dirty from viewModel and device only; onDismiss is not one
            // of its keys.
            dirty = composer.h(viewModel) | composer.h(device);
            Object rememberedClip = composer.G();
            if (dirty || rememberedClip == empty) {
                // The int given to DeviceSettingAction changes per row: 1 goes with device.clip, 2
                // with device.files and 3 with device.shots.
                rememberedClip = new DeviceSettingAction(viewModel, device, 1);
                composer.Z(rememberedClip);
            }

            Function0 onToggle = (Function0) rememberedClip;
            composer.p(false);
            // The checked value is read from device.clip while this content composes, so a row
            // shows whatever the Peer passed in holds at that moment.
            BridgeUi.CheckRow(label, device.clip, onToggle, composer, 0);
            label = Translations.translate("Files");
            composer.Q(-1642056387);
            dirty = composer.h(viewModel) | composer.h(device);
            Object rememberedFiles = composer.G();
            if (dirty || rememberedFiles == empty) {
                rememberedFiles = new DeviceSettingAction(viewModel, device, 2);
                composer.Z(rememberedFiles);
            }

            onToggle = (Function0) rememberedFiles;
            composer.p(false);
            BridgeUi.CheckRow(label, device.files, onToggle, composer, 0);
            label = Translations.translate("Screenshots");
            composer.Q(-1642053731);
            dirty = composer.h(viewModel) | composer.h(device);
            Object rememberedShots = composer.G();
            if (dirty || rememberedShots == empty) {
                rememberedShots = new DeviceSettingAction(viewModel, device, 3);
                composer.Z(rememberedShots);
            }

            onToggle = (Function0) rememberedShots;
            composer.p(false);
            BridgeUi.CheckRow(label, device.shots, onToggle, composer, 0);
            // AppViewModel.instance is read again here, not reused from the first read, so the
            // null check is repeated.
            hub = AppViewModel.instance;
            if (hub == null) {
                Intrinsics.throwUninitializedPropertyAccessException("i");
                throw null;
            }
            F.i0_2.c(null, 0.0F, c0.H_2.d(hub.theme().divider), composer, 0);
            R.a_2 removeContent = ComposableLambdas.unpairLabel;
            composer.Q(-1642048938);
            Object rememberedRemove = composer.G();
            // Unlike the other handlers, this one has no keys. The DispatchTask made on the first
            // composition keeps the enabledState and relayState it captured, even if later calls
            // pass different ones.
            if (rememberedRemove == empty) {
                rememberedRemove = new DispatchTask(enabledState, 8, this.relayState);
                composer.Z(rememberedRemove);
            }

            Function0 onRemove = (Function0) rememberedRemove;
            composer.p(false);
            F.q_2.b(removeContent, onRemove, null, ComposableLambdas.pairingIcon, null, false, null, null, null, composer, 3126, 500);
        }

        return Unit.INSTANCE;
    }
}
