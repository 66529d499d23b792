/*
 * Runs one of two background actions on a single object, chosen by kind; obj must have the type
 * that kind expects, or the cast throws.
 */
package app.tasks;

import app.bridge.RoomServer;
import app.bridge.StateStore;
import app.bridge.AppState;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Background job posted by AppViewModel. Kind 3 saves an AppState (on the single state writer, so
 * saves keep their order); kind 2 closes an ended room and deletes its files.
 */
public final class Job implements Runnable {
    public final int kind;
    public final Object obj;

    public Job(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                StateStore.INSTANCE.saveState((AppState) obj);
                return;
            // Every kind other than 3 lands here, not just 2, and obj must be a RoomServer.
            default:
                RoomServer room = (RoomServer) obj;
                // closed is set before the delete, so the flag is already up while the room's
                // files are being removed.
                room.closed = true;
                FilesKt.deleteRecursively(room.dir);
                return;
        }
    }
}
