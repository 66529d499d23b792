/*
 * Resolves a language setting to a language code and loads that code's translations from the app
 * assets into the observable strings holder, which Translations.translate reads. languageSetting
 * keeps the raw setting, while currentLanguage tracks the resolved code. Repeated calls that
 * resolve to the same code therefore do no work.
 */
package app.bridge;

import android.app.Application;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class LocaleManager {
    public static final J.j0_2 languageSetting;
    public static final J.j0_2 strings;
    /**
     * Starts as "en" alongside an empty strings map, so a first call that resolves to English
     * returns early with nothing loaded.
     */
    public static String currentLanguage = "en";

    static {
        J.W_2 policy = J.W_2.i;
        languageSetting = J.d_2.I("", policy);
        strings = J.d_2.I(MapsKt.emptyMap(), policy);
    }

    public static void setLanguage(Application application, String setting) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        // Stored before resolution and before the early return, so the raw setting updates even
        // when the resolved code does not change.
        languageSetting.setValue(setting);
        String string = setting;
        if (setting.length() == 0) {
            // an empty setting follows the system locale
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            String script = locale.getScript();
            Intrinsics.checkNotNullExpressionValue(script, "getScript(...)");
            String country = locale.getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            switch (language) {
                case "de":
                case "es":
                case "fr":
                case "ja":
                case "ko":
                case "pt":
                    string = language;
                    break;
                case "zh":
                    // A traditional script, or a country of TW, HK or MO, gives zh-Hant. For
                    // example, zh with script "" and country CN gives zh-Hans.
                    if (!script.equals("Hant") && !kotlin.collections.SetsKt.setOf(new String[]{"TW", "HK", "MO"}).contains(country)) {
                        string = "zh-Hans";
                    } else {
                        string = "zh-Hant";
                    }
                    break;
                default:
                    string = "en";
                    break;
            }
        }
        if (string.equals(currentLanguage)) {
            return;
        }
        // Set before loading, so a failed load still records the new code, and a repeat call with
        // that code will not retry.
        currentLanguage = string;
        Object translations = MapsKt.emptyMap();
        // English shows the keys themselves, so no file is read and the map stays empty. A
        // non-empty setting such as "fr" is used as is and reads i18n/fr.json.
        if (!string.equals("en")) {
            try {
                InputStream stream = application.getAssets().open("i18n/" + string + ".json");
                String json;
                try {
                    Charset charset = Charsets.UTF_8;
                    json = new String(kotlin.io.ByteStreamsKt.readBytes(stream), charset);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(stream, null);
                translations = Translations.parseStrings(json);
            } catch (Exception unused) {
                // a missing or broken file leaves the strings untranslated
            }
        }
        strings.setValue(translations);
    }
}
