/*
 * Runs one key-server or settings action, chosen by mode, when invoked. Modes 0 to 3 build a JSON
 * body holding the key or code and this phone's deviceHash, plus client.idHash for claim and
 * activate. They post it through PairingCrypto.postToServer and report the outcome with a toast.
 * Mode 4 saves and applies a language. A successful move-start also posts the code to the main
 * thread, sets a ten-minute deadline and starts a background watch at most once while its flag
 * stays set. Any throwable, checked or not, leaves invoke unchanged.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

// Pro key actions against the key server, and the language setting.
public final class PhoneKeyTask implements Function0 {
    public final int mode;
    /** The key, the move code or the language tag, depending on {@link #mode}. */
    public final String key;
    public final AppViewModel host;

    /** @param mode {@code 0} move-claim · {@code 1} activate · {@code 2} move-start ·
     *              {@code 3} deactivate · {@code 4} language. */
    public PhoneKeyTask(final int mode, final AppViewModel host, final String key) {
        this.mode = mode;
        this.key = key;
        this.host = host;
    }

    /**
     * Always builds the language action, mode 4, with key as the language tag.
     */
    public PhoneKeyTask(final AppViewModel host, final String key) {
        this.mode = 4;
        this.host = host;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        final AppViewModel host = this.host;
        final String key = this.key;
        try {
            switch (mode) {
                case 0 /* move-claim: carry the key over from another phone */: {
                    JSONObject body = new JSONObject()
                            .put("code", key)
                            .put("device", host.deviceHash)
                            .put("id", host.client.idHash)
                            .put("kind", "phone");
                    Intrinsics.checkNotNullExpressionValue(body, "put(...)");
                    // The response's ok flag decides success; when it is false, the server's error
                    // is turned into the toast text.
                    JSONObject response = PairingCrypto.postToServer("move/claim", body);
                    String cert = response.optString("cert");
                    // The key stored on success is the one the server returns, not the move code
                    // that was sent.
                    String outerKey = response.optString("key");
                    if (!response.optBoolean("ok", false)) {
                        host.toast(PairingCrypto.messageForError(response), 6000L);
                    } else if (!PairingCrypto.isEntitled(cert, host.deviceHash, host.client.idHash)) {
                        host.toast(
                                Translations.translate("The key server is not ready for phones yet. Try again later."),
                                6000L);
                    } else {
                        host.setPro(outerKey, cert);
                        host.toast(Translations.translate("Pro moved to this phone."), 2500L);
                    }
                    return Unit.INSTANCE;
                }
                case 1 /* activate: check a key against the server and store its cert */: {
                    JSONObject body = new JSONObject()
                            .put("key", key)
                            .put("device", host.deviceHash)
                            .put("id", host.client.idHash)
                            .put("kind", "phone");
                    Intrinsics.checkNotNullExpressionValue(body, "put(...)");
                    JSONObject response = PairingCrypto.postToServer("activate", body);
                    String cert = response.optString("cert");
                    if (!response.optBoolean("ok", false)) {
                        host.toast(PairingCrypto.messageForError(response), 6000L);
                    } else if (!PairingCrypto.isEntitled(cert, host.deviceHash, host.client.idHash)) {
                        // The cert does not verify for this phone: release the activation again.
                        JSONObject undo = new JSONObject().put("key", key).put("device", host.deviceHash);
                        Intrinsics.checkNotNullExpressionValue(undo, "put(...)");
                        // The deactivate response is not checked; the same toast is shown either
                        // way.
                        PairingCrypto.postToServer("deactivate", undo);
                        host.toast(
                                Translations.translate("The key server is not ready for phones yet. Try again later."),
                                6000L);
                    } else {
                        // Here the key that was sent is stored together with the returned cert.
                        host.setPro(key, cert);
                        host.toast(Translations.translate("Pro is on for this phone."), 2500L);
                    }
                    return Unit.INSTANCE;
                }
                case 2 /* move-start: get a code to carry Pro to another phone */: {
                    JSONObject body = new JSONObject()
                            .put("key", key)
                            .put("device", host.deviceHash);
                    Intrinsics.checkNotNullExpressionValue(body, "put(...)");
                    JSONObject response = PairingCrypto.postToServer("move/start", body);
                    String code = response.optString("code");
                    // An ok response without a code is still reported as an error.
                    if (!response.optBoolean("ok", false) || code.length() == 0) {
                        host.toast(PairingCrypto.messageForError(response), 6000L);
                    } else {
                        // StateUpdateTask mode 3 writes the code into movedState on the main
                        // thread.
                        host.mainHandler.post(new StateUpdateTask(3, host, code));
                        // Deadline ten minutes ahead; the background task is started only once.
                        host.moveUntil = System.currentTimeMillis() + 600000;
                        // compareAndSet lets only the first caller start ActionTask 24 while
                        // relayWatchOn stays true; later move-starts only push moveUntil forward.
                        if (host.relayWatchOn.compareAndSet(false, true)) {
                            host.workers.execute(new ActionTask(host, 24));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3 /* deactivate: release this phone's slot for the key */: {
                    JSONObject body = new JSONObject()
                            .put("key", key)
                            .put("device", host.deviceHash);
                    Intrinsics.checkNotNullExpressionValue(body, "put(...)");
                    JSONObject response = PairingCrypto.postToServer("deactivate", body);
                    // The local key is cleared unless the server could not be reached.
                    if (response.optBoolean("ok", false) || !Intrinsics.areEqual(response.optString("code"), "network")) {
                        host.setPro(null, null);
                        host.toast(Translations.translate("Pro removed from this phone."), 2500L);
                    } else {
                        host.toast(PairingCrypto.messageForError(response), 6000L);
                    }
                    return Unit.INSTANCE;
                }
                default /* setLanguage: persist the override and apply the locale */: {
                    // A null tag throws before anything is saved.
                    Intrinsics.checkNotNullParameter(key, "l");
                    // apply() writes the preference asynchronously, and the locale is set straight
                    // after without waiting for that write.
                    host.prefs.edit().putString("lang", key).apply();
                    LocaleManager.setLanguage(host.app, key);
                    return Unit.INSTANCE;
                }
            }
        } catch (final Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only lets this line end the
            // method as far as the compiler is concerned.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
