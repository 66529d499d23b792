/*
 * Composable content selected by kind, whose first and second values are cast to the types each
 * branch expects. Kind 0 draws the pairing sheet: a title, an optional QR image taken from first,
 * the code from the PairCode in second, a translated hint, and the view model's pairing error when
 * there is one. Kind 1 draws a "Send to" sheet with one row for each Peer in the list in first; a
 * row's click is a DispatchTask built over the Function1 in second. Any other kind draws a
 * full-width primary button whose click is a PairingAction. The constructor arguments must match
 * the kind, or a cast throws while composing.
 */
package app.bridge;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PairingSheetContent implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final AppViewModel viewModel;

    /**
     * General constructor; first and second are untyped, so the caller must supply what the chosen
     * kind casts them to, for example a nullable c0.f_2 and a nullable PairCode for kind 0.
     */
    public PairingSheetContent(int kind, AppViewModel viewModel, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.viewModel = viewModel;
    }

    /**
     * Builds the button content, kind 2: the consumer becomes first and the state becomes second,
     * the values the default branch reads.
     */
    public PairingSheetContent(AppViewModel viewModel, Function1 consumer, J.c0_2 state) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.first = consumer;
        this.second = state;
    }

    @Override // Function3
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                r.t_2 sheetScope = (r.t_2) scope;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                // The body is skipped through composer.L() only when changed masked with 0x11
                // equals 16 and composer.x() returns true; changed 18 masks to 16 and can skip,
                // while changed 17 masks to 17 and always draws.
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    V.n_2 modifier = V.n_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    float horizontalPadding = 24;
                    V.q_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(fillElement, horizontalPadding, 0, horizontalPadding, 32);
                    r.s_2 columnPolicy = r.q_2.a(r.j_2.g(16), V.b_2.q, composer, 54);
                    int keyHash = composer.P;
                    J.n0_2 localMap = composer.m();
                    V.q_2 materializedModifier = V.a_2.d(composer, paddedModifier);
                    t0.j_2.c.getClass();
                    t0.n_2 nodeFactory = t0.i_2.b;
                    composer.T();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.c0();
                    }
                    J.d_2.Q(composer, t0.i_2.e, columnPolicy);
                    J.d_2.Q(composer, t0.i_2.d, localMap);
                    t0.h_2 setKeyHash = t0.i_2.f;
                    // The key hash is written only for a new node (composer.O) or when the value
                    // from composer.G() differs from keyHash, so an unchanged hash is not stored
                    // again.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                        B.m_2.m(keyHash, composer, keyHash, setKeyHash);
                    }
                    J.d_2.Q(composer, t0.i_2.c, materializedModifier);
                    String title = Translations.translate("Pair from the other device");
                    long titleSize = l0.c_2.K(17);
                    H0.l_2 fontWeight = H0.l_2.h;
                    F.M1_2.b(title, null, 0L, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                    // Each composer.Q call in this file is closed by a composer.p(false) after its
                    // block, even when the block draws nothing, as happens here when first is
                    // null.
                    composer.Q(1999549632);
                    c0.f_2 qrImage = (c0.f_2) this.first;
                    // A null first leaves the sheet without the square image; the title, code and
                    // hint are still drawn.
                    if (qrImage != null) {
                        BridgeUi.Image(qrImage, Translations.translate("Pairing QR code"), androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 220), c0.H_2.d(4293322987L), w.e_2.a(12)), 8), null, null, composer, 0, 248);
                    }
                    composer.p(false);
                    PairCode pairCode = (PairCode) this.second;
                    String code;
                    // A missing PairCode or a PairCode whose code is null shows an empty string
                    // instead of failing.
                    if (pairCode == null || (code = pairCode.code) == null) {
                        code = "";
                    }
                    H0.n_2 fontFamily = H0.r_2.c;
                    F.M1_2.b(code, null, 0L, l0.c_2.K(28), null, fontWeight, fontFamily, l0.c_2.K(2), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782592, 0, 130838);
                    BridgeUi.HintText(Translations.translate("On the other device, scan the square, or pick this phone under Nearby and type the code. Good for 5 minutes."), composer, 0);
                    // pairingError is read while composing, so a null value leaves out the error
                    // line and no theme lookup happens.
                    String pending = (String) this.viewModel.pairingError.getValue();
                    composer.Q(1999563078);
                    // AppViewModel.instance is needed only when pending text exists. It throws if the
                    // instance is unset.
                    if (pending != null) {
                        AppViewModel appViewModel = AppViewModel.instance;
                        if (appViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("i");
                            throw null;
                        }
                        // The error text uses the theme's danger color, converted through
                        // c0.H_2.d.
                        F.M1_2.b(pending, null, c0.H_2.d(appViewModel.theme().danger), l0.c_2.K(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                r.t_2 sheetScope = (r.t_2) scope;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    V.n_2 modifier = V.n_2.a;
                    V.q_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 0.0f, 0.0f, 24, 7);
                    r.s_2 columnPolicy = r.q_2.a(r.j_2.c, V.b_2.p, composer, 0);
                    int keyHash = composer.P;
                    J.n0_2 localMap = composer.m();
                    V.q_2 materializedModifier = V.a_2.d(composer, paddedModifier);
                    t0.j_2.c.getClass();
                    t0.n_2 nodeFactory = t0.i_2.b;
                    composer.T();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.c0();
                    }
                    J.d_2.Q(composer, t0.i_2.e, columnPolicy);
                    J.d_2.Q(composer, t0.i_2.d, localMap);
                    t0.h_2 setKeyHash = t0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                        B.m_2.m(keyHash, composer, keyHash, setKeyHash);
                    }
                    J.d_2.Q(composer, t0.i_2.c, materializedModifier);
                    String title = Translations.translate("Send to");
                    float horizontalPadding = 16;
                    F.M1_2.b(title, androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding, 0, horizontalPadding, 8), 0L, l0.c_2.K(17), null, H0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131028);
                    composer.Q(229028006);
                    // first must be a List of Peer; an empty list draws the title alone, with no
                    // rows.
                    for (Peer peer : (List<Peer>) this.first) {
                        h0.f_2 icon = BridgeUi.platformIcon(peer.platform);
                        String platformLabel = BridgeUi.platformLabel(peer.platform);
                        H0.l_2 fontWeight = H0.l_2.h;
                        // Each row's trailing content is a SourceContent built from the view
                        // model, the value 1 and that row's peer.
                        R.a_2 content = R.f_2.b(-1474877187, new SourceContent(this.viewModel, 1, peer), composer);
                        composer.Q(2056217836);
                        Function1 consumer = (Function1) this.second;
                        // The click handler is rebuilt only when the consumer or the peer has
                        // changed, or when nothing is remembered yet (J.l_2.a). Otherwise the
                        // stored DispatchTask is reused, so a row keeps the same callback between
                        // draws.
                        boolean changedInputs = composer.f(consumer) | composer.h(peer);
                        Object remembered = composer.G();
                        if (changedInputs || remembered == J.l_2.a) {
                            remembered = new DispatchTask(consumer, 5, peer);
                            composer.Z(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.p(false);
                        // The row shows the peer's name with a label and an icon that both come
                        // from its platform value.
                        BridgeUi.IconTextRow(icon, peer.name, platformLabel, 0L, fontWeight, content, onClick, composer, 221184, 8);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                s.c_2 itemScope = (s.c_2) scope;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(1127883136);
                    AppViewModel appViewModel = this.viewModel;
                    // The button's handler is remembered against both the view model and the
                    // consumer; a change in either builds a new PairingAction with the state from
                    // second.
                    boolean hubChanged = composer.h(appViewModel);
                    Function1 consumer = (Function1) this.first;
                    boolean changedInputs = hubChanged | composer.f(consumer);
                    Object remembered = composer.G();
                    if (changedInputs || remembered == J.l_2.a) {
                        remembered = new PairingAction(appViewModel, consumer, (J.c0_2) this.second, 1);
                        composer.Z(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    // The button's label content is the shared ComposableLambdas.sendFilesChip,
                    // and its width comes from the same fill element the pairing sheet uses.
                    BridgeUi.PrimaryButton(onClick, androidx.compose.foundation.layout.c_2.a, false, 2, null, ComposableLambdas.sendFilesChip, composer, 199728, 20);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
