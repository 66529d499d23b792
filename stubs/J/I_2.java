// Stand-in for Compose's DisposableEffectScope (obfuscated name).
package J;

public final class I_2 {
}
