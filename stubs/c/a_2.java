// Stand-in for androidx.activity.compose's setContent (obfuscated name): gives the activity a
// content view (so its window is set up, as a ComposeView would) and shows the composable content
// through ui.Screen.
package c;

public final class a_2 {
    private a_2() {
    }

    public static void a(b.l_2 activity, Object content) {
        if (ui.Screen.of(activity) == null) {
            activity.setContentView(new android.widget.FrameLayout(activity));
        }
        ui.Screen.show(activity, content);
    }
}
