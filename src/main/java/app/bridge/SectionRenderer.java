/*
 * Adapts one of several BridgeUi sections to a two-argument callback. kind chooses the section,
 * which is given the view model, the composer, and the stored flags with bit 0 set through
 * J.d_2.U. The Integer second argument is unboxed but otherwise ignored.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionRenderer implements Function2 {
    public final int kind;
    public final AppViewModel viewModel;
    public final int flags;

    public SectionRenderer(AppViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        // Kinds 0 to 6 map to ClipActions, ClipList, ClipEmpty, ClipEmpty, ClipHeader, ClipFooter
        // and ClipTitle, so kinds 2 and 3 give the same section. Every other value, including 7
        // and negatives, renders ClipBody.
        switch (kind) {
            case 0:
                int changed = J.d_2.U(flags | 1);
                BridgeUi.ClipActions(viewModel, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = J.d_2.U(flags | 1);
                BridgeUi.ClipList(viewModel, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = J.d_2.U(flags | 1);
                BridgeUi.ClipEmpty(viewModel, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = J.d_2.U(flags | 1);
                BridgeUi.ClipEmpty(viewModel, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = J.d_2.U(flags | 1);
                BridgeUi.ClipHeader(viewModel, composer, changed5);
                return Unit.INSTANCE;
            case 5:
                int changed6 = J.d_2.U(flags | 1);
                BridgeUi.ClipFooter(viewModel, composer, changed6);
                return Unit.INSTANCE;
            case 6:
                int changed7 = J.d_2.U(flags | 1);
                BridgeUi.ClipTitle(viewModel, composer, changed7);
                return Unit.INSTANCE;
            default:
                int changed8 = J.d_2.U(flags | 1);
                BridgeUi.ClipBody(viewModel, composer, changed8);
                return Unit.INSTANCE;
        }
    }
}
