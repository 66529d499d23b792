// Stand-in for Compose material's TextFieldColors (obfuscated name); colours are not drawn.
package F;

public final class H1_2 {
}
