/*
 * Supplies the two slots of an unpair confirmation for one peer. Kind 0 draws the icon
 * BridgeUi.platformIcon picks for the peer's platform. Any other kind shows the translated "Unpair
 * {0}?" prompt.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconViews;
import material.Texts;
import runtime.UiComposer;

/* Content for the unpair dialog: the device icon or the confirmation text.
 */
public final class UnpairDialogContent implements Function2
{
	// State
	public final Peer device;
	public final int kind;

	// Constructor
	public UnpairDialogContent(Peer d, int i)
	{
		this.kind = i;
		this.device = d;
	}

	@Override
	public final Object invoke(Object o1, Object o2)
	{
		switch (this.kind)
		{
		case 0:	
			UiComposer composer = (UiComposer) o1;
			// Rendering is skipped when the low two bits of the second argument equal 2 and the
			// composer reports it is skipping.
			if ((((Number) o2).intValue() & 3) == 2 && composer.isSkipping())
			{
				composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			IconViews.icon(BridgeUi.platformIcon(this.device.platform), null, null, 0L, composer, 48, 12);
			return Unit.INSTANCE;
		default:
			composer = (UiComposer) o1;
			if ((((Number) o2).intValue() & 3) == 2 && composer.isSkipping())
			{
				composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			// The peer name fills {0}, so a peer named Desk gives the translated "Unpair Desk?".
			String a = "Unpair {0}?";
			String n = this.device.name;
			Object[] o = new Object[1];
			o[0] = n;
			String c2 = Translations.translate(a, o);
			Texts.text(c2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
		}
		return Unit.INSTANCE;
	}
}
