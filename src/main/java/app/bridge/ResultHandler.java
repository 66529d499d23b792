/*
 * Routes activity results by kind. Kind 0 opens a link from a v_2 result, kind 1 sends picked
 * files to the peer stored in screenState, and any other kind adds picked files to the current
 * room offer. The file work in kind 1 and the default runs on the app controller's workers
 * executor.
 */
package app.bridge;

import com.quanetec.phonebridge.MainActivity;

import java.util.List;

import R1.v_2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler {
    public final int kind;
    public final MainActivity activity;

    public ResultHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    public final void handle(Object value) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                v_2 result = (v_2) value;
                int i = MainActivity.REQUEST_NONE;
                // A null a leaves nothing to open, so the result is ignored.
                if (result.a != null) {
                    MainActivity.getAppController().openLink(result.a);
                    return;
                }
                return;
            }
            case 1: {
                List uris = (List) value;
                int i = MainActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(uris, "uris");
                Peer peer = activity.screenState;
                // screenState is cleared before the checks, so a stored peer is used for at most
                // one result, even when the list is empty.
                activity.screenState = null;
                if (peer != null && !uris.isEmpty()) {
                    AppViewModel appController = MainActivity.getAppController();
                    appController.workers.execute(new FileSendTask(appController, peer, null, uris));
                    return;
                }
                return;
            }
            default: {
                List uris = (List) value;
                int i = MainActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(uris, "uris");
                if (!uris.isEmpty()) {
                    activity.getClass();
                    AppViewModel appController = MainActivity.getAppController();
                    RoomServer currentRoom = appController.offer();
                    // Files are added only while offer() returns a room; WorkTask's (data, owner,
                    // extra, kind) constructor makes this its kind 0.
                    if (currentRoom != null) {
                        appController.workers.execute(new WorkTask((Object) uris, (Object) appController, (Object) currentRoom, 0));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
