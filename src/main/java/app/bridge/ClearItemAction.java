/*
 * Wraps one action on a clip item as a no-argument callback: the kind fixed at construction picks
 * copy, a DeviceListFilter update or delete on the view model, and every branch then sets the
 * state holder to null and returns Unit.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearItemAction implements Function0 {
    public final int kind;
    public final J.c0_2 $state$delegate;
    public final ClipItem $item;
    public final AppViewModel $viewModel;

    public ClearItemAction(AppViewModel appViewModel, ClipItem clipboardItem, J.c0_2 stateDelegate, int i) {
        this.kind = i;
        this.$viewModel = appViewModel;
        this.$item = clipboardItem;
        this.$state$delegate = stateDelegate;
    }

    @Override
    public final Object invoke() {
        // Kind 0 copies the item, kind 1 passes update a DeviceListFilter built from the item with
        // kind 1, and any other kind deletes the clip. The state is cleared only after the view
        // model call returns, so an exception leaves it set.
        switch (this.kind) {
            case 0:
                this.$viewModel.copy(this.$item);
                this.$state$delegate.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.$viewModel.update(new DeviceListFilter(this.$item, 1));
                this.$state$delegate.setValue(null);
                return Unit.INSTANCE;
            default:
                this.$viewModel.deleteClip(this.$item);
                this.$state$delegate.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
