package app.ui.input

import android.widget.EditText
import me.dmdev.rxpm.widget.InputControl
import me.dmdev.rxpm.widget.bindTo

/** Binds a presentation model's text field to an EditText, both ways. */
object InputBinder {
    @JvmStatic
    fun bindTo(input: InputControl, editText: EditText) = input bindTo editText
}
