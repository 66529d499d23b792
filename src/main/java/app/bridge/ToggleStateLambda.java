/*
 * Writes one fixed outcome into the J.c0_2 object it was built with, chosen by kind: Boolean.TRUE,
 * Boolean.FALSE, null, the negation of the current Boolean, or a call to BridgeUi.setVisible. Kind
 * and state are both fixed at construction, so repeated calls store the same value each time,
 * except case 14, which flips whatever is there.
 */
package app.bridge;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateLambda implements Function0 {
    /**
     * Any int is accepted; only 0 to 23 have their own case, and every other value stores null
     * through the default branch.
     */
    public final int kind;
    public final J.c0_2 state;

    /**
     * The reference is stored as passed, so every call of invoke() writes to that same object.
     */
    public ToggleStateLambda(int i, J.c0_2 mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        J.c0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                break;

            case 1:
                mutableState.setValue(Boolean.FALSE);
                break;

            case 2:
                // Reading a static field of PinScreenKt triggers that class's static
                // initialization on first use. The list is not passed on, and FALSE is stored as
                // in cases 1, 4 and 5.
                List lockoutDelays = PinScreenKt.lockoutDelays;
                mutableState.setValue(Boolean.FALSE);
                break;

            // Cases 3, 6, 7, 17 and the default store null, so after they run, readers of this
            // state see null rather than a Boolean.
            case 3:
                mutableState.setValue((Object) null);
                break;

            case 4:
                mutableState.setValue(Boolean.FALSE);
                break;

            case 5:
                mutableState.setValue(Boolean.FALSE);
                break;

            case 6:
                mutableState.setValue((Object) null);
                break;

            case 7:
                mutableState.setValue((Object) null);
                break;

            case 8:
                mutableState.setValue(Boolean.TRUE);
                break;

            case 9:
                mutableState.setValue(Boolean.FALSE);
                break;

            case 10:
                mutableState.setValue(Boolean.FALSE);
                break;

            case 11:
                // Cases 11, 12, 13, 15, 16 and 21 go through BridgeUi helpers instead of calling
                // setValue here. Whatever those helpers store is what the state holds afterwards.
                BridgeUi.setVisible(mutableState, false);
                break;

            case 12:
                BridgeUi.setVisible(mutableState, true);
                break;

            case 13:
                BridgeUi.setVisible(mutableState, true);
                break;

            case 14:
                // The current value is unboxed, so a null or non-Boolean state fails here before
                // anything is written; TRUE becomes FALSE and FALSE becomes TRUE.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                break;

            case 15:
                BridgeUi.setVisible(mutableState, false);
                break;

            case 16:
                BridgeUi.setVisible(mutableState, true);
                break;

            case 17:
                mutableState.setValue((Object) null);
                break;

            case 18:
                mutableState.setValue(Boolean.TRUE);
                break;

            case 19:
                mutableState.setValue(Boolean.FALSE);
                break;

            case 20:
                mutableState.setValue(Boolean.FALSE);
                break;

            case 21:
                BridgeUi.setVisible(mutableState, false);
                break;

            case 22:
                mutableState.setValue(Boolean.TRUE);
                break;

            case 23:
                mutableState.setValue(Boolean.FALSE);
                break;

            default:
                mutableState.setValue((Object) null);
                break;
        }
        return unit;
    }
}
