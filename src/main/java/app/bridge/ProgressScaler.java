/*
 * Rescales a progress value by numerator over denominator and reports it to the
 * TransferRecordSaver, with numerator as the total.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressScaler implements Function1 {
    public final TransferRecordSaver saver;
    public final long numerator;
    public final long denominator;

    public ProgressScaler(TransferRecordSaver saver, long numerator, long denominator) {
        this.saver = saver;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override // Function1
    public final Object invoke(Object progress) {
        long value = (Long) progress;
        long numerator = this.numerator;
        // Multiplying before dividing keeps precision in integer math: value 50, numerator 1000
        // and denominator 200 report 250 out of 1000. A zero denominator throws
        // ArithmeticException.
        Long scaled = value * numerator / this.denominator;
        Long total = numerator;
        this.saver.invoke(scaled, total);
        return Unit.INSTANCE;
    }
}
