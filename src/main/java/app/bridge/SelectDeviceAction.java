package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.MutableValue;

/* Action that sets a state holder (to the device, or to false)
 * and then passes the device to a callback.
 */
public final class SelectDeviceAction implements Function0
{
	// State
	public final Function1 callback;
	public final Peer device;
public final int kind;
	public final MutableValue state;

	// Constructor
	public SelectDeviceAction(Peer d, Function1 c, MutableValue s)
	{
		this.kind = 0;
		this.device = d;
		this.callback = c;
		this.state = s;
	}
	public SelectDeviceAction(Function1 c, Peer d, MutableValue s)
	{
		this.kind = 1;
		this.callback = c;
		this.device = d;
		this.state = s;
	}

	// Executes action or state change
	@Override
	public final Object invoke()
	{
		switch (this.kind)
		{
		case 0:
			MutableValue s = this.state;
			Peer d = this.device;
			// The state is set before the callback runs, so the callback already sees the new
			// value.
			s.setValue(d);
			this.callback.invoke(d);
			return Unit.INSTANCE;
		default:
			Boolean b = Boolean.FALSE;
			s = this.state;
			s.setValue(b);
			d = this.device;
			this.callback.invoke(d);
			return Unit.INSTANCE;
		}
	}
}
