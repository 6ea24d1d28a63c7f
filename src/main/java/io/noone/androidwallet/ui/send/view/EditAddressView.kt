/*
 * Wraps an address input with a QR scan icon, a paste button and an error line. The paste button
 * is shown only while the field is focused and the clipboard has data, re-checked on attach, on
 * every layout pass and on each edit, while pasteVisible stops repeated identical updates. Typing
 * or pasting clears any error shown, because the text watcher resets the error state on each
 * change. The watcher and the paste click handler are set on attach and cleared on detach.
 */
package io.noone.androidwallet.ui.send.view

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.androidwallet.R
import app.wallet.send.ButtonLabel
import views.hasClipData
import views.invisible
import views.setBackgroundRes
import app.media.setVisibleIf as setShown
import views.visible

class EditAddressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    val etAddress: EditText by lazy { findViewById(R.id.et_address) }
    val ivScan: ImageView by lazy { findViewById(R.id.iv_scan_qr) }

    private val vPaste: ConstraintLayout by lazy { findViewById(R.id.v_paste) }
    private val txError: TextView by lazy { findViewById(R.id.tx_error) }
    private val clEtContainer: ConstraintLayout by lazy { findViewById(R.id.cl_et_container) }

    /**
     * Tracks what was last applied to vPaste; it starts false, so a first hidden result does not
     * touch the view.
     */
    private var pasteVisible = false

    companion object {
        /** The state a new view starts in: no error line, the paste button hidden. */
        const val DEFAULT_STATE = 0
    }

    fun showErrorState(errorState: ButtonLabel) {
        when (errorState) {
            ButtonLabel.Empty -> {
                txError.invisible(animate = true)
                clEtContainer?.let { setBackgroundRes(R.drawable.bg_corner_radius_12_solid_black5, it) }
            }
            is ButtonLabel.Text -> {
                txError.text = errorState.text
                txError.visible(animate = true)
                setBackgroundRes(R.drawable.bg_corner_radius_12_border_red, clEtContainer)
            }
        }
    }

    /**
     * Skips the visibility change and the relayout when the state is unchanged, which matters
     * because onLayout calls this on every pass.
     */
    private fun setShowPasteButton(value: Boolean) {
        if (pasteVisible == value) return

        vPaste.setShown(value)
        // Asks the field to lay out again after the paste button appears or disappears.
        etAddress.requestLayout()

        pasteVisible = value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setShowPasteButton(etAddress.hasFocus() &&  context.hasClipData)
        etAddress.addTextChangedListener(textWatcher)
        vPaste.setOnClickListener {
            // Paste the clipboard text into the address field
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Each safe call yields null if the clipboard service or clip is missing; setting the
            // text fires the watcher, which clears the error and re-checks the paste button.
            etAddress.setText(clipboard?.primaryClip?.getItemAt(0)?.coerceToText(context))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // No focus listener is set here, so apart from edits, focus gained or lost is picked up on
        // the next layout pass.
        setShowPasteButton(etAddress.hasFocus() &&  context.hasClipData)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        etAddress.removeTextChangedListener(textWatcher)
        vPaste.setOnClickListener(null)
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any change to the address, typed or pasted, drops a previously shown error.
            showErrorState(ButtonLabel.Empty)
            setShowPasteButton(etAddress.hasFocus() &&  context.hasClipData)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_edit_address_view, this, true)
    }
}
