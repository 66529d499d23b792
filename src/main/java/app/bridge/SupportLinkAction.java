/*
 * Opens a page or screen chosen by index and toasts a message when no app can handle the intent.
 * Index 0 opens the pro page, built by swapping the file name in the support address; 1 opens the
 * system downloads list; 2 opens a payment page keyed by a stored token; any other index opens the
 * support page. Each branch returns Unit.
 */
package app.bridge;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

// Several link actions in one class; index picks the one that runs.
public final class SupportLinkAction implements Function0 {

    public SupportLinkAction(Context context, AppViewModel sync, int index) {
        this.context = context;
        this.sync = sync;
        this.index = index;
    }

    public final Context context;

    public final AppViewModel sync;

    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                Context context = this.context;
                AppViewModel hub = this.sync;
                try {
                    Intent browse = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://files.example/support.html".replace("support.html", "pro.html")));
                    context.startActivity(browse);
                } catch (Exception error) {
                    hub.toast(Translations.translate("No browser found."), 2500L);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = this.context;
                AppViewModel hub = this.sync;
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    Intent open = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(open);
                } catch (Exception error) {
                    hub
                            .toast(Translations.translate("No file browser found."), 2500L);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = this.context;
                AppViewModel hub = this.sync;
                try {
                    SharedPreferences p = hub.prefs;
                    // The token is made once from 16 random bytes, joined through
                    // SwitchFunction(5), and saved under "pbPayer"; later calls read it back, so
                    // the page always gets the same token.
                    String token = p.getString("pbPayer", null);
                    if (token == null) {
                        token =
                                ArraysKt.joinToString(PairingCrypto.randomBytes(16), "", "", "", -1, "...", new SwitchFunction(5));
                        p.edit().putString("pbPayer", token).apply();
                    }
                    Intent browse = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://split.app.example/new#p=" + token));
                    context.startActivity(browse);
                } catch (Exception error) {
                    hub.toast(Translations.translate("No browser found."), 2500L);
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                AppViewModel hub = this.sync;
                try {
                    Intent browse
                            = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://files.example/support.html"));
                    context.startActivity(browse);
                } catch (Exception error) {
                    hub.toast(Translations.translate("No browser found."), 2500L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
