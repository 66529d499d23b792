/*
 * Turns a switch's new value into a state update on the view model, mapping the handler's kind to
 * the index of the setting that the copy step changes.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Switch handler of the sync settings: kind 2 sets "Pause sync", kind 3 "Send clipboard when I
 * open the app". The new value is stored through the hub's state update.
 */
public final class SettingToggle implements Function1 {
    public final AppViewModel viewModel;
    public final int kind;

    public SettingToggle(AppViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 2 maps to index 0; every other kind, unknown ones included, edits index 1. A
        // value that is not a Boolean fails the cast.
        viewModel.update(new StateReducer(4, new ToggleCopy(kind == 2 ? 0 : 1, (Boolean) value)));
        return Unit.INSTANCE;
    }
}
