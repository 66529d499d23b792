/*
 * Builds one of two contents as a Function3, chosen by kind. Kind 0 emits a single button through
 * F.i0_2.f. Its content is ComposableLambdas.showReceivedFilesButton, and its click handler is a
 * SupportLinkAction built from the Context and the AppViewModel. Any other kind emits a padded
 * column of four items: a title, the image from source labelled "Move code QR", the code String,
 * and a hint.
 */
package app.bridge;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind fixes what source and viewModel hold. Kind 0 expects a Context and a AppViewModel; any other
 * kind expects a c0.f_2 image and the code String. Wrong types fail at the casts in invoke
 */
public final class MoveCodeSheet implements Function3 {

    /**
     * 0 selects the button branch. Every other value, not only 1, falls to the default sheet
     * branch.
     */
    public final int kind;
    public final Object source;
    public final Object viewModel;

    public MoveCodeSheet(Object source, int kind, Object viewModel) {
        this.kind = kind;
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                s.c_2 item = (s.c_2) p1;
                J.p_2 composer = (J.p_2) p2;
                int i = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // This is the same skip test as in DeviceSheets: for example with i = 16 and
                // composer.x() true, only composer.L() runs.
                if ((i & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(1127905175);
                    Context context = (Context) this.source;
                    boolean append = composer.h(context);
                    AppViewModel hub = (AppViewModel) this.viewModel;
                    // The checks are joined with |, so composer.h runs for both context and hub on
                    // every pass. The handler is rebuilt when either check is true or G() returned
                    // J.l_2.a.
                    boolean append2 = append | composer.h(hub);
                    Object nextSlot = composer.G();
                    if (append2 || nextSlot == J.l_2.a) {
                        // Kind 1 is fixed here, and the handler captures both context and hub.
                        nextSlot = new SupportLinkAction(context, hub, 1);
                        composer.Z(nextSlot);
                    }
                    Function0 onClick = (Function0) nextSlot;
                    composer.p(false);
                    F.i0_2.f(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.showReceivedFilesButton, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                r.t_2 item2 = (r.t_2) p1;
                J.p_2 composer2 = (J.p_2) p2;
                int i2 = ((Number) p3).intValue();
                // This label only sets the text of the exception thrown when p1 is null; case 0
                // uses "$this$item" instead.
                Intrinsics.checkNotNullParameter(item2, "$this$ModalBottomSheet");
                if ((i2 & 17) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    V.n_2 column = V.n_2.a;
                    FillElement fill = androidx.compose.foundation.layout.c_2.a;
                    float padding = 24;
                    V.q_2 modifier = androidx.compose.foundation.layout.b_2.i(fill, padding, 0, padding, 32);
                    // This column uses r.j_2.g(16) and V.b_2.q with 54, where the DeviceSheets
                    // columns use r.j_2.c, V.b_2.p and 0.
                    r.s_2 p0 = r.q_2.a(r.j_2.g(16), V.b_2.q, composer2, 54);
                    int i3 = composer2.P;
                    J.n0_2 locals = composer2.m();
                    V.q_2 compositeKeyHash2 = V.a_2.d(composer2, modifier);
                    t0.j_2.c.getClass();
                    t0.n_2 factory = t0.i_2.b;
                    composer2.T();
                    if (composer2.O) {
                        composer2.l(factory);
                    } else {
                        composer2.c0();
                    }
                    J.d_2.Q(composer2, t0.i_2.e, p0);
                    J.d_2.Q(composer2, t0.i_2.d, locals);
                    t0.h_2 setHash = t0.i_2.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.G(), i3)) {
                        B.m_2.m(i3, composer2, i3, setHash);
                    }
                    J.d_2.Q(composer2, t0.i_2.c, compositeKeyHash2);
                    String translate = Translations.translate("Move Pro to another device");
                    long titleSize = l0.c_2.K(17);
                    H0.l_2 weight = H0.l_2.h;
                    F.M1_2.b(translate, null, 0L, titleSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                            199680, 0, 131030);
                    String translate2 = Translations.translate("Move code QR");
                    // The image modifier starts from the plain V.n_2.a base, not from the padded
                    // fill above. It layers c_2.g with 220, a_2.b with a fixed color and
                    // w.e_2.a(12), then b_2.f with 8.
                    V.q_2 column2 = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(column,
                            220), c0.H_2.d(4293322987L), w.e_2.a(12)), 8);
                    // source must be a c0.f_2 here, and translate2 is passed as the image's second
                    // argument.
                    BridgeUi.Image((c0.f_2) this.source, translate2, column2, null, null, composer2, 0, 248);
                    H0.n_2 family = H0.r_2.c;
                    long codeSize = l0.c_2.K(24);
                    long spacing = l0.c_2.K(2);
                    // In this branch the viewModel field carries the code text. It is shown with
                    // the title's weight, H0.l_2.h, plus family and spacing arguments that the
                    // title leaves empty.
                    String code = (String) this.viewModel;
                    F.M1_2.b(code, null, 0L, codeSize, null, weight, family, spacing, null, null, 0L, 0, false, 0, 0, null,
                            null, composer2, 12782592, 0, 130838);
                    BridgeUi.HintText(Translations.translate("On the other device, scan the square or type the code under \"Have a move code?\". Good for 10 minutes. This phone drops Pro once the other device has it."), composer2, 0);
                    // p(true) follows the hint, which is the last of the four items.
                    composer2.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
