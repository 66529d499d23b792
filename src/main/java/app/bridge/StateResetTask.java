/*
 * Runnable that sets or clears promptState with one LabeledText: kind 0 shows item, and any other
 * kind removes it.
 */
package app.bridge;

public final class StateResetTask implements Runnable {
    public final int kind;
    public final AppViewModel viewModel;
    public final LabeledText item;

    public StateResetTask(AppViewModel viewModel, LabeledText item, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LabeledText h = this.item;
                this.viewModel.promptState.setValue(h);
                break;
            }
            default: {
                LabeledText t = this.item;
                AppViewModel hub = this.viewModel;
                // only clear when this text is still the one shown
                if ((LabeledText) hub.promptState.getValue() == t) {
                    hub.promptState.setValue(null);
                }
                break;
            }
        }
    }
}
