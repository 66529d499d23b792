/*
 * Does one of two jobs on a RoomServer, chosen by which constructor built it. Kind 0 ends the room
 * offer; kind 1 saves guest uploads through saveMedia and reports how many succeeded.
 */
package app.bridge;

import android.util.Log;

import java.util.ArrayList;

public final class SaveTask implements Runnable {
    public final int kind;
    public final RoomServer item;
    public final AppViewModel owner;

    /**
     * The (hub, room) order builds kind 0; the swapped (room, hub) order below builds kind 1.
     */
    public SaveTask(AppViewModel hub, RoomServer roomServer) {
        this.kind = 0;
        this.owner = hub;
        this.item = roomServer;
    }

    public SaveTask(RoomServer roomServer, AppViewModel hub) {
        this.kind = 1;
        this.item = roomServer;
        this.owner = hub;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Cancels only if this room is still the current offer, so a task for an older
                // room leaves a newer one alone.
                if (this.owner.offer() == this.item) {
                    this.owner.cancelOffer();
                    return;
                }
                return;
            default:
                Iterable listItems = this.item.listItems();
                ArrayList<MediaItem> unsaved = new ArrayList<>();
                for (Object entry : listItems) {
                    MediaItem mediaItem = (MediaItem) entry;
                    // An item is unsaved when a guest uploaded it and its index is not yet in knownGuests.
                    if (mediaItem.owner != null && !this.item.knownGuests.contains(mediaItem.index)) {
                        unsaved.add(mediaItem);
                    }
                }
                if (unsaved.isEmpty()) {
                    this.owner.toast(Translations.translate("Nothing new to save."), 2500L);
                    return;
                }
                int saved = 0;
                for (MediaItem mediaItem2 : unsaved) {
                    try {
                        this.owner.saveMedia(mediaItem2);
                        // The index is recorded only after saveMedia succeeds, so a failed item
                        // stays unsaved and is tried again on the next run.
                        this.item.knownGuests.add(mediaItem2.index);
                        saved++;
                    } catch (Exception e) {
                        Log.w("PB", "room save: " + e);
                    }
                }
                this.owner.mainHandler.post(new ActionTask(this.owner, 21));
                // For example, five unsaved items with three saved give Saved 3 of 5 for 6000 ms;
                // when all save, Saved 5 to Photos shows for 2500 ms.
                this.owner.toast(saved == unsaved.size() ? Translations.translate("Saved {0} to Photos", Integer.valueOf(saved)) : Translations.translate("Saved {0} of {1}. The rest could not be saved.", Integer.valueOf(saved), Integer.valueOf(unsaved.size())), saved == unsaved.size() ? 2500L : 6000L);
                return;
        }
    }
}
