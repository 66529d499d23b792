// Stand-in for androidx.activity's ComponentActivity (obfuscated name), the base of the app's
// activities: h(contract, callback) registers an activity-result launcher (an A1.a_2). A launch
// starts the contract's intent for a result; the result (from onActivityResult, or handed in with
// deliverResult, e.g. by ui.Screen) is parsed by the contract and given to the callback.
// No fields here: a subclass's qualified names (c.a_2, R.a_2, A1.a_2) must not meet a field.
package b;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class l_2 extends Activity {
    private static final int FIRST_REQUEST = 0x5100;

    private final List<A1.a_2> launchers = new ArrayList<>();
    private A1.a_2 pending;
    private Intent pendingIntent;

    /** registerForActivityResult */
    public final A1.a_2 h(Object contract, Object callback) {
        // Registration works at any point in the lifecycle, unlike ComponentActivity, which throws
        // if the activity is already started.
        A1.a_2 launcher = new A1.a_2(contract, callback, this);
        launchers.add(launcher);
        return launcher;
    }

    /** Starts launcher's contract for input (A1.a_2.w). */
    public final void launch(A1.a_2 launcher, Object input) {
        Intent intent = createIntent(launcher.contract(), input);
        pending = launcher;
        pendingIntent = intent;
        startActivityForResult(intent, FIRST_REQUEST + launchers.indexOf(launcher));
    }

    /** The intent the last launch started, or null. */
    public final Intent lastLaunchIntent() {
        return pendingIntent;
    }

    /** Hands a result to the launcher started last. */
    public final void deliverResult(int resultCode, Intent data) {
        A1.a_2 launcher = pending;
        if (launcher == null) {
            throw new IllegalStateException("no launcher is waiting for a result");
        }
        deliver(launcher, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode - FIRST_REQUEST;
        if (index >= 0 && index < launchers.size()) {
            deliver(launchers.get(index), resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ui.Screen screen = ui.Screen.of(this);
        if (screen != null) {
            // ComponentActivity has no such step: here, destroying the activity also closes its
            // ui.Screen.
            screen.close();
        }
    }

    private void deliver(A1.a_2 launcher, int resultCode, Intent data) {
        if (launcher == pending) {
            pending = null;
        }
        Object result = parseResult(launcher.contract(), resultCode, data);
        Object callback = launcher.callback();
        if (callback instanceof Function1 || callback instanceof java.util.function.Consumer) {
            ui.Fn.call(callback, result);
            return;
        }
        // Any other callback object: its public one-argument onActivityResult or handle method.
        for (Method method : callback.getClass().getMethods()) {
            if (method.getParameterCount() == 1 && (method.getName().equals("onActivityResult") || method.getName().equals("handle"))) {
                try {
                    method.invoke(callback, result);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("cannot call result callback " + callback.getClass().getName());
    }

    private Intent createIntent(Object contract, Object input) {
        if (contract instanceof picker.PickContract) {
            return ((picker.PickContract) contract).createIntent(this, input);
        }
        if (contract instanceof f.a_2) {
            return ((f.a_2) contract).createIntent(this, input);
        }
        throw new IllegalArgumentException("unknown contract " + contract);
    }

    private static Object parseResult(Object contract, int resultCode, Intent data) {
        if (contract instanceof picker.PickContract) {
            return ((picker.PickContract) contract).parseResult(resultCode, data);
        }
        return ((f.a_2) contract).parseResult(resultCode, data);
    }
}
