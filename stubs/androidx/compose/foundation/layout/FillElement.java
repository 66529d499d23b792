// Stand-in for Compose foundation's fillMaxWidth/fillMaxSize modifier element.
package androidx.compose.foundation.layout;

public final class FillElement implements ui.UiModifier {
    FillElement() {
    }
}
