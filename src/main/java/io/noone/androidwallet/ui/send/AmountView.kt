/*
 * Floats the hint labels of a paired fiat and crypto amount input up and shrinks them once either
 * field has text or focus, and shows an error line under the inputs. One AnimatorSet built in init
 * drives the hint motion: starting it collapses the hints and reversing it restores them. Focus
 * changes, text edits, attachment and each layout pass all lead into setCollapseHint with the same
 * condition, and the collapsed flag keeps repeated calls from replaying the animation. Listeners
 * are added on attach and removed on detach, so the two must stay balanced.
 */
package io.noone.androidwallet.ui.send

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.androidwallet.R
import app.wallet.send.ButtonLabel
import app.media.AnimatorHolder
import app.media.TextSizeAnimator
import app.media.dipToPx as dpToPx
import app.media.resolveThemeAttr as getAttrColor
import views.invisible
import app.media.createColorAnimator as ofTextColor
import app.media.animateTranslationY as ofTranslationY
import views.setBackgroundRes
import views.visible

class AmountView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    /**
     * Holds the single hint AnimatorSet, assigned once at the end of init and reused for every
     * collapse and expand.
     */
    val animations: AnimatorHolder

    val etFiat: EditText by lazy { findViewById(R.id.et_fiat) }
    val tvFiatHint: TextView by lazy { findViewById(R.id.tv_fiat_hint) }
    val etCrypto: EditText by lazy { findViewById(R.id.et_crypto) }
    val tvCryptoHint: TextView by lazy { findViewById(R.id.tv_crypto_hint) }

    private val txError: TextView by lazy { findViewById(R.id.tx_error) }
    private val clEtContainer: ConstraintLayout by lazy { findViewById(R.id.cl_et_container) }

    /**
     * Last state handed to the animation; it starts false, matching hints that are drawn expanded
     * until the first call.
     */
    private var collapsed = false
    /**
     * The set currently running or last run, kept so that a change of direction can cancel it
     * first.
     */
    private var collapseAnimator: AnimatorSet? = null

    companion object {
        /**
         * Negative 12dp converted to pixels, so the hints move up when the set plays forward.
         */
        @JvmField val HINT_TRANSLATION_Y =  (-12f).dpToPx()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        etFiat.onFocusChangeListener = focusListener
        etCrypto.onFocusChangeListener = focusListener
        etCrypto.addTextChangedListener(textWatcher)
        etFiat.addTextChangedListener(textWatcher)

        // Brings the hints in line with content or focus already present at attachment, for
        // example an amount set while detached.
        setCollapseHint(hasText() || hasFocusedInput())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass; the collapsed check makes this cheap when nothing changed.
        setCollapseHint(hasText() || hasFocusedInput())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops an in-flight hint animation so it does not keep updating a detached view.
        collapseAnimator?.cancel()

        // Removing what onAttachedToWindow added keeps a later re-attach from registering a second
        // watcher on each field.
        etFiat.removeTextChangedListener(textWatcher)
        etCrypto.removeTextChangedListener(textWatcher)
        etFiat.onFocusChangeListener = null
        etCrypto.onFocusChangeListener = null
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // One watcher serves both fields, so an edit in either re-checks both; deleting the
            // last digit while the field still has focus leaves the hints collapsed.
            setCollapseHint(hasText() || hasFocusedInput())
        }
    }

    private val focusListener = View.OnFocusChangeListener { _, _ ->
        setCollapseHint(hasText() || hasFocusedInput())
    }

    fun hasFocusedInput() : Boolean {
        return etCrypto.hasFocus() || etFiat.hasFocus()
    }

    fun hasText() : Boolean {
        return etFiat.text.isNotEmpty() || etCrypto.text.isNotEmpty()
    }

    /**
     * Empty hides the error line and restores the plain background; Text shows its message with a
     * red border around both inputs.
     */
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

    private fun setCollapseHint(value : Boolean) {
        // The same set should not be started twice for one state, so a repeated value is ignored.
        if (collapsed == value) return

        when (value) {
            true -> {
                // Cancelling first stops a half-played reverse, then start plays the set from its
                // beginning toward size 12 and the secondary colour.
                collapseAnimator?.cancel()
                collapseAnimator = animations.animatorSet?.also { it.start() }
            }
            false -> {
                collapseAnimator?.cancel()
                // reverse runs the same set backwards, from the collapsed values back to size 18
                // and the primary colour.
                collapseAnimator = animations.animatorSet?.also { it.reverse() }
            }
        }

        collapsed = value
    }

    init {
        // Inflation must come first, since the lazy view lookups used below resolve on first
        // access.
        LayoutInflater.from(context).inflate(R.layout.layout_amount_view, this, true)

        // Collapse hint
        AnimatorHolder()
            .also {
                val animSet = AnimatorSet()
                it.animatorSet = animSet

                val animColor1 =
                    tvCryptoHint.ofTextColor(
                        context.getAttrColor(android.R.attr.textColorPrimary),
                        context.getAttrColor(android.R.attr.textColorSecondary)
                    )
                val animColor2 =
                    tvFiatHint.ofTextColor(
                        context.getAttrColor(android.R.attr.textColorPrimary),
                        context.getAttrColor(android.R.attr.textColorSecondary)
                    )

                // Values from 18 down to 12 are passed to a TextSizeAnimator for the crypto hint
                // on each frame.
                val textSize1 = ValueAnimator.ofFloat(18f, 12f)
                textSize1.duration = 250
                textSize1.addUpdateListener(TextSizeAnimator(tvCryptoHint))

                val textSize2 = ValueAnimator.ofFloat(18f, 12f)
                textSize2.duration = 250
                textSize2.addUpdateListener(TextSizeAnimator(tvFiatHint))

                animSet.playTogether(
                    animColor1, animColor2, textSize1, textSize2,
                    tvCryptoHint.ofTranslationY(HINT_TRANSLATION_Y),
                    tvFiatHint.ofTranslationY(HINT_TRANSLATION_Y)
                )
                // An AnimatorSet duration applies to every child, so the colour and translation
                // animators also run for 250 ms.
                animSet.duration = 250
            }
            .apply { animations = this }
    }
}
