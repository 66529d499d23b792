/*
 * Supplies one of two values built through d_2, chosen by the index fixed at construction.
 */
package app.bridge;

import J.d_2;
import J.W_2;
import kotlin.jvm.functions.Function0;

public final class DefaultValueLambda implements Function0 {
    public final int index;

    public DefaultValueLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the d_2.G branch. Every other index, negative ones included, falls to
        // d_2.I.
        switch (this.index) {
            case 0: {
                return d_2.G(0);
            }
            default: {
                String col = "";
                return d_2.I(col, W_2.i);
            }
        }
    }
}
