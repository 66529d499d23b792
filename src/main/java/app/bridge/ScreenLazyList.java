/*
 * Builds the item sequence of a scrolling list for one of two screens, fixed by which constructor
 * ran: the constructor taking a Context gives variant 0, and the one taking two J.c0_2 holders
 * gives variant 1. Variant 0 passes a pairing header, an optional block of extra entries, the
 * recent entries and a move-code footer. Variant 1 passes settings sections, the peer rows with
 * their notes, an optional pro section and nearby devices. Each piece goes to s.f_2.a or
 * lazyColumn.a.a in a fixed call order.
 */
package app.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Fills a LazyColumn for one of two list screens, chosen by variant.
public final class ScreenLazyList implements Function1 {
    public final int variant;
    public final List items;
    public final AppViewModel hub;
    /**
     * Rows shown under inProgressItem in variant 0 and under nearbyDevicesSection in variant 1;
     * when empty, both the header and the rows are skipped.
     */
    public final ArrayList extraItems;
    public final J.c0_2 state;
    public final Function1 onAction;
    /**
     * Holds a Context in variant 0 and a J.c0_2 in variant 1; invoke casts it by variant, so each
     * constructor fixes which type is stored.
     */
    public final Object extra;

    public ScreenLazyList(J.c0_2 state, J.c0_2 extra, AppViewModel hub, Function1 onAction, ArrayList extraItems, List items) {
        this.variant = 1;
        this.items = items;
        this.hub = hub;
        this.extraItems = extraItems;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
    }

    public ScreenLazyList(ArrayList extraItems, ArrayList items, AppViewModel hub, Function1 onAction, J.c0_2 state, Context extra) {
        this.variant = 0;
        this.extraItems = extraItems;
        this.items = items;
        this.hub = hub;
        this.onAction = onAction;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                s.f_2 lazyColumn = (s.f_2) obj;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                PairingSheetContent header = new PairingSheetContent(this.hub, this.onAction, this.state);
                s.f_2.a(lazyColumn, null, new R.a_2(-1793868297, header, true), 3);
                ArrayList extras = this.extraItems;
                Context context = (Context) this.extra;
                // The extra block gets a key function from SwitchFunction 9 over the list, a
                // content type from B.Q_2 and row content from ListItemContent mode 0.
                if (!extras.isEmpty()) {
                    s.f_2.a(lazyColumn, null, ComposableLambdas.inProgressItem, 3);
                    SwitchFunction keyLambda = new SwitchFunction(9);
                    int size = extras.size();
                    B.y_2 keyForIndex = new B.y_2(keyLambda, 14, extras);
                    B.Q_2 contentType = new B.Q_2(1, extras);
                    ListItemContent listItemContent = new ListItemContent(extras, context, 0);
                    R.a_2 content = new R.a_2(-632812321, listItemContent, true);
                    A1.a_2 interval = new A1.a_2(keyForIndex, contentType, content);
                    lazyColumn.a.a(size, interval);
                }
                s.f_2.a(lazyColumn, null, ComposableLambdas.recentItem, 3);
                ArrayList entries = (ArrayList) this.items;
                // An empty recent list adds receivedFilesHint, but the entries block is still
                // passed afterwards, with size 0.
                if (entries.isEmpty()) {
                    s.f_2.a(lazyColumn, null, ComposableLambdas.receivedFilesHint, 3);
                }
                SwitchFunction keyLambda2 = new SwitchFunction(10);
                int size2 = entries.size();
                B.y_2 keyForIndex2 = new B.y_2(keyLambda2, 15, entries);
                B.Q_2 contentType2 = new B.Q_2(2, entries);
                ListItemContent listItemContent2 = new ListItemContent(entries, context, 1);
                R.a_2 content2 = new R.a_2(-632812321, listItemContent2, true);
                A1.a_2 interval2 = new A1.a_2(keyForIndex2, contentType2, content2);
                lazyColumn.a.a(size2, interval2);
                // The footer shares the same Context as the rows, along with the hub.
                MoveCodeSheet footer = new MoveCodeSheet(context, 0, this.hub);
                s.f_2.a(lazyColumn, null, new R.a_2(1436665135, footer, true), 3);
                return Unit.INSTANCE;
            default:
                s.f_2 lazyColumn2 = (s.f_2) obj;
                Intrinsics.checkNotNullParameter(lazyColumn2, "$this$LazyColumn");
                // Variant 1 always opens with three fixed sections: SettingsScreenLambda 0 and 1,
                // then SettingsContentLambda bound to the state holder.
                SettingsScreenLambda topSection = new SettingsScreenLambda(this.hub, 0);
                s.f_2.a(lazyColumn2, null, new R.a_2(1627962395, topSection, true), 3);
                SettingsScreenLambda secondSection = new SettingsScreenLambda(this.hub, 1);
                s.f_2.a(lazyColumn2, null, new R.a_2(-2012612732, secondSection, true), 3);
                SettingsContentLambda settingsContentLambda = new SettingsContentLambda(0, this.state);
                s.f_2.a(lazyColumn2, null, new R.a_2(-2147195421, settingsContentLambda, true), 3);
                List peers = this.items;
                if (peers.isEmpty()) {
                    s.f_2.a(lazyColumn2, null, ComposableLambdas.noDeviceHeader, 3);
                } else {
                    // The scan stops at the first peer for which hub.isAsleep is true, so
                    // freePlanNote is added at most once and before any peer row. With three peers
                    // where only the second is asleep, the third is never checked.
                    boolean anyThrottled = false;
                    if (!peers.isEmpty()) {
                        Iterator iterator = peers.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            if (this.hub.isAsleep((Peer) iterator.next())) {
                                anyThrottled = true;
                                break;
                            }
                        }
                    }
                    if (anyThrottled) {
                        s.f_2.a(lazyColumn2, null, ComposableLambdas.freePlanNote, 3);
                    }
                    int index = 0;
                    for (Object element : peers) {
                        int nextIndex = index + 1;
                        // index turns negative only after int overflow, past Integer.MAX_VALUE
                        // peers, and throwIndexOverflow then throws; each TabListLambda receives a
                        // zero-based position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Peer peer = (Peer) element;
                        String key = peer.id;
                        TabListLambda tabListLambda = new TabListLambda(this.hub, peer, index, this.onAction);
                        // Peer rows are the only items here given a key, the peer id; every other
                        // call passes null.
                        s.f_2.a(lazyColumn2, key, new R.a_2(-1562245790, tabListLambda, true), 2);
                        index = nextIndex;
                    }
                }
                // The pro section needs at least two peers and a non-null hub.ownPass(). One peer
                // with a pass, or two peers without one, skips it.
                if (peers.size() >= 2 && this.hub.ownPass() != null) {
                    SettingsScreenLambda proSection = new SettingsScreenLambda(this.hub, 2);
                    s.f_2.a(lazyColumn2, null, new R.a_2(-955600631, proSection, true), 3);
                }
                ArrayList extras2 = this.extraItems;
                // All nearby devices go in a single call through DeviceListContent mode 1,
                // together with the state holder cast from extra, rather than one call per device.
                if (!extras2.isEmpty()) {
                    s.f_2.a(lazyColumn2, null, ComposableLambdas.nearbyDevicesSection, 3);
                    DeviceListContent deviceListContent = new DeviceListContent(extras2, (J.c0_2) this.extra, 1);
                    s.f_2.a(lazyColumn2, null, new R.a_2(1925416273, deviceListContent, true), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
