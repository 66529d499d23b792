// Stand-in for Compose's ComposableLambdaImpl (obfuscated name): a composable lambda of 2, 3 or 4
// arguments (the last two are always composer and changed flags). Calling it runs fn inside a
// group with the lambda's key.
package R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class a_2 implements composable.Block, Function3, Function4 {
    public final int key;
    public Object fn;

    /**
     * tracked is ignored. Unlike Compose, no recompose scope is recorded for the lambda.
     */
    public a_2(int key, Object fn, boolean tracked) {
        this.key = key;
        this.fn = fn;
    }

    private Object run(Object composer, Object... args) {
        composition.UiComposer c = (composition.UiComposer) composer;
        c.startGroup(key);
        Object result = ui.Fn.call(fn, args);
        c.end(false);
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return run(composer, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        return run(composer, a, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return run(composer, a, b, composer, changed);
    }
}
