/*
 * Keeps every argument for one BridgeUi.IconTextRow call and replays them each time invoke runs,
 * adding only the p_2 argument and flags with the low bit set.
 */
package app.bridge;

import J.d_2;
import J.p_2;
import H0.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import h0.f_2;

/**
 * This lambda redraws ClipPayload.IconTextRow from every captured field. trailing is itself an Function2
 * and is handed on as is.
 */
public final class IconTextLambda implements Function2 {
    public final f_2 icon;
    public final String title;
    public final String label;
    public final long color;
    public final l_2 textStyle;
    public final Function2 trailing;
    public final Function0 onClick;
    public final int flags;

    @Override
    public final Object invoke(
            Object arg1,
            Object changedFlags
    ) {

        p_2 changed = (p_2) arg1;
        ((Integer) changedFlags).getClass();

        int flags = d_2.U(this.flags | 1);

        f_2 icon = this.icon;
        Function0 onClick = this.onClick;
        // extraFlags goes through unchanged, unlike flags, which gets its low bit set before
        // d_2.U.
        int extraFlags = this.extraFlags;

        BridgeUi.IconTextRow(icon, title, label, color, textStyle, this.trailing, onClick, changed, flags, extraFlags);

        return Unit.INSTANCE;
    }

    /**
     * Declared after invoke but assigned in the constructor, like every other field.
     */
    public final int extraFlags;

    public IconTextLambda(f_2 icon, String title, String label, long color, l_2 textStyle, Function2 trailing, Function0 onClick, int flags, int extraFlags) {
        this.icon = icon;
        this.title = title;
        this.label = label;
        this.color = color;
        this.textStyle = textStyle;
        this.trailing = trailing;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
