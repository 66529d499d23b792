/*
 * Wraps one of four peer actions in a no-argument callback. Kind 0 makes the peer active in the
 * view model by its id. Kinds 1, 2 and any other kind flip the peer's clip, files or shots flag.
 * Each flip reads the current flag from the held Peer, negates it and passes only that value to
 * AppViewModel.setPeerFlags, with null in the two other flag slots.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Action that makes a device the active peer or toggles its clip, files or shots flag.
 */
public final class DeviceSettingAction implements Function0
{
	// State
	public final AppViewModel viewModel;
	public final Peer device;
/**
 * Chooses the branch in invoke. Any value other than 0, 1 or 2 falls through to the shots toggle.
 */
public final int kind;

	// Constructor
	public DeviceSettingAction(AppViewModel v, Peer d, int i)
	{
		this.kind = i;
		this.viewModel = v;
		this.device = d;
	}

	// Executes action or state change
	@Override
	public final Object invoke()
	{
		switch (this.kind)
		{
		case 0:
			String peerId = this.device.id;
			this.viewModel.setActive(peerId);
			return Unit.INSTANCE;
		case 1:
			boolean z = this.device.clip;
			Boolean clipValue = Boolean.valueOf(!z);
			AppViewModel v = this.viewModel;
			String id = this.device.id;
			AppViewModel.setPeerFlags(v, id, clipValue, null, null, 12);
			return Unit.INSTANCE;
		case 2:
			z = this.device.files;
			Boolean filesValue = Boolean.valueOf(!z);
			v = this.viewModel;
			id = this.device.id;
			AppViewModel.setPeerFlags(v, id, null, filesValue, null, 10);
			return Unit.INSTANCE;
		default:
			z = this.device.shots;
			Boolean shotsValue = Boolean.valueOf(!z);
			v = this.viewModel;
			id = this.device.id;
			AppViewModel.setPeerFlags(v, id, null, null, shotsValue, 6);
			Object result = Unit.INSTANCE;
			return result;
		}
	}
}
