// Part of the Compose stand-in: the one snapshot-state object behind every state name the app
// uses (J.c0_2, J.j0_2, J.T0_2, J.g0_2, runtime.MutableState/MutableValue/Counter, ui.ValueState,
// composition.ValueHolder, androidx.compose.runtime.MutableState/MutableLongState). Writing a
// different value (equals) asks every live screen to recompose.
package ui;

import java.util.Objects;

public final class State implements androidx.compose.runtime.MutableState, androidx.compose.runtime.MutableLongState,
        J.g0_2, runtime.Counter {
    private volatile Object value;

    public State(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            // Every open screen is invalidated, not only those that read this state, unlike
            // Compose, which tracks reads per scope.
            Screen.invalidateAll();
        }
    }

    @Override
    public long getLongValue() {
        return ((Number) value).longValue();
    }

    @Override
    public void setLongValue(long newValue) {
        setValue(newValue);
    }

    @Override
    public void setIntValue(int newValue) {
        setValue(newValue);
    }

    @Override
    public void h(int newValue) {
        setValue(newValue);
    }

    @Override
    public String toString() {
        return "State(" + value + ")";
    }
}
