package app.bridge;

import composable.Block;
import graphics.ColorConversions;
import graphics.ColorValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import material.Locals;
import material.Texts;
import runtime.CompositionKey;
import runtime.States;
import runtime.UiComposer;

/* Composable content: either runs a block with the current theme color
 * provided as content color, or shows a text label.
 */
public final class ShareLambda1 implements Function2
{
	// State
	public final int kind;
	public final Object payload;

	// Constructor
	public ShareLambda1(int i, Object o)
	{
		this.kind = i;
		this.payload = o;
	}

	@Override
	public final Object invoke(Object o1, Object o2)
	{
		// Kind 0 expects payload to be a Block and any other kind expects a String, so a kind
		// paired with the wrong payload type fails with a ClassCastException.
		switch (this.kind)
		{
			case 0:
				UiComposer iconComposer = (UiComposer) o1;
				// Skip when the composer reports nothing changed
				if ((((Number) o2).intValue() & 3) == 2 && iconComposer.isSkipping())
				{
					iconComposer.skipToGroupEnd();
				}
				else
				{
				CompositionKey local = Locals.contentColor;
				AppViewModel model = AppViewModel.instance;
				// The shared view model must exist before this content composes. A null instance
				// goes to Intrinsics.throwUninitializedPropertyAccessException and is not read further.
				if (model == null)
					Intrinsics.throwUninitializedPropertyAccessException("i");
				long color = ColorConversions.toColor(model.theme().icon);
				ColorValue colorValue = new ColorValue(color);
				// The theme color is provided as the content color only to the payload block, so
				// children see it without being passed it.
				States.provide(local.provides(colorValue), (Block) this.payload, iconComposer, 8);
				}
				return Unit.INSTANCE;
			default:
				UiComposer textComposer = (UiComposer) o1;
				if ((((Number) o2).intValue() & 3) == 2 && textComposer.isSkipping())
				{
					textComposer.skipToGroupEnd();
				}
				else
				{
				String str = (String) this.payload;
				Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
		}
	}
}
