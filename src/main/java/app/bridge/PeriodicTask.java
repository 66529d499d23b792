package app.bridge;

import android.view.MotionEvent;

import java.security.SecureRandom;

import platform.HostView;

/* Runnable for repeating view-model jobs (every 20 s, hourly, every 12 h)
 * and for replaying the last motion event on a host view.
 */
public final class PeriodicTask implements Runnable
{
	// State
	public final int kind;
	public final Object target;

	// Constructor
	public PeriodicTask(int i, Object o)
	{
		this.kind = i;
		this.target = o;
	}

	// Executes the action this runnable was constructed to perform
	@Override
	public final void run()
	{
		switch (this.kind)
		{
			// Kind 0 reposts itself every 20 seconds only while nsdActive holds. Once it is false
			// the loop ends and needs a new post to restart.
			case 0:
				AppViewModel v = (AppViewModel) this.target;
				boolean n = v.watching;
				if (n)
				{
					SecureRandom random = PairingCrypto.random;
					long l = System.currentTimeMillis();
					v.lastTickAt = l;
					// Busy is set before the job is queued, so a tick that comes while it is still
					// set queues no second job.
					if (!((AppViewModel) this.target).ticking)
					{
						v = (AppViewModel) this.target;
						v.ticking = true;
						v.workers.execute(new ActionTask(v, 29));
					}
					v = (AppViewModel) this.target;
					v.mainHandler.postDelayed(this, 20000L);
				}
				return;
			case 1:
				v = (AppViewModel) this.target;
				boolean hasKey = v.needsProCheck();
				if (hasKey)
				{
					v.workers.execute(new StateRunnable(v, 0));
				}
				v = (AppViewModel) this.target;
				// Kinds 1 and 2 always reschedule, after one hour and after 12 hours, whether or
				// not a job was queued.
				v.mainHandler.postDelayed(this, 3600000L);
				return;
			case 2:
				v = (AppViewModel) this.target;
				v.workers.execute(new StateRunnable(v, 1));
				v = (AppViewModel) this.target;
				v.mainHandler.postDelayed(this, 43200000L);
				return;
			default:
				HostView view = (HostView) this.target;
				// Removing pending posts of this runnable first keeps at most one replay queued.
				view.removeCallbacks(this);
				MotionEvent event = ((HostView) this.target).lastMotionEvent;
				if (event != null)
				{
					// Tool type 3 is a mouse; actions 1 up, 7 hover move, 9 hover enter, 10 hover exit
					int i = event.getToolType(0) == 3 ? 3 : 1;
					int action = event.getActionMasked();
					// An up event is never replayed, and neither is a mouse hover exit. Hover move
					// or enter replays as 7, anything else as 2.
					if ((i != 3 || (action != 10 && action != 1)) && (i == 3 || action != 1))
					{
						int m;
						if (action != 7 && action != 9)
							m = 2;
						else
							m = 7;
						HostView host = (HostView) this.target;
						host.dispatchMotion(event, m, host.motionTime, false);
					}
				}
		}
	}
}
