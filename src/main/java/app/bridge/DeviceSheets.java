/*
 * Builds the bodies of three sheets as Function3 callbacks, with mode choosing the branch: pairing
 * options, a device list handed to Q0.a_2.b, or actions on one clip. Each branch casts p1, p2 and
 * p3 to fixed types, and calls only it.L() when the p3 flag test passes and it.x() returns true.
 * Otherwise it emits rows through BridgeUi.IconTextRow. Each click handler is an object built from
 * the viewModel, payload, codeState and selectedState fields. A handler is created anew and passed
 * to Z only when its change check is true or the value returned by G() is J.l_2.a; otherwise the
 * object from G() is reused.
 */
package app.bridge;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * the constructor used fixes mode and what payload holds: the Function0 one gives mode 0 (pair a
 * device), the ArrayList one gives mode 1 (device list), and the ClipItem one gives mode 2 (clip
 * actions). invoke casts payload by mode, so these pairings must stay as they are
 */
public final class DeviceSheets implements Function3 {
    public final int mode;
    /**
     * Mode 0 passes this to DispatchTask, ActionCallback and PairingAction, and mode 1 passes it
     * to DeviceListContent2. In mode 2 it is the sheetState given to every ClearItemAction and to
     * DeferredAction as stateA, which that action clears before sending.
     */
    public final J.c0_2 codeState;
    public final Object payload;
    public final AppViewModel viewModel;
    /**
     * Mode 0 hands this to PairingAction and mode 1 to DeviceListContent2. In mode 2 it becomes
     * DeferredAction's stateB, where the clip is stored whenever the peer count is not exactly
     * one.
     */
    public final J.c0_2 selectedState;

    public DeviceSheets(J.c0_2 codeState, ArrayList payload, AppViewModel viewModel, J.c0_2 selectedState) {
        this.mode = 1;
        this.codeState = codeState;
        this.payload = payload;
        this.viewModel = viewModel;
        this.selectedState = selectedState;
    }

