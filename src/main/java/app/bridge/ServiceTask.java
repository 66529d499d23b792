/*
 * Applies one discovery event on the thread it is posted to, changing either the view model's
 * resolve queue or its nearbyState map depending on kind.
 */
package app.bridge;

import android.net.nsd.NsdServiceInfo;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Kind 0 queues a found service for resolving; any other kind drops the requests of a lost service.
 */
public final class ServiceTask implements Runnable {
   public final int kind;
   public final AppViewModel viewModel;
   public final NsdServiceInfo info;

   public ServiceTask(AppViewModel viewModel, NsdServiceInfo info, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.info = info;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0: {
            // Appending at the tail means services queue for resolveNext in the order they were
            // found.
            this.viewModel.resolveQueue.addLast(this.info);
            AppViewModel.resolveNext(this.viewModel);
            return;
         }
         default: {
            AppViewModel viewModel = this.viewModel;
            Map current = (Map)viewModel.nearbyState.getValue();
            // A new LinkedHashMap is filled and set instead of editing the current value, so
            // nearbyState receives a different object, and the kept entries keep their order.
            AbstractMap remaining = new LinkedHashMap<>();
            for(Map.Entry entry : (Set<Map.Entry>)current.entrySet()) {
               // Entries are matched by service name, so every device carrying that name is
               // dropped together.
               if(!((NearbyDevice)entry.getValue()).svc.equals(this.info.getServiceName())) {
                  remaining.put(entry.getKey(), entry.getValue());
               }
            }
            viewModel.nearbyState.setValue(remaining);
            return;
         }
      }
   }
}
