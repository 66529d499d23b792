package app.bridge;

import com.quanetec.phonebridge.ShareActivity;

import runtime.MutableValue;

/* Runnable that either finishes the ShareActivity
 * or sets the result state to true.
 */
public final class ShareDoneRunnable implements Runnable
{
	// State
	public final ShareActivity activity;
	public final boolean finishActivity;
	public final MutableValue resultState;

	// Constructor
	public ShareDoneRunnable(boolean f, ShareActivity a, MutableValue r)
	{
		this.finishActivity = f;
		this.activity = a;
		this.resultState = r;
	}

	// Executes action or state change
	@Override
	public final void run()
	{
		// When finishActivity is true the result state is never read, and otherwise the activity
		// is never used, so only one of them matters.
		if (this.finishActivity)
		{		
			// Close activity
			this.activity.finish();
		}
		else
		{			
			// Set result state to true
			Boolean b = Boolean.TRUE;
			this.resultState.setValue(b);
		}
	}
}
