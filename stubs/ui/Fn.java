// Part of the Compose stand-in: calls a callback or composable lambda of any of the app's function
// types. They all extend Function0..4; Runnable and java.util.function types
// are accepted too.
package ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class Fn {
    private Fn() {
    }

    public static Object call(Object f, Object... args) {
        if (f == null) {
            throw new NullPointerException("no function to call");
        }
        switch (args.length) {
            case 0:
                if (f instanceof Function0) {
                    return ((Function0<?>) f).invoke();
                }
                if (f instanceof Runnable) {
                    ((Runnable) f).run();
                    return null;
                }
                break;
            case 1:
                if (f instanceof Function1) {
                    return ((Function1<Object, ?>) f).invoke(args[0]);
                }
                if (f instanceof java.util.function.Consumer) {
                    ((java.util.function.Consumer<Object>) f).accept(args[0]);
                    return null;
                }
                break;
            case 2:
                if (f instanceof Function2) {
                    return ((Function2<Object, Object, ?>) f).invoke(args[0], args[1]);
                }
                break;
            case 3:
                if (f instanceof Function3) {
                    return ((Function3<Object, Object, Object, ?>) f).invoke(args[0], args[1], args[2]);
                }
                break;
            case 4:
                if (f instanceof Function4) {
                    return ((Function4<Object, Object, Object, Object, ?>) f).invoke(args[0], args[1], args[2], args[3]);
                }
                break;
            default:
                break;
        }
        throw new IllegalArgumentException(f.getClass().getName() + " is not a function of " + args.length + " argument(s)");
    }
}
