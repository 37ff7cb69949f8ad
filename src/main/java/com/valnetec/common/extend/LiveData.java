package com.valnetec.common.extend;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A value whose observers hear each new value together with the old one.
 */
public class LiveData<T> {
    public interface Observe<T> {
        void onChanged(T oldValue, T newValue);
    }

    private final Set<Observe<T>> observers = new LinkedHashSet<>();
    private T value;

    public void setValue(T value) {
        T old = this.value;
        this.value = value;
        for (Observe<T> observe : observers) {
            observe.onChanged(old, value);
        }
    }

    public void observe(Observe<T> observe) {
        observers.add(observe);
    }
}
