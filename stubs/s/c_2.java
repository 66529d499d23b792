// Stand-in for Compose's LazyItemScope (obfuscated name); also layout.LayoutScope.
package s;

public final class c_2 implements layout.LayoutScope {
    public static final c_2 INSTANCE = new c_2();

    private c_2() {
    }
}
