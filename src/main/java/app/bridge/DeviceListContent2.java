/*
 * Packs three unrelated one-argument callbacks into one class, chosen by kind, where value, first,
 * second and third take a different type in each kind. Two kinds are AppState reducers that return
 * a copied state whose peers map gets one entry replaced through MapsKt.plus, which builds a new
 * map. The third fills a LazyColumn with a header, an optional empty-state item and one
 * FileListItem row per clip.
 */
package app.bridge;

import android.net.nsd.NsdServiceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListContent2 implements Function1 {
    public final int kind;
    public final Serializable value;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeviceListContent2(Serializable serializable, Object first, Object second, Object third, int i) {
        this.kind = i;
        this.value = serializable;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0: overrides a peer's flags, 1: refreshes a peer from a resolved service, otherwise: fills the list
        switch (this.kind) {
            case 0:
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "s");
                String name = (String) this.value;
                // An unknown name returns the same state object, so a flag change for a peer no
                // longer in the map is dropped.
                Peer peer = (Peer) appState.peers.get(name);
                if (peer == null) {
                    return appState;
                }
                // Each nullable Boolean overrides one flag only when non-null: first=true,
                // second=null, third=false sets clip to true, keeps files as it was and sets shots
                // to false.
                Boolean bool = (Boolean) this.first;
                boolean booleanValue = bool != null ? bool.booleanValue() : peer.clip;
                Boolean bool2 = (Boolean) this.second;
                boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : peer.files;
                Boolean bool3 = (Boolean) this.third;
                return AppState.copy(appState, null, MapsKt.plus(appState.peers, new kotlin.Pair(name, Peer.copyWith(peer, null, null, 0, null, booleanValue, booleanValue2, bool3 != null ? bool3.booleanValue() : peer.shots, 0L, null, null, 7743))), null, null, null, 59);
            case 1:
                AppState appState2 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState2, "x");
                // Parsed addresses go first, duplicates are dropped keeping the first occurrence,
                // then at most six are kept: parsed [a, b] with old [b, c] gives [a, b, c]. The
                // entry under value is built from second, not looked up, so it is written even
                // when that name was absent. The port always comes from the resolved service.
                return AppState.copy(appState2, null, MapsKt.plus(appState2.peers, new kotlin.Pair((String) this.value, Peer.copyWith((Peer) this.second, null, null, ((NsdServiceInfo) this.third).getPort(), CollectionsKt.take(CollectionsKt.distinct(CollectionsKt.plus(PairingCrypto.parseAddresses((String) this.first), ((Peer) this.second).addrs)), 6), false, false, false, 0L, null, null, 8143))), null, null, null, 59);
            default:
                s.f_2 scope = (s.f_2) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // The header item is added before any placeholder or clip rows, so it stays at the
                // top.
                s.f_2.a(scope, null, new R.a_2(-686237447, new SettingsContentLambda(1, (J.c0_2) this.first), true), 3);
                ArrayList list = (ArrayList) this.value;
                AppViewModel appViewModel = (AppViewModel) this.second;
                // With an empty list the placeholder is added and the row block below is still
                // registered, with a count of zero.
                if (list.isEmpty()) {
                    s.f_2.a(scope, null, new R.a_2(6128702, new SettingsScreenLambda(appViewModel, 3), true), 3);
                }
                SwitchFunction switchFunction = new SwitchFunction(12);
                int size = list.size();
                B.y_2 itemKeys = new B.y_2(switchFunction, 16, list);
                B.Q_2 contentTypes = new B.Q_2(3, list);
                // value must be an ArrayList of ClipItem, because FileListItem kind 0 casts
                // to that type.
                FileListItem fileListItem = new FileListItem(list, appViewModel, (J.c0_2) this.third, 0);
                // Registers size rows, each given its index; FileListItem kind 0 reads
                // list.get(index), so keys, content types and rows all read the same list.
                scope.a.a(size, new A1.a_2(itemKeys, contentTypes, new R.a_2(-632812321, fileListItem, true)));
                return Unit.INSTANCE;
        }
    }
}
