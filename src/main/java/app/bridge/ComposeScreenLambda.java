/*
 * Runs one of three composable bodies chosen by kind, each returning Unit. Kinds 0 and 1 pass a
 * remembered SetFlagAction on labeledText, with flag 1 or 2, as the first argument of F.i0_2.f
 * together with the replaceButton or cancelProButton content. Any other kind passes
 * labeledText.text to BridgeUi.Caption.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
   public final int kind;
   public final LabeledText labeledText;

   public ComposeScreenLambda(LabeledText labeledText, int kind) {
      this.kind = kind;
      this.labeledText = labeledText;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      switch(this.kind) {
         case 0: {
            J.p_2 composer = (J.p_2)composerObject;
            // When the low two bits of changedFlags equal 2 and composer.x() returns true, only
            // composer.L() runs and the rest of the body is not reached.
            if((((Number)changedFlags).intValue() & 3) == 2 && composer.x()) {
               composer.L();
               return Unit.INSTANCE;
            }
            composer.Q(-1762515201);
            LabeledText text = this.labeledText;
            // A new SetFlagAction is built and stored with composer.Z only when composer.f reports
            // labeledText as changed or composer.G() returns J.l_2.a; otherwise the stored
            // instance is reused.
            boolean changed = composer.f(text);
            Object remembered = composer.G();
            if(changed || remembered == J.l_2.a) {
               remembered = new SetFlagAction(text, 1);
               composer.Z(remembered);
            }
            Function0 onClick = (Function0)remembered;
            composer.p(false);
            F.i0_2.f(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.replaceButton, composer, 0x30000000, 510);
            return Unit.INSTANCE;
         }
         case 1: {
            J.p_2 composer = (J.p_2)composerObject;
            if((((Number)changedFlags).intValue() & 3) == 2 && composer.x()) {
               composer.L();
            }
            else {
               // Same steps as kind 0, but the action uses flag 2 and the content is
               // cancelProButton.
               composer.Q(-1762512640);
               LabeledText text = this.labeledText;
               boolean changed = composer.f(text);
               Object remembered = composer.G();
               if(changed || remembered == J.l_2.a) {
                  remembered = new SetFlagAction(text, 2);
                  composer.Z(remembered);
               }
               Function0 onClick = (Function0)remembered;
               composer.p(false);
               F.i0_2.f(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.cancelProButton, composer, 0x30000000, 510);
            }
            return Unit.INSTANCE;
         }
         default: {
            J.p_2 composer = (J.p_2)composerObject;
            if((((Number)changedFlags).intValue() & 3) == 2 && composer.x()) {
               composer.L();
            }
            else {
               // Reached for every kind other than 0 and 1.
               BridgeUi.Caption(this.labeledText.text, composer, 0);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
