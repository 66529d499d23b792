// Stand-in for androidx.compose.runtime.MutableState (no real compose jar: the app hands these
// states on as J.j0_2, so this type must extend the obfuscated state types). Always ui.State.
package androidx.compose.runtime;

public interface MutableState extends J.j0_2 {
}
