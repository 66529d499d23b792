// Stand-in for two classes R8 merged under one name: Compose's LazyList interval
// (key function, content-type function, item content) and androidx's ActivityResultLauncher
// (contract, callback, activity: w(input) launches it through b.l_2).
package A1;

public final class a_2 {
    private final Object first;
    private final Object second;
    private final Object third;

    public a_2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // ---- interval ----

    /** The item key at index (null when the interval has no key function). */
    public Object key(int index) {
        return first == null ? null : ui.Fn.call(first, index);
    }

    /** The item content: (item scope, index, composer, changed). */
    public Object content() {
        return third;
    }

    // ---- launcher ----

    /** launch(input) */
    public void w(Object input) {
        if (!(third instanceof b.l_2)) {
            throw new IllegalStateException("not an activity result launcher");
        }
        ((b.l_2) third).launch(this, input);
    }

    public Object contract() {
        return first;
    }

    public Object callback() {
        return second;
    }
}
