/*
 * Fills a lazy column scope whose content depends on whether a RoomServer is present. With no
 * server it adds two settings sections. With a server it adds a guest panel, a settings section, a
 * header when there are items, and then one row per item in reverse list order. Each row is drawn
 * by FileListItem with the context and the selected set.
 */
package app.bridge;

import android.content.Context;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClipListBuilder implements Function1 {
    public final RoomServer server;
    public final List items;
    public final AppViewModel viewModel;
    public final int flags;
    public final Function0 action;
    public final J.c0_2 state;
    public final Context context;
    public final Set selected;

    public ClipListBuilder(RoomServer server, List items, AppViewModel viewModel, int flags, Function0 action, J.c0_2 state, Context context, Set selected) {
        this.server = server;
        this.items = items;
        this.viewModel = viewModel;
        this.flags = flags;
        this.action = action;
        this.state = state;
        this.context = context;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        s.f_2 lazyListScope = (s.f_2) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        AppViewModel viewModel = this.viewModel;
        RoomServer server = this.server;
        // A null server means only SettingsScreenLambda modes 6 and 7 are shown, and items is
        // ignored.
        if (server == null) {
            s.f_2.a(lazyListScope, null, new R.a_2(-1597369197, new SettingsScreenLambda(viewModel, 6), true), 3);
            s.f_2.a(lazyListScope, null, new R.a_2(-1381506628, new SettingsScreenLambda(viewModel, 7), true), 3);
        } else {
            List list = this.items;
            s.f_2.a(lazyListScope, null, new R.a_2(1896967082, new GuestPanelLambda(viewModel, this.flags, server, list, this.action, this.state, 1), true), 3);
            s.f_2.a(lazyListScope, null, new R.a_2(2116185875, new SettingsScreenLambda(viewModel, 8), true), 3);
            // For an empty list the header is skipped, leaving only the two sections above.
            if (!list.isEmpty()) {
                s.f_2.a(lazyListScope, null, ComposableLambdas.inRoomHeader, 3);
            }
            // asReversed gives a reversed view, so the last entry of items comes first: [a, b, c]
            // shows c, b, a. The count, provider, keys and content all use this same view, so
            // their index positions agree.
            List indexedItems = CollectionsKt.asReversed(list);
            SwitchFunction bridgeInterface = new SwitchFunction(11);
            int count = indexedItems.size();
            B.y_2 itemProvider = new B.y_2(bridgeInterface, 17, indexedItems);
            A0.k_2 itemKeys = new A0.k_2(9, indexedItems);
            R.a_2 itemContent = new R.a_2(-632812321, new FileListItem(indexedItems, this.context, this.selected, 1), true);
            lazyListScope.a.a(count, new A1.a_2(itemProvider, itemKeys, itemContent));
        }
        return Unit.INSTANCE;
    }
}
