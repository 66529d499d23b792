// Stand-in for Compose UI's composition locals (obfuscated name): b LocalContext (the activity).
package u0;

public final class P_2 {
    public static final runtime.CompositionKey b = new runtime.CompositionKey(null);

    private P_2() {
    }
}
