/*
 * Wraps a Material text input layout so callers can show an error or a warning under the field.
 * Showing an error also switches the tint of the inner edit text's background to a different theme
 * attribute.
 */
package io.noone.androidwallet.ui.login.ralsatec

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.media.setBackgroundTintFromAttr

class CustomMaterialInputTextLayout
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : TextInputLayout(context, attrs) {
    // Finds the edit text as the first child of this layout's first child, and only when that
    // first child is a FrameLayout. It is null for any other view tree, and then the tint calls
    // are skipped.
    private val textInputEditText: TextInputEditText?
        get() = getChildAt(0)?.let { container ->
            (container as? FrameLayout)?.getChildAt(0)?.let { editText ->
                (editText as? TextInputEditText)
            }
        }


    fun showError(string: String?) {
        error = string
        // Null or empty text restores the normal button tint, and any other text gets the error
        // tint. The error property itself is still set to whatever was passed.
        if (string.isNullOrEmpty()) {
            textInputEditText?.setBackgroundTintFromAttr(android.R.attr.colorButtonNormal)
        } else {
            textInputEditText?.setBackgroundTintFromAttr(2130968947)
        }
    }

    /** A warning under the input (not an error: the tint stays); null removes it. */
    fun setWarning(text: String?) {
        helperText = text
    }
}
