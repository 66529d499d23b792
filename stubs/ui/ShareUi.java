// Stand-in for a merged helper class: compareValues is Kotlin's kotlin.comparisons.compareValues.
package ui;

public final class ShareUi {
    private ShareUi() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
