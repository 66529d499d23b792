/*
 * Runs one of three view-model actions on whatever thread runs it. Kind 0 calls checkPro and kind
 * 1 calls syncRegistration. Any other kind clears resolving and calls resolveNext.
 */
package app.bridge;

public final class StateRunnable implements Runnable {
    public final int kind;

    public final AppViewModel viewModel;

    public StateRunnable(AppViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppViewModel hub = viewModel;
                hub.checkPro();
                return;
            }
            case 1: {
                AppViewModel hub = viewModel;
                AppViewModel.syncRegistration(hub);
                return;
            }
        }
        AppViewModel hub = viewModel;
        // Every kind other than 0 or 1 reaches this point; NsdResolveListener posts kind 2 when a
        // resolve fails.
        hub.resolving = false;
        AppViewModel.resolveNext(hub);
    }
}
