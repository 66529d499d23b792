// Stand-in for Compose's SideEffect, DisposableEffect and produceState (readable names).
package runtime;

import java.util.Objects;

import composition.UiComposer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import ui.Fn;

public final class Effects {
    private Effects() {
    }

    /** Runs effect (Function0) after every composition pass that reaches this call. */
    public static void sideEffect(Object effect, Object composer) {
        ((UiComposer) composer).afterComposition(effect);
    }

    /**
     * Runs effect (Function1 given a J.I_2 scope) after the first composition and again whenever
     * key changes; what it returns (an F.S0_2, a Function0 or a Runnable) is run when the key
     * changes or this place leaves the composition.
     */
    public static void disposableEffect(Object key, Object effect, Object composer) {
        UiComposer c = (UiComposer) composer;
        c.startGroup(-1371986847);
        Object slot = c.nextSlot();
        Disposable holder;
        if (slot instanceof Disposable && Objects.equals(((Disposable) slot).key, key)) {
            holder = (Disposable) slot;
        } else {
            holder = new Disposable(key);
            c.updateSlot(holder);
            Disposable started = holder;
            c.afterComposition((Runnable) () -> started.start(effect));
        }
        c.end(false);
    }

    /**
     * A state that starts as initial; producer (a suspend lambda taking the state as its
     * ProduceStateScope and a continuation) runs once on its own daemon thread and may set it.
     * The thread is interrupted when this place leaves the composition.
     */
    public static J.T0_2 produceState(Object initial, Object producer, Object composer) {
        UiComposer c = (UiComposer) composer;
        c.startGroup(10454275);
        Object slot = c.nextSlot();
        Produced produced;
        if (slot instanceof Produced) {
            produced = (Produced) slot;
        } else {
            produced = new Produced(new ui.State(initial));
            c.updateSlot(produced);
            Produced started = produced;
            c.afterComposition((Runnable) () -> started.start(producer));
        }
        c.end(false);
        return produced.state;
    }

    private static final class Disposable implements UiComposer.Forgettable {
        final Object key;
        Object onDispose;
        boolean gone;

        Disposable(Object key) {
            this.key = key;
        }

        void start(Object effect) {
            if (!gone) {
                onDispose = Fn.call(effect, new J.I_2());
            }
        }

        @Override
        public void forgotten() {
            gone = true;
            Object result = onDispose;
            onDispose = null;
            if (result instanceof F.S0_2) {
                ((F.S0_2) result).dispose();
            } else if (result instanceof Function0 || result instanceof Runnable) {
                Fn.call(result);
            }
        }
    }

    private static final class Produced implements UiComposer.Forgettable {
        final ui.State state;
        Thread thread;
        boolean gone;

        Produced(ui.State state) {
            this.state = state;
        }

        synchronized void start(Object producer) {
            if (gone) {
                return;
            }
            Continuation<Object> done = new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                }
            };
            // The producer runs on a plain daemon thread with an empty context and a continuation
            // that ignores its result, unlike Compose's produceState, which launches it as a
            // coroutine in the composition's context and cancels it on leaving; here leaving only
            // interrupts the thread.
            thread = new Thread(() -> Fn.call(producer, state, done), "produceState");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public synchronized void forgotten() {
            gone = true;
            if (thread != null) {
                thread.interrupt();
            }
        }
    }
}
