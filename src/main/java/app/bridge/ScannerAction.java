/*
 * Sets PinState.locked, then starts one of two launchers on the activity. Kind 0 passes QR-code
 * scan options to pickMediaLauncher; any other kind passes a new h_2 to pickFileLauncher.
 */
package app.bridge;

import com.quanetec.phonebridge.MainActivity;

import java.util.Arrays;
import java.util.HashMap;

import R1.w_2;
import e.h_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScannerAction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ScannerAction(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                PinState.locked = true;
                A1.a_2 launcher = activity.pickMediaLauncher;
                w_2 options = new w_2();
                // Limits the format list to QR_CODE. The prompt extra is added only when translate
                // returns non-null, while the beep and orientation-lock extras are always set to
                // false.
                options.b = Arrays.asList("QR_CODE");
                String translate = Translations.translate("Point at the code in Phone Bridge on your computer");
                HashMap extras = options.a;
                if (translate != null) {
                    extras.put("PROMPT_MESSAGE", translate);
                }
                Boolean bool = Boolean.FALSE;
                extras.put("BEEP_ENABLED", bool);
                extras.put("SCAN_ORIENTATION_LOCKED", bool);
                launcher.w(options);
                return Unit.INSTANCE;
            default:
                PinState.locked = true;
                activity.pickFileLauncher.w(new h_2());
                return Unit.INSTANCE;
        }
    }
}
