package app.ui.input

import android.widget.EditText
import me.dmdev.rxpm.widget.InputControl
import me.dmdev.rxpm.widget.bindTo

/** Binds a model's text field to an EditText both ways, for Java-style callers (InputBinder.bindTo(control, editText)). */
object InputBinder {
    @JvmStatic
    fun bindTo(control: InputControl, editText: EditText) = control bindTo editText
}
