/*
 * Shows index + 1 as text at size 18, using the text colour from AppViewModel.instance's theme, so
 * index 0 is shown as 1.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedTextLambda implements Function2 {
   public final int index;

   public IndexedTextLambda(int i) {
      this.index = i;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      J.p_2 composer = (J.p_2)composerObject;
      // When the low two bits of changedFlags equal 2 and composer.x() returns true, only
      // composer.L() runs.
      if((((Number)changedFlags).intValue() & 3) == 2 && composer.x()) {
         composer.L();
         return Unit.INSTANCE;
      }
      String s = String.valueOf(this.index + 1);
      // The static AppViewModel.instance must be set before this runs, or an
      // uninitialized-property exception is thrown.
      AppViewModel viewModel = AppViewModel.instance;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("i");
         throw null;
      }
      F.M1_2.b(s, null, c0.H_2.d(viewModel.theme().text), l0.c_2.K(18), null, H0.l_2.i, null, 0x0L, null, null, 0x0L, 0, false, 0, 0, null, null, composer, 199680, 0, 0x1FFD2);
      return Unit.INSTANCE;
   }
}
