/*
 * Counts activities that are started and not yet stopped, using the application lifecycle
 * callbacks, and writes whether that count is above zero into AppViewModel.instance.inForeground.
 * Only the started and stopped callbacks change state; the other callbacks only null-check their
 * arguments.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the view model's serving flag true while at least one activity is started.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

   /**
    * Raised once per onActivityStarted and lowered once per onActivityStopped; the flag is derived
    * from it and not kept separately.
    */
   public int startedCount;

   @Override
   public final void onActivityCreated(Activity a, Bundle b) {
      Intrinsics.checkNotNullParameter(a, "a");
   }

   @Override
   public final void onActivityStarted(Activity a) {
      Intrinsics.checkNotNullParameter(a, "a");
      startedCount++;
      // AppViewModel.instance must be set before the first activity starts, or Kotlin's
      // uninitialized-property exception is thrown after the count has already moved.
      AppViewModel viewModel = AppViewModel.instance;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("i");
         throw null;
      }
      viewModel.inForeground = true;
   }

   @Override
   public final void onActivityResumed(Activity a) {
      Intrinsics.checkNotNullParameter(a, "a");
   }

   @Override
   public final void onActivityPaused(Activity a) {
      Intrinsics.checkNotNullParameter(a, "a");
   }

   @Override
   public final void onActivityStopped(Activity a) {
      Intrinsics.checkNotNullParameter(a, "a");
      int active = --startedCount;
      AppViewModel viewModel = AppViewModel.instance;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("i");
         throw null;
      }
      // With two activities started, stopping one leaves active at 1 and the flag stays true;
      // stopping the second gives 0 and sets it false.
      viewModel.inForeground = active > 0;
   }

   @Override
   public final void onActivitySaveInstanceState(Activity a, Bundle b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
   }

   @Override
   public final void onActivityDestroyed(Activity a) {
      Intrinsics.checkNotNullParameter(a, "a");
   }
}
