/*
 * Holds the full app state as an immutable value with field-wise equality: key, display name, peer
 * map, sync settings, clipboard history and transfer records. copy builds a changed state by
 * choosing, per field, between an argument and the current value, and toJson turns the state into
 * one nested JSON tree, which StateStore.saveState writes to disk. Peer map values and list
 * elements are cast to Peer, ClipItem and TransferRecord, so the map and lists must hold only
 * those types or a ClassCastException is raised.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppState {
   public final String privateKey;
   public final String name;
   public final Map peers;
   public final SyncSettings settings;
   public final List history;
   public final List transfers;

   /**
    * peers, settings, history and transfers are null-checked through Kotlin's Intrinsics, so a
    * null in any of them fails at construction.
    */
   public AppState(String privateKey, String name, Map peers, SyncSettings settings, List history, List transfers) {
      Intrinsics.checkNotNullParameter(peers, "peers");
      Intrinsics.checkNotNullParameter(settings, "settings");
      Intrinsics.checkNotNullParameter(history, "history");
      Intrinsics.checkNotNullParameter(transfers, "transfers");
      this.privateKey = privateKey;
      this.name = name;
      this.peers = peers;
      this.settings = settings;
      this.history = history;
      this.transfers = transfers;
   }

   /**
    * Copies the state; each bit of mask set keeps the old value of that field instead of the argument.
    */
   public static AppState copy(AppState state, String name, Map peers, SyncSettings settings, ArrayList history, List transfers, int mask) {
      // privateKey is always taken from the source state, whatever the mask; no argument can
      // replace it.
      String privateKey = state.privateKey;
      // Bit 2 selects name, 4 peers, 8 settings, 16 history and 0x20 transfers. For mask 0x1C,
      // peers, settings and history are kept, while name and transfers come from the arguments.
      if((mask & 2) != 0) {
         name = state.name;
      }
      Map newPeers = (mask & 4) == 0 ? peers : state.peers;
      SyncSettings newSettings = (mask & 8) == 0 ? settings : state.settings;
      List newHistory = (mask & 16) == 0 ? history : state.history;
      List newTransfers = (mask & 0x20) == 0 ? transfers : state.transfers;
      state.getClass();
      // The checks run after selection, so a null argument passes when its bit is set. A name kept
      // from a state whose name is null is still rejected here.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(newPeers, "peers");
      Intrinsics.checkNotNullParameter(newSettings, "settings");
      Intrinsics.checkNotNullParameter(newHistory, "history");
      Intrinsics.checkNotNullParameter(newTransfers, "transfers");
      return new AppState(privateKey, name, newPeers, newSettings, newHistory, newTransfers);
   }

   public final JSONObject toJson() throws JSONException {
      // JSONObject.put returns its receiver, so root, withPeers, withSettings, withHistory and
      // result all refer to the same object.
      JSONObject root = new JSONObject().put("priv", this.privateKey).put("name", this.name);
      JSONObject peerObjects = new JSONObject();
      // Peers become one object keyed by each peer's id, so two peers with the same id leave only
      // the last one written. The map's own keys are not used.
      for(Object value: this.peers.values()) {
         // Keys follow the Peer field names, and addrs is wrapped in a JSONArray.
         peerObjects.put(((Peer)value).id, new JSONObject().put("id", ((Peer)value).id).put("pub", ((Peer)value).pub).put("name", ((Peer)value).name).put("platform", ((Peer)value).platform).put("port", ((Peer)value).port).put("addrs", new JSONArray(((Peer)value).addrs)).put("clip", ((Peer)value).clip).put("files", ((Peer)value).files).put("shots", ((Peer)value).shots).put("seen", ((Peer)value).seen).put("lastAddr", ((Peer)value).lastAddr).put("pro", ((Peer)value).pro).put("by", ((Peer)value).by));
      }
      JSONObject withPeers = root.put("peers", peerObjects);
      SyncSettings currentSettings = this.settings;
      // Only paused and autoSend of the settings are written.
      JSONObject withSettings = withPeers.put("settings", new JSONObject().put("paused", currentSettings.paused).put("autoSend", currentSettings.autoSend));
      Intrinsics.checkNotNullExpressionValue(withSettings, "put(...)");
      Iterable historyItems = this.history;
      // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
      // iterable is not a Collection.
      ArrayList historyObjects = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyItems, 10));
      for(Object item: historyItems) {
         ClipItem clipboardItem = (ClipItem)item;
         clipboardItem.getClass();
         // Field hash goes under key h and image under img; the other keys repeat the field names.
         // The array keeps the list order.
         historyObjects.add(new JSONObject().put("id", clipboardItem.id).put("h", clipboardItem.hash).put("kind", clipboardItem.kind).put("text", clipboardItem.text).put("img", clipboardItem.image).put("from", clipboardItem.from).put("at", clipboardItem.at).put("pinned", clipboardItem.pinned));
      }
      JSONObject withHistory = withSettings.put("history", new JSONArray(historyObjects));
      Iterable transferItems = this.transfers;
      ArrayList transferObjects = new ArrayList(CollectionsKt.collectionSizeOrDefault(transferItems, 10));
      for(Object item: transferItems) {
         TransferRecord transferRecord = (TransferRecord)item;
         transferRecord.getClass();
         transferObjects.add(new JSONObject().put("id", transferRecord.id).put("dir", transferRecord.dir).put("peer", transferRecord.peer).put("name", transferRecord.name).put("size", transferRecord.size).put("done", transferRecord.done).put("status", transferRecord.status).put("file", transferRecord.file).put("at", transferRecord.at));
      }
      JSONObject result = withHistory.put("transfers", new JSONArray(transferObjects));
      Intrinsics.checkNotNullExpressionValue(result, "put(...)");
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // Compares all six fields with null-tolerant equality; peers, history and transfers use
      // their own Map and List equals.
      if(this == other) {
         return true;
      }
      if(!(other instanceof AppState)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.privateKey, ((AppState)other).privateKey)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.name, ((AppState)other).name)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.peers, ((AppState)other).peers)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.settings, ((AppState)other).settings)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.history, ((AppState)other).history)) {
         return false;
      }
      return Intrinsics.areEqual(this.transfers, ((AppState)other).transfers);
   }

   @Override
   public int hashCode() {
      // privateKey and name, which the constructor does not check, count as 0 when null, as equals
      // accepts them.
      return this.transfers.hashCode() + (this.history.hashCode() + (this.settings.hashCode() + (this.peers.hashCode() + ((this.name == null ? 0 : this.name.hashCode()) + (this.privateKey == null ? 0 : this.privateKey.hashCode()) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
   }

   @Override
   public String toString() {
      return "AppState(priv=" + this.privateKey + ", name=" + this.name + ", peers=" + this.peers + ", settings=" + this.settings + ", history=" + this.history + ", transfers=" + this.transfers + ")";
   }
}
