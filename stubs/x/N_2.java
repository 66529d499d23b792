// Stand-in for Compose's KeyboardActionScope (obfuscated name); the receiver of a Done action.
package x;

public final class N_2 {
}
