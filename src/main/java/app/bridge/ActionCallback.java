/*
 * Runs one of seven button actions against the hub, with kind choosing the branch. Kinds 1 and 2
 * read a String from the shared state holder; every other kind writes Boolean.FALSE into it. Key
 * work goes through hub.runBusy with a PhoneKeyTask, and rejected input is reported through
 * hub.toast instead.
 */
package app.bridge;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Click handlers for dialog buttons, chosen by kind.
public final class ActionCallback implements Function0 {
    public final int kind;
    public final AppViewModel hub;
    public final J.c0_2 state;

    public ActionCallback(AppViewModel hub, J.c0_2 state, int kind) {
        this.kind = kind;
        this.hub = hub;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List savedEntries = PinScreenKt.lockoutDelays;
                // The state is set to false before any clip is deleted, so it has already changed
                // even if a later step throws.
                this.state.setValue(Boolean.FALSE);
                AppViewModel appViewModel = this.hub;
                Iterator it = ((List) appViewModel.clipsState.getValue()).iterator();
                while (it.hasNext()) {
                    appViewModel.deleteClip((ClipItem) it.next());
                }
                // With PinState.prefs set, every stored preference is erased, the PIN value
                // becomes null and the lock is released. With it null, the branch throws
                // UninitializedPropertyAccessException, after the clips have already been deleted.
                SharedPreferences sharedPreferences = PinState.prefs;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().clear().apply();
                    PinState.pinState.setValue(null);
                    PinState.setLocked(false);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("p");
                throw null;
            case 1:
                String typed = (String) this.state.getValue();
                AppViewModel appViewModel2 = this.hub;
                Intrinsics.checkNotNullParameter(typed, "typed");
                // A null from formatLicenseKey only shows the bad-key message with duration 6000;
                // a non-null result is passed to PhoneKeyTask kind 1.
                String formattedKey = PairingCrypto.formatLicenseKey(24, 6, typed);
                if (formattedKey == null) {
                    appViewModel2.toast(MapsKt.getValue(PairingCrypto.errorMessages(), "bad-key"), 6000L);
                } else {
                    appViewModel2.runBusy(new PhoneKeyTask(1, appViewModel2, formattedKey));
                }
                return Unit.INSTANCE;
            case 2:
                String code = (String) this.state.getValue();
                this.hub.acceptMove(code);
                return Unit.INSTANCE;
            case 3:
                this.hub.pairingState.setValue(null);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                AppViewModel appViewModel3 = this.hub;
                ClipPayload clipboardItem = appViewModel3.readClipboard();
                // Only a TextItem yields a link. Any other payload, or a null from readClipboard,
                // shows the copy-the-link prompt with duration 2500 instead.
                TextItem textItem = clipboardItem instanceof TextItem ? (TextItem) clipboardItem : null;
                String link = textItem != null ? textItem.text : null;
                if (link == null) {
                    appViewModel3.toast(Translations.translate("Copy the link first."), 2500L);
                    return Unit.INSTANCE;
                }
                appViewModel3.openLink(link);
                return Unit.INSTANCE;
            case 5:
                AppViewModel appViewModel4 = this.hub;
                this.state.setValue(Boolean.FALSE);
                String proKey = appViewModel4.proKey;
                // Without a proKey the state still becomes false, but no task starts.
                if (proKey != null) {
                    appViewModel4.runBusy(new PhoneKeyTask(3, appViewModel4, proKey));
                }
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.hub.cancelOffer();
                return Unit.INSTANCE;
        }
    }
}
