/*
 * Has a single abstract method, so a lambda over the new value fills in the whole picker listener.
 */
package picker;

import com.shawnlin.numberpicker.NumberPicker;

/** A NumberPicker value listener that is handed only the new value. */
public interface NewValueListener extends NumberPicker.OnValueChangeListener {
    void onChanged(int index);

    @Override
    default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        onChanged(newVal);
    }
}
