package listener

import com.shawnlin.numberpicker.NumberPicker

typealias CallFactoryListener = NumberPicker.OnValueChangeListener
