/*
 * Emits one clickable element whose handler is a PairingAction of kind 2, built from the view
 * model, the peer and relayState, with ComposableLambdas.unpairButton as its content.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ManagerBarContent implements Function2 {
    public final AppViewModel viewModel;

    public final Peer device;

    public final J.c0_2 relayState;

    public ManagerBarContent(AppViewModel viewModel, Peer device, J.c0_2 relayState) {
        this.viewModel = viewModel;
        this.device = device;
        this.relayState = relayState;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        J.p_2 composer = (J.p_2) param1;
        // This two-argument form tests (flags & 3) == 2. Flags 2 with composer.x() true runs only
        // composer.L(); flags 0 or 3 always draw.
        if ((((Number) param2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            composer.Q(-325545634);
            AppViewModel hub = this.viewModel;
            boolean dirty = composer.h(hub);
            Peer peer = this.device;
            dirty |= composer.h(peer);
            Object remembered = composer.G();
            // The action is rebuilt when composer.h returns true for hub or for peer, or when
            // nothing is stored yet. relayState is not a key, so a new relayState on its own keeps
            // the old action.
            if (dirty || remembered == J.l_2.a) {
                PairingAction action
                        = new PairingAction(hub, peer, this.relayState, 2);

                remembered = action;
                composer.Z(action);
            }

            Function0 onClick = (Function0) remembered;
            composer.p(false);

            F.i0_2.f(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.unpairButton, composer, 805306368, 510);
        }

        return Unit.INSTANCE;
    }
}
