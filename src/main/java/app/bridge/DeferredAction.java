/*
 * Runs one of two deferred actions, picked by kind, when invoked with no arguments. Kind 0 reads
 * the code from stateA, queues a WorkTask with the NearbyDevice in arg on the view model's
 * workers, then clears stateB. Any other kind clears stateA and then either sends the ClipItem in
 * arg to the only peer or stores it in stateB.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final AppViewModel viewModel;
    public final Object arg;
    public final J.c0_2 stateA;
    public final J.c0_2 stateB;

    public DeferredAction(AppViewModel viewModel, Object arg, J.c0_2 stateA, J.c0_2 stateB, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.arg = arg;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String snapshot = (String) this.stateA.getValue();
                AppViewModel i = this.viewModel;
                NearbyDevice device = (NearbyDevice) this.arg;
                // A null value in stateA throws here, before the task is queued or stateB is
                // cleared.
                Intrinsics.checkNotNullParameter(snapshot, "code");
                i.workers.execute(new WorkTask(1, i, device, snapshot));
                this.stateB.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                this.stateA.setValue(null);
                AppViewModel n = this.viewModel;
                int size = n.peers().size();
                ClipItem clip = (ClipItem) this.arg;
                // with a single peer send right away, otherwise let the user pick one
                if (size == 1) {
                    ClipPayload payload = AppViewModel.payloadOf(clip);
                    // payloadOf can return null, and then nothing is sent, even though stateA was
                    // already cleared above.
                    if (payload != null) {
                        AppViewModel.sendClip(n, payload, false, (Peer) n.peers().get(0), 8);
                    }
                } else {
                    this.stateB.setValue(clip);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
