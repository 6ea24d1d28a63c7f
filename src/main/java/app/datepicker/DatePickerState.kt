package app.datepicker

import android.widget.DatePicker

/** A date picker's choice as the month pick reads it (app.fee.ClickForwarder kind 1): the picker and its year. */
class DatePickerState(val datePicker: DatePicker) {
    val year: Int get() = datePicker.year
}
