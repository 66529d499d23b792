/*
 * Implements a one-argument callback that takes a Peer, sends the clip payload derived from the
 * stored ClipItem to that peer through AppViewModel.sendClip, and then clears the shared state.
 */
package app.bridge;

import J.c0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAction implements Function1 {
    public final AppViewModel controller;
    public final ClipItem key;
    public final c0_2 state;

    public DismissAction(AppViewModel controller, ClipItem key, c0_2 state) {
        this.controller = controller;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Peer peer = (Peer) obj;
        Intrinsics.checkNotNullParameter(peer, "p");
        AppViewModel controller = this.controller;
        ClipPayload content = AppViewModel.payloadOf(key);
        if (content != null) {
            AppViewModel.sendClip(controller, content, false, peer, 8);
        }
        // The state is cleared even when payloadOf returned null and nothing was sent, so
        // dismissal never depends on a payload existing.
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
