// Stand-in for androidx.activity's OnBackPressedDispatcher (readable name); compile-only.
package host;

/**
 * No methods, unlike androidx.activity's dispatcher, which adds callbacks and dispatches back
 * presses.
 */
public class BackDispatcher {
}
