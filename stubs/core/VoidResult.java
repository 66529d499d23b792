// Stand-in for kotlin.Unit (invented name): INSTANCE is kotlin.Unit.INSTANCE.
package core;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
