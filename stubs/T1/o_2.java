// Stand-in for kotlin.Unit (obfuscated name): a holds kotlin.Unit.INSTANCE.
package T1;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
