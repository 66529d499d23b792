/*
 * Fills a room panel in two steps chosen by kind. Any kind other than 0 wraps a new kind-0
 * instance with the same captured values through R.f_2.b and hands it to BridgeUi.Panel, and kind
 * 0 draws that panel's body. The body shows a QR image and the text of viewModel.lastStatus, a
 * caption with the guest counts and media count, a row holding two PrimaryButton calls, and a
 * final F.i0_2.f call using endRoomButton. Each click action and the QR bitmap are kept through
 * composer.G and composer.Z, so they are rebuilt only when their inputs change.
 */
package app.bridge;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GuestPanelLambda implements Function3 {
   public final int kind;
   public final AppViewModel viewModel;
   public final int guestCount;
   public final RoomServer roomServer;
   public final List media;
   public final Function0 primaryAction;
   public final J.c0_2 dialogState;

   public GuestPanelLambda(AppViewModel viewModel, int guestCount, RoomServer roomServer, List media, Function0 primaryAction, J.c0_2 dialogState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.guestCount = guestCount;
      this.roomServer = roomServer;
      this.media = media;
      this.primaryAction = primaryAction;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke(Object receiver, Object composerObject, Object changedFlags) {
      switch(this.kind) {
         case 0: {
            r.t_2 scope = (r.t_2)receiver;
            J.p_2 composer = (J.p_2)composerObject;
            int flags = ((Number)changedFlags).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Panel");
            // If neither bit of mask 6 is set, 4 or 2 is added depending on composer.f(scope). For
            // example, flags 16 with composer.f false become 18, which matches the test below, so
            // composer.x() then decides whether only composer.L() runs.
            if((flags & 6) == 0) {
               flags |= (composer.f(scope) ? 4 : 2);
            }
            if((flags & 19) == 18 && composer.x()) {
               composer.L();
               return Unit.INSTANCE;
            }
            // BridgeUi.qrCode runs only when composer.f reports lastStatus as changed or the slot
            // still holds J.l_2.a, so the encoding is done once per distinct value rather than on
            // every call.
            String roomLink = this.viewModel.lastStatus;
            composer.Q(-1063799051);
            boolean linkChanged = composer.f(roomLink);
            Object remembered = composer.G();
            J.W_2 empty = J.l_2.a;
            if(linkChanged || remembered == empty) {
               remembered = BridgeUi.qrCode(this.viewModel.lastStatus);
               composer.Z(remembered);
            }
            c0.f_2 qrBitmap = (c0.f_2)remembered;
            composer.p(false);
            BridgeUi.Image(qrBitmap, Translations.translate("Room QR code"), androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(scope.a(V.n_2.a, V.b_2.q), 220), c0.H_2.d(4293322987L), w.e_2.a(8.0f)), 8.0f), null, null, composer, 0, 248);
            String linkText = this.viewModel.lastStatus;
            V.q_2 textModifier = scope.a(V.n_2.a, V.b_2.q);
            // The text colour comes from the static AppViewModel.instance, not from the captured
            // viewModel, so the static instance must be set or an uninitialized-property exception
            // is thrown.
            AppViewModel instance = AppViewModel.instance;
            if(instance == null) {
               Intrinsics.throwUninitializedPropertyAccessException("i");
               throw null;
            }
            F.M1_2.b(linkText, textModifier, c0.H_2.d(instance.theme().text), l0.c_2.K(15), null, null, H0.r_2.c, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130992);
            // The placeholders {0}, {1} and {2} receive guestCount, roomServer.maxGuests() and
            // media.size(). For 3 guests, a maximum of 10 and 5 items, they become 3, 10 and 5.
            BridgeUi.Caption(Translations.translate("{0} of {1} guests \u00b7 {2} photos and videos", new Object[]{this.guestCount, this.roomServer.maxGuests(), this.media.size()}), composer, 0);
            r.O_2 rowPolicy = r.N_2.a(r.j_2.g(12.0f), V.b_2.m, composer, 6);
            int compositeHash = composer.P;
            J.n0_2 locals = composer.m();
            V.q_2 rowModifier = V.a_2.d(composer, V.n_2.a);
            t0.j_2.c.getClass();
            t0.n_2 nodeFactory = t0.i_2.b;
            composer.T();
            // composer.O selects composer.l(nodeFactory) over composer.c0(). The row policy,
            // locals, composite hash and modifier are then applied in that order, and the hash is
            // rewritten only when composer.O is true or the stored value differs from
            // compositeHash.
            if(composer.O) {
                composer.l(nodeFactory);
            }
            else {
                composer.c0();
            }
            J.d_2.Q(composer, t0.i_2.e, rowPolicy);
            J.d_2.Q(composer, t0.i_2.d, locals);
            t0.h_2 setCompositeHash = t0.i_2.f;
            if(composer.O || !Intrinsics.areEqual(composer.G(), compositeHash)) {
                B.m_2.m(compositeHash, composer, compositeHash, setCompositeHash);
            }
            J.d_2.Q(composer, t0.i_2.c, rowModifier);
            BridgeUi.PrimaryButton(this.primaryAction, r.P_2.b(), false, 3, new r.J_2(12.0f, 8.0f, 12.0f, 8.0f), ComposableLambdas.addPhotosChip, composer, 224256, 4);
            composer.Q(187527121);
            // composer.h compares the captured viewModel, so a PlanActions of kind 9 is rebuilt
            // whenever a different view model is passed in.
            boolean viewModelChanged = composer.h(this.viewModel);
            Object planAction = composer.G();
            if(viewModelChanged || planAction == empty) {
               planAction = new PlanActions(this.viewModel, 9);
               composer.Z(planAction);
            }
            composer.p(false);
            BridgeUi.PrimaryButton((Function0)planAction, r.P_2.b(), false, 3, new r.J_2(12.0f, 8.0f, 12.0f, 8.0f), ComposableLambdas.saveAllChip, composer, 224256, 4);
            composer.p(true);
            composer.Q(-1063766669);
            Object toggleAction = composer.G();
            // This action is keyed on nothing: a ToggleStateLambda of kind 22 over dialogState is
            // created only while the slot holds J.l_2.a and is reused afterwards.
            if(toggleAction == empty) {
                toggleAction = new ToggleStateLambda(22, this.dialogState);
                composer.Z(toggleAction);
            }
            composer.p(false);
            F.i0_2.f((Function0)toggleAction, scope.a(V.n_2.a, V.b_2.q), false, null, null, null, null, null, null, ComposableLambdas.endRoomButton, composer, 0x30000006, 508);
            return Unit.INSTANCE;
         }
         default: {
            s.c_2 itemScope = (s.c_2)receiver;
            J.p_2 composer = (J.p_2)composerObject;
            int flags = ((Number)changedFlags).intValue();
            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            // Uses mask 17 and value 16 here, in place of the 19 and 18 of kind 0.
            if((flags & 17) == 16 && composer.x()) {
               composer.L();
            }
            else {
                AppViewModel viewModel = this.viewModel;
                Function0 primaryAction = this.primaryAction;
                J.c0_2 dialogState = this.dialogState;
                // A fresh kind-0 instance carrying the same six captured values is created on each
                // pass through this branch.
                BridgeUi.Panel(null, R.f_2.b(1312129794, new GuestPanelLambda(viewModel, this.guestCount, this.roomServer, this.media, primaryAction, dialogState, 0), composer), composer, 0x30);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
