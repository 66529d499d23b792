/*
 * Renders one row of a lazy list from the item scope, the index, the composer and the change
 * flags. It first works out from the flags whether the row may be skipped. Otherwise it draws the
 * TransferRecord at that index with BridgeUi.TransferRow inside a keyed group. Both kinds behave
 * alike and differ only in the group key.
 */
package app.bridge;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import layout.LayoutScope;
import runtime.Composer;

import java.util.ArrayList;

public final class ListItemContent extends Lambda implements Function4 {
    public final int kind;
    public final ArrayList items;
    public final Context context;

    public ListItemContent(ArrayList typedList, Context context, int kind) {
        super(4);
        this.kind = kind;
        this.items = typedList;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        switch (kind) {
            case 0: {
                LayoutScope scope = (LayoutScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                // When bits 6 carry no information, the scope is checked: 4 marks it changed, 2
                // unchanged. Bits 48 do the same for the index, with 32 and 16.
                if ((flags & 6) == 0) {
                    dirty = flags | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = flags;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                // Skips only when scope and index are both marked unchanged, bit 128 is set, bit 1
                // is clear and the composer allows skipping. For example, flags 0 with nothing
                // changed give 18, and 18 & 147 is 18, not 146, so the row is drawn.
                if ((dirty & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The index must lie within items, or get throws.
                    TransferRecord transferRecord = (TransferRecord) this.items.get(index);
                    composer.startGroup(605039309);
                    BridgeUi.TransferRow(this.context, transferRecord, composer, 0);
                    composer.endGroup(false);
                }
                break;
            }

            default: {
                LayoutScope scope = (LayoutScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                if ((flags & 6) == 0) {
                    dirty = flags | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = flags;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TransferRecord transferRecord = (TransferRecord) this.items.get(index);
                    composer.startGroup(605266477);
                    BridgeUi.TransferRow(this.context, transferRecord, composer, 0);
                    composer.endGroup(false);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
