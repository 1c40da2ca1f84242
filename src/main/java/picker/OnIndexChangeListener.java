/*
 * Like NewValueListener, a one-argument lambda serves as the picker listener, dropping the picker
 * and the old value.
 */
package picker;

import com.shawnlin.numberpicker.NumberPicker;

/** A NumberPicker value listener that is handed only the new value. */
public interface OnIndexChangeListener extends NumberPicker.OnValueChangeListener {
    void onIndexChanged(int newVal);

    @Override
    default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        onIndexChanged(newVal);
    }
}
