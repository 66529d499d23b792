/*
 * Builds AppState updaters for the clip history, matching clips by id against target. Variant 0
 * keeps only the clips whose id differs from target's. Any other variant flips the pinned flag of
 * the matching clips and keeps the list order. Both branches pass the new list to AppState.copy in
 * the history position, with 47 as the last argument.
 */
package app.bridge;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListFilter implements Function1 {
    public final int variant;
    public final ClipItem target;

    public DeviceListFilter(ClipItem target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object ss) {
        switch (variant) {
            case 0: {
                AppState state = (AppState) ss;
                Intrinsics.checkNotNullParameter(state, "s");
                ArrayList kept = new ArrayList();
                for (Object element : state.history) {
                    ClipItem item = (ClipItem) element;
                    // Every clip with an equal id is dropped, duplicates included. If no id
                    // matches, the result holds the same elements as before.
                    if (!(item.id.equals(target.id))) {
                        kept.add(element);
                    }
                }
                return AppState.copy(state, null, null, null, kept, null, 47);
            }
            default: {
                AppState state = (AppState) ss;
                Intrinsics.checkNotNullParameter(state, "s");
                Iterable history = state.history;
                // The list capacity is the history size, or 10 when the history is not a
                // Collection.
                ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(history, 10));
                // Toggle the pinned flag of the target clip.
                for (Object element : history) {
                    ClipItem item = (ClipItem) element;
                    // Non-matching clips are added as the same objects. Only a matching clip is
                    // replaced, by a new ClipItem whose pinned value is the inverse of the old
                    // one.
                    if (item.id.equals(target.id)) {
                        boolean pinned = !item.pinned;
                        String id = item.id;
                        String hash = item.hash;
                        String kind = item.kind;
                        String from = item.from;
                        Intrinsics.checkNotNullParameter(from, "from");
                        // All fields except pinned are copied unchanged, so the id, hash and
                        // timestamp stay the same after the toggle.
                        element = new ClipItem(id, hash, kind, item.text, item.image, from, item.at, pinned);
                    }
                    result.add(element);
                }
                return AppState.copy(state, null, null, null, result, null, 47);
            }
        }
    }
}
