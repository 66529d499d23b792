/*
 * Turns keys into displayed text. translate looks the key up in LocaleManager's current strings
 * map, falls back to the key itself, and fills numbered placeholders through format. parseStrings
 * converts a flat JSON object into that map, and languages lists the selectable codes with their
 * labels.
 */
package app.bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Translations {
    /**
     * Holds the same nine codes that LocaleManager.setLanguage can resolve from the system locale,
     * each paired with a label.
     */
    public static final List languages = CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("en", "English"), new kotlin.Pair("zh-Hant", "\u7e41\u9ad4\u4e2d\u6587"), new kotlin.Pair("zh-Hans", "\u7b80\u4f53\u4e2d\u6587"), new kotlin.Pair("es", "Espa\u00f1ol"), new kotlin.Pair("fr", "Fran\u00e7ais"), new kotlin.Pair("de", "Deutsch"), new kotlin.Pair("ja", "\u65e5\u672c\u8a9e"), new kotlin.Pair("ko", "\ud55c\uad6d\uc5b4"), new kotlin.Pair("pt", "Portugu\u00eas")});

    // fills "{0}", "{1}", ... placeholders from the arguments
    public static final String format(String str, Object[] objArr) {
        // With no arguments the text is returned as is, so literal braces such as "{0}" survive.
        // Otherwise each match is handed to StateReducer mode 5 together with the argument array.
        if (objArr.length == 0) {
            return str;
        }
        return new Regex("\\{(\\d+)\\}").replace(str, new StateReducer(5, objArr));
    }

    public static final LinkedHashMap parseStrings(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        Iterator<String> keys = jSONObject.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
        Sequence sequence = SequencesKt.asSequence(keys);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // optString turns non-string values into their string form. Malformed JSON throws
            // JSONException out to the caller.
            linkedHashMap.put(next, jSONObject.optString((String) next));
        }
        return linkedHashMap;
    }

    public static final String translate(String str, Object... objArr) {
        Intrinsics.checkNotNullParameter(str, "s");
        String str2 = (String) ((Map) LocaleManager.strings.getValue()).get(str);
        if (str2 == null) {
            str2 = str;
        } else if (str2.length() <= 0) {
            str2 = null;
        }
        return format(str2 == null ? str : str2, objArr);
    }
}
