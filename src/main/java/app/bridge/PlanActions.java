/*
 * Runs one plan or settings action on the AppViewModel, chosen by kind, when invoked with no
 * arguments. Most kinds hand work off to another object: ActionTask codes 15, 18 and 19,
 * StateUpdateTask and SaveTask go to workers, and ActionTask 22 goes to mainHandler. PhoneKeyTask
 * and a new kind 0 PlanActions go to runBusy. Kinds 4 and 10 and the default branch change state
 * or prefs directly.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlanActions implements Function0 {
    public final int kind;
    public final AppViewModel viewModel;

    public PlanActions(AppViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AppViewModel hub = this.viewModel;
                hub.checkPro();
                // The toast fires only when, after checkPro, ownPass() is null while proKey is
                // still set.
                if (hub.ownPass() == null && hub.proKey != null) {
                    java.lang.String ended = hub.prefs.getString("pbEnded", null);
                    // When a "pbEnded" value is stored, the message names that date through
                    // PairingCrypto.formatDate; otherwise the fallback below is used.
                    java.lang.String message = ended != null
                            ? Translations
                                    .translate("Your Phone Bridge Pro plan ended on {0}. Renew to turn it back on.",
                                    PairingCrypto.formatDate(ended))
                            : null;
                    if (message == null) {
                        // without a stored end date, the text comes from MapsKt.getValue with "network"
                        // and PairingCrypto.errorMessages()
                        message = kotlin.collections.MapsKt.getValue(PairingCrypto.errorMessages(), "network");
                    }
                    // Here 6000L is passed to toast, while kind 8 passes 2500L.
                    hub.toast(message, 6000L);
                }
                // Kind 0 returns here. Every other kind breaks to the shared return at the end,
                // which yields the same Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 1: {
                AppViewModel hub = this.viewModel;
                // Unlike the other ActionTask kinds, code 22 is posted to mainHandler instead of
                // the workers.
                hub.mainHandler.post(new ActionTask(hub, 22));
                break;
            }
            case 2: {
                AppViewModel hub = this.viewModel;
                // proBusyState is set to true before the task is queued, so an invoke while it is
                // true queues nothing: two quick taps give one ActionTask 15. It is not reset
                // here. Kind 6 repeats this branch exactly.
                if (!((Boolean) hub.proBusyState.getValue()).booleanValue()) {
                    hub.proBusyState.setValue(true);
                    hub.workers.execute(new ActionTask(hub, 15));
                }
                break;
            }
            case 3: {
                AppViewModel hub = this.viewModel;
                // proKey is read once. A null key does nothing; otherwise that value goes to
                // PhoneKeyTask kind 2 under runBusy.
                java.lang.String token = hub.proKey;
                if (token != null) {
                    hub.runBusy(new PhoneKeyTask(2, hub, token));
                }
                break;
            }
            case 4: {
                this.viewModel.movedState.setValue(null);
                break;
            }
            case 5: {
                AppViewModel hub = this.viewModel;
                hub.runBusy(new PlanActions(hub, 0));
                break;
            }
            case 6: {
                AppViewModel hub = this.viewModel;
                if (!((Boolean) hub.proBusyState.getValue()).booleanValue()) {
                    hub.proBusyState.setValue(true);
                    hub.workers.execute(new ActionTask(hub, 15));
                }
                break;
            }
            case 7: {
                AppViewModel hub = this.viewModel;
                if (hub.ownPass() != null) {
                    hub.workers.execute(new ActionTask(hub, 18));
                }
                break;
            }
            case 8: {
                AppViewModel hub = this.viewModel;
                // This acts only when offer() returns null. It uses the first entry of
                // localAddresses(); an empty list gives null and the Wi-Fi toast.
                if (hub.offer() == null) {
                    java.lang.String address = (java.lang.String) kotlin.collections.CollectionsKt.firstOrNull(AppViewModel.localAddresses());
                    if (address == null) {
                        hub.toast(Translations.translate("Connect this phone to Wi-Fi first."), 2500L);
                    } else {
                        hub.workers.execute(new StateUpdateTask(2, hub, address));
                    }
                }
                break;
            }
            case 9: {
                AppViewModel hub = this.viewModel;
                // This is the reverse of kind 8: SaveTask is queued only when offer() returns a
                // server.
                RoomServer server = hub.offer();
                if (server != null) {
                    hub.workers.execute(new SaveTask(server, hub));
                }
                break;
            }
            case 10: {
                AppViewModel hub = this.viewModel;
                // The empty "lang" value is written to prefs before LocaleManager.setLanguage is
                // called with the same string.
                hub.prefs.edit().putString("lang", "").apply();
                String language = LocaleManager.currentLanguage;
                LocaleManager.setLanguage(hub.app, "");
                break;
            }
            case 11: {
                AppViewModel hub = this.viewModel;
                hub.workers.execute(new ActionTask(hub, 19));
                break;
            }
            default: {
                AppViewModel hub = this.viewModel;
                // Reached for kind 12 and for any value outside 0 to 11.
                hub.welcomeState.setValue(Boolean.TRUE);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
