/*
 * Rebuilds an AppState from the parsed JSON root in four passes (peers, settings, history,
 * transfers), giving optional fields defaults and failing the whole parse when a required string
 * is absent.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads state.json back: the inverse of AppState.toJson. Missing optional strings become null.
 */
public final class StateParser {

    private static String optString(JSONObject obj, String key) {
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // yields null rather than an empty string.
        return obj.isNull(key) ? null : obj.optString(key, null);
    }

    public static AppState parse(JSONObject root) throws JSONException {
        LinkedHashMap peers = new LinkedHashMap();
        // Without a peers object the map stays empty and parsing goes on.
        JSONObject peerObjects = root.optJSONObject("peers");
        if (peerObjects != null) {
            Iterator<String> keys = peerObjects.keys();
            while (keys.hasNext()) {
                JSONObject p = peerObjects.getJSONObject(keys.next());
                ArrayList addrs = new ArrayList();
                JSONArray addrArray = p.optJSONArray("addrs");
                // The null check sits in the loop condition, so a missing addrs array gives an
                // empty address list.
                for (int i = 0; addrArray != null && i < addrArray.length(); i++) {
                    addrs.add(addrArray.getString(i));
                }
                // getString throws JSONException when id, pub, name or platform is absent; port
                // and seen default to 0, and the clip, files and shots flags default to true.
                Peer peer = new Peer(p.getString("id"), p.getString("pub"), p.getString("name"), p.getString("platform"),
                        p.optInt("port"), addrs, p.optBoolean("clip", true), p.optBoolean("files", true),
                        p.optBoolean("shots", true), p.optLong("seen"), optString(p, "lastAddr"),
                        optString(p, "pro"), optString(p, "by"));
                // The map is keyed by the entry's id field, not its JSON key, so a later entry
                // with the same id replaces the earlier one.
                peers.put(peer.id, peer);
            }
        }
        JSONObject s = root.optJSONObject("settings");
        // A missing settings object and any missing field inside one both fall back to the same
        // values, not paused and autoSend on.
        SyncSettings settings = s == null ? new SyncSettings() : new SyncSettings(s.optBoolean("paused", false), s.optBoolean("autoSend", true));
        ArrayList history = new ArrayList();
        JSONArray historyArray = root.optJSONArray("history");
        for (int i = 0; historyArray != null && i < historyArray.length(); i++) {
            JSONObject c = historyArray.getJSONObject(i);
            // pinned defaults to false and at to 0; text and img may each be null.
            history.add(new ClipItem(c.getString("id"), c.getString("h"), c.getString("kind"), optString(c, "text"),
                    optString(c, "img"), c.getString("from"), c.optLong("at"), c.optBoolean("pinned")));
        }
        ArrayList transfers = new ArrayList();
        JSONArray transferArray = root.optJSONArray("transfers");
        for (int i = 0; transferArray != null && i < transferArray.length(); i++) {
            JSONObject t = transferArray.getJSONObject(i);
            transfers.add(new TransferRecord(t.getString("id"), t.getString("dir"), t.getString("peer"), t.getString("name"),
                    t.optLong("size"), t.optLong("done"), t.getString("status"), optString(t, "file"), t.optLong("at")));
        }
        // priv and name pass through optString, so absent values reach AppState as null.
        return new AppState(optString(root, "priv"), optString(root, "name"), peers, settings, history, transfers);
    }
}
