// Stand-in for kotlin.Unit (invented name): VALUE is kotlin.Unit.INSTANCE.
package lang;

public final class Done {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
