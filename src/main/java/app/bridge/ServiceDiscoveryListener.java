/*
 * Receives network service discovery callbacks and forwards found and lost services as ServiceTask
 * runnables posted to the view model's mainHandler. As a result, the resolve queue and nearby map
 * are changed on that handler's thread rather than on the callback thread. The start, stop and
 * failure callbacks only null-check their service type.
 */
package app.bridge;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {
   public final AppViewModel viewModel;

   public ServiceDiscoveryListener(AppViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
      Intrinsics.checkNotNullParameter(serviceType, "t");
   }

   @Override
   public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
      Intrinsics.checkNotNullParameter(serviceType, "t");
   }

   @Override
   public final void onDiscoveryStarted(String serviceType) {
      Intrinsics.checkNotNullParameter(serviceType, "t");
   }

   @Override
   public final void onDiscoveryStopped(String serviceType) {
      Intrinsics.checkNotNullParameter(serviceType, "t");
   }

   @Override
   public final void onServiceFound(NsdServiceInfo info) {
      Intrinsics.checkNotNullParameter(info, "i");
      // Ignores other service types and this device's own registration.
      if(info.getServiceType().startsWith("_phonebridge._tcp") && !Intrinsics.areEqual(info.getServiceName(), this.viewModel.serviceName())) {
         AppViewModel viewModel = this.viewModel;
         // Kind 0 makes the task append info to resolveQueue and then call resolveNext.
         viewModel.mainHandler.post(new ServiceTask(viewModel, info, 0));
      }
   }

   @Override
   public final void onServiceLost(NsdServiceInfo info) {
      Intrinsics.checkNotNullParameter(info, "i");
      AppViewModel viewModel = this.viewModel;
      // Lost services are not filtered by type or name. Kind 1 removes every nearby entry whose
      // svc equals this service's name, so a name that matches nothing leaves the map's contents
      // unchanged.
      viewModel.mainHandler.post(new ServiceTask(viewModel, info, 1));
   }
}
