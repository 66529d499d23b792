/*
 * Registration listener whose four callbacks only null-check their NsdServiceInfo, so registration
 * success, failure and unregistration change no state here.
 */
package app.bridge;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {
   @Override
   public final void onServiceRegistered(NsdServiceInfo info) {
      Intrinsics.checkNotNullParameter(info, "i");
   }
   @Override
   public final void onRegistrationFailed(NsdServiceInfo info, int code) {
      // The error code is ignored.
      Intrinsics.checkNotNullParameter(info, "i");
   }
   @Override
   public final void onServiceUnregistered(NsdServiceInfo info) {
      Intrinsics.checkNotNullParameter(info, "i");
   }
   @Override
   public final void onUnregistrationFailed(NsdServiceInfo info, int code) {
      Intrinsics.checkNotNullParameter(info, "i");
   }
}