    public DeviceSheets(AppViewModel viewModel, ClipItem payload, J.c0_2 codeState, J.c0_2 selectedState) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.payload = payload;
        this.codeState = codeState;
        this.selectedState = selectedState;
    }

    public DeviceSheets(Function0 payload, AppViewModel viewModel, J.c0_2 codeState, J.c0_2 selectedState) {
        this.mode = 0;
        this.payload = payload;
        this.viewModel = viewModel;
        this.codeState = codeState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0: {
                r.t_2 ModalBottomSheet = (r.t_2) p1;
                J.p_2 it = (J.p_2) p2;
                int it2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
                // (it2 & 17) == 16 needs bit 4 set and bit 0 clear: 16 and 48 pass, while 17 and 0
                // do not. The column is skipped in favour of it.L() only when this passes and
                // it.x() also returns true.
                if ((it2 & 17) == 16 && it.x()) {
                    it.L();
                } else {
                    V.n_2 base = V.n_2.a;
                    V.q_2 col = androidx.compose.foundation.layout.b_2.j(base, 0.0F, 0.0F, 0.0F, 24, 7);
                    r.s_2 k = r.q_2.a(r.j_2.c, V.b_2.p, it, 0);
                    // i is read from it.P before T() runs and is compared with it.G() after the
                    // first two J.d_2.Q calls; B.m_2.m runs when it.O is true or the two differ.
                    // The mode 2 branch and MoveCodeSheet open their columns with the same
                    // sequence.
                    int i = it.P;
                    J.n0_2 l = it.m();
                    V.q_2 a0 = V.a_2.d(it, col);
                    t0.j_2.c.getClass();
                    t0.n_2 factory = t0.i_2.b;
                    it.T();
                    if (it.O) {
                        it.l(factory);
                    } else {
                        it.c0();
                    }
                    J.d_2.Q(it, t0.i_2.e, k);
                    J.d_2.Q(it, t0.i_2.d, l);
                    t0.h_2 setHash = t0.i_2.f;
                    if (it.O || !Intrinsics.areEqual(it.G(), i)) {
                        B.m_2.m(i, it, i, setHash);
                    }
                    J.d_2.Q(it, t0.i_2.c, a0);
                    String title = Translations.translate("Pair a device");
                    float padding = 16;
                    F.M1_2.b(title, androidx.compose.foundation.layout.b_2.i(base, padding, 0, padding, 8), 0L, l0.c_2.K(17), null,
                            H0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 199728, 0, 131028);
                    h0.f_2 scanIcon = j2.a_2.D();
                    String scanTitle = Translations.translate("Scan QR code");
                    String desc = Translations.translate("Shown by Phone Bridge on the other device");
                    it.Q(-1056932985);
                    // This cast holds only for the Function0 constructor, which is the one that
                    // sets mode 0.
                    Function0 onScan = (Function0) this.payload;
                    boolean changedScan = it.f(onScan);
                    Object itp = it.G();
                    J.W_2 empty = J.l_2.a;
                    J.c0_2 scope = this.codeState;
                    if (changedScan || itp == empty) {
                        // The scan row does not call the payload directly: DispatchTask wraps it
                        // with kind 7 and codeState.
                        itp = new DispatchTask(onScan, 7, scope);
                        it.Z(itp);
                    }
                    Function0 lambda = (Function0) itp;
                    it.p(false);
                    BridgeUi.IconTextRow(scanIcon, scanTitle, desc, 0L, null, null, lambda, it, 0, 56);
                    h0.f_2 pasteIcon = l0.c_2.D();
                    String pasteTitle = Translations.translate("Paste link");
                    String desc2 = Translations.translate("A pb1: link you copied");
                    it.Q(-1056928902);
                    AppViewModel hub = this.viewModel;
                    // The paste and show-code handlers both depend on hub alone, yet each
                    // re-checks it with its own it.h call instead of sharing changedHub.
                    boolean changedHub = it.h(hub);
                    Object onPaste = it.G();
                    if (changedHub || onPaste == empty) {
                        onPaste = new ActionCallback(hub, scope, 4);
                        it.Z(onPaste);
                    }
                    Function0 onPasteClick = (Function0) onPaste;
                    it.p(false);
                    BridgeUi.IconTextRow(pasteIcon, pasteTitle, desc2, 0L, null, null, onPasteClick, it, 0, 56);
                    h0.f_2 codeIcon = a.a_2.r();
                    String showTitle = Translations.translate("Show a code on this phone");
                    String desc3 = Translations.translate("Enter it on the other device");
                    it.Q(-1056919870);
                    boolean changedShow = it.h(hub);
                    Object itp2 = it.G();
                    if (changedShow || itp2 == empty) {
                        // Of the three rows, only this handler also captures selectedState.
                        itp2 = new PairingAction(hub, scope, this.selectedState);
                        it.Z(itp2);
                    }
                    Function0 onShowCode = (Function0) itp2;
                    it.p(false);
                    BridgeUi.IconTextRow(codeIcon, showTitle, desc3, 0L, null, null, onShowCode, it, 0, 56);
                    // p(true) follows all three rows, while each row's Q(...) block ends with its
                    // own p(false).
                    it.p(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.layout.a_2 PullToRefreshBox = (androidx.compose.foundation.layout.a_2) p1;
                J.p_2 it3 = (J.p_2) p2;
                int it4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(PullToRefreshBox, "$this$PullToRefreshBox");
                if ((it4 & 17) == 16 && it3.x()) {
                    it3.L();
                } else {
                    FillElement fill = androidx.compose.foundation.layout.c_2.c;
                    float padding = 16;
                    // The same value, 16, is passed in all four positions of r.J_2.
                    r.J_2 a3 = new r.J_2(padding, padding, padding, padding);
                    it3.Q(-646933171);
                    J.c0_2 scope2 = this.codeState;
                    boolean it5 = it3.f(scope2);
                    ArrayList payload = (ArrayList) this.payload;
                    // The checks are joined with | rather than ||, so it3.f and both it3.h calls
                    // all run on every pass, even after an earlier one returned true. With || the
                    // later calls would be skipped.
                    boolean it6 = it5 | it3.h(payload);
                    AppViewModel appViewModel2 = this.viewModel;
                    boolean append2 = it6 | it3.h(appViewModel2);
                    Object itp3 = it3.G();
                    if (append2 || itp3 == J.l_2.a) {
                        // DeviceListContent2 with kind 2 receives the list, codeState, viewModel
                        // and selectedState. A change in any of the first three rebuilds it, but
                        // selectedState is not part of the check.
                        itp3 = new DeviceListContent2(payload, scope2, appViewModel2, this.selectedState, 2);
                        it3.Z(itp3);
                    }
                    Function1 content = (Function1) itp3;
                    it3.p(false);
                    Q0.a_2.b(fill, null, a3, false, null, null, null, false, content, it3, 390, 250);
                }
                return Unit.INSTANCE;
            }
            default: {
                r.t_2 ModalBottomSheet2 = (r.t_2) p1;
                J.p_2 it7 = (J.p_2) p2;
                int it8 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(ModalBottomSheet2, "$this$ModalBottomSheet");
                if ((it8 & 17) == 16 && it7.x()) {
                    it7.L();
                } else {
                    V.q_2 col2 = androidx.compose.foundation.layout.b_2.j(V.n_2.a, 0.0F, 0.0F, 0.0F, 24, 7);
                    r.s_2 k2 = r.q_2.a(r.j_2.c, V.b_2.p, it7, 0);
                    int i2 = it7.P;
                    J.n0_2 l2 = it7.m();
                    V.q_2 modifier2 = V.a_2.d(it7, col2);
                    t0.j_2.c.getClass();
                    t0.n_2 factory2 = t0.i_2.b;
                    it7.T();
                    if (it7.O) {
                        it7.l(factory2);
                    } else {
                        it7.c0();
                    }
                    J.d_2.Q(it7, t0.i_2.e, k2);
                    J.d_2.Q(it7, t0.i_2.d, l2);
                    t0.h_2 setHash2 = t0.i_2.f;
                    if (it7.O || !Intrinsics.areEqual(it7.G(), i2)) {
                        B.m_2.m(i2, it7, i2, setHash2);
                    }
                    J.d_2.Q(it7, t0.i_2.c, modifier2);
                    h0.f_2 copyIcon = l0.c_2.D();
                    String copyTitle = Translations.translate("Copy");
                    it7.Q(-260086562);
                    AppViewModel hub = this.viewModel;
                    boolean changedCopy = it7.h(hub);
                    // This cast is valid only in mode 2, where the ClipItem constructor set
                    // payload. The clip is part of every change check below, so a different clip
                    // rebuilds all four handlers.
                    ClipItem clip = (ClipItem) this.payload;
                    boolean changedCopyAll = changedCopy | it7.f(clip);
                    Object itp4 = it7.G();
                    J.W_2 empty2 = J.l_2.a;
                    J.c0_2 sheetState = this.codeState;
                    if (changedCopyAll || itp4 == empty2) {
                        // ClearItemAction kinds 0, 1 and 2 back the Copy, Pin or Unpin, and Delete
                        // rows. All three share hub, clip and sheetState.
                        itp4 = new ClearItemAction(hub, clip, sheetState, 0);
                        it7.Z(itp4);
                    }
                    Function0 onCopy = (Function0) itp4;
                    it7.p(false);
                    BridgeUi.IconTextRow(copyIcon, copyTitle, null, 0L, null, null, onCopy, it7, 0, 60);
                    h0.f_2 sendIcon = j2.a_2.E();
                    String toDevice = Translations.translate("Send to a device");
                    it7.Q(-260083461);
                    boolean changedSend = it7.h(hub) | it7.f(clip);
                    Object itp5 = it7.G();
                    if (changedSend || itp5 == empty2) {
                        // Kind 1 takes DeferredAction's default branch. It clears sheetState, then
                        // either sends at once when there is exactly one peer or stores the clip
                        // in selectedState.
                        DeferredAction send = new DeferredAction(hub, clip, sheetState, this.selectedState, 1);
                        it7.Z(send);
                        itp5 = send;
                    }
                    Function0 onSend = (Function0) itp5;
                    it7.p(false);
                    BridgeUi.IconTextRow(sendIcon, toDevice, null, 0L, null, null, onSend, it7, 0, 60);
                    h0.f_2 toggle = l0.c_2.G();
                    // Only the label follows clip.pinned: "Unpin" when true, "Pin" otherwise. The
                    // handler is the same kind 1 ClearItemAction either way.
                    String pin = clip.pinned ? Translations.translate("Unpin") : Translations.translate("Pin");
                    it7.Q(-260076899);
                    boolean changedPin = it7.h(hub) | it7.f(clip);
                    Object itp6 = it7.G();
                    if (changedPin || itp6 == empty2) {
                        itp6 = new ClearItemAction(hub, clip, sheetState, 1);
                        it7.Z(itp6);
                    }
                    Function0 onPin = (Function0) itp6;
                    it7.p(false);
                    BridgeUi.IconTextRow(toggle, pin, null, 0L, null, null, onPin, it7, 0, 60);
                    h0.f_2 deleteIcon = a.a_2.o();
                    String delete = Translations.translate("Delete");
                    // the delete color comes from AppViewModel.instance, not this.viewModel. With no
                    // instance it calls Intrinsics.throwUninitializedPropertyAccessException("i") and then throw null, so this row never
                    // renders
                    AppViewModel current = AppViewModel.instance;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    // The theme's danger value goes through c0.H_2.d and is passed in the argument
                    // position where the other rows pass 0L. This row also passes 52 instead of 60
                    // as the last argument.
                    long color = c0.H_2.d(current.theme().danger);
                    it7.Q(-260073664);
                    boolean changedDelete = it7.h(hub) | it7.f(clip);
                    Object itp7 = it7.G();
                    if (changedDelete || itp7 == empty2) {
                        itp7 = new ClearItemAction(hub, clip, sheetState, 2);
                        it7.Z(itp7);
                    }
                    Function0 onDelete = (Function0) itp7;
                    it7.p(false);
                    BridgeUi.IconTextRow(deleteIcon, delete, null, color, null, null, onDelete, it7, 0, 52);
                    // This closes the column after the fourth row. Unlike mode 0's rows, these
                    // rows pass null as the description.
                    it7.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
