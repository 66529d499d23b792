// Stand-in for kotlin.Unit (invented name): INSTANCE is kotlin.Unit.INSTANCE.
package T1;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
