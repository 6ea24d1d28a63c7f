// Stand-in for RxPM's InputControl (see ../PresentationModel.kt): the text of an input field held
// in the model. textChanges carries what the user types; text is the formatted value shown back.
package me.dmdev.rxpm.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

class InputControl internal constructor(
    internal val pm: PresentationModel,
    initialText: String,
    private val formatter: ((String) -> String)?
) {
    val text: State<String> = pm.state(formatter?.invoke(initialText) ?: initialText)

    val textChanges: Action<String> = pm.action()

    init {
        pm.untilDestroy.add(
            textChanges.observable
                .map { formatter?.invoke(it) ?: it }
                .subscribe(text::accept)
        )
    }
}

fun PresentationModel.inputControl(
    initialText: String = "",
    formatter: ((String) -> String)? = null
): InputControl = InputControl(this, initialText, formatter)

/** Shows the model's text in the field and passes typed text back, without echoing it. */
infix fun InputControl.bindTo(editText: EditText) {
    var editing = false
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (!editing) textChanges.accept(s?.toString().orEmpty())
        }
    }
    editText.addTextChangedListener(watcher)
    pm.untilUnbind.add(Disposable.fromAction { editText.removeTextChangedListener(watcher) })
    pm.untilUnbind.add(
        text.observable.observeOn(AndroidSchedulers.mainThread()).subscribe { value ->
            if (editText.text.toString() != value) {
                editing = true
                editText.setText(value)
                editText.setSelection(value.length)
                editing = false
            }
        }
    )
}

infix fun InputControl.bindTo(layout: TextInputLayout) {
    layout.editText?.let { bindTo(it) }
}
