/*
 * Inflates a button with an icon, a text and a hidden-balance icon, colours it from XML
 * attributes, and lets callers retint it or swap the text for the hidden-balance icon. Both the
 * attribute path and setTint restyle the container's GradientDrawable background in place, with a
 * 1 dp stroke and the same fill colour.
 */
package io.noone.ui_components.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.ui_components.R
import app.media.dipToPxRounded
import app.media.hide
import app.media.setImageTintColor
import app.media.show

class LockedBalanceButton(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private val ivIcon by lazy { findViewById<ImageView>(R.id.iv_icon) }
    private val tvText by lazy { findViewById<TextView>(R.id.tv_texts) }
    private val ivHiddenBalance by lazy { findViewById<ImageView>(R.id.iv_hidden_balance) }
    private val lockedButtonContainer by lazy { findViewById<ConstraintLayout>(R.id.locked_button_container) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_locked_balance_button, this, true)

        // Index 1 tints the icon's background, index 2 colours both the text and the
        // hidden-balance icon, and index 0 gives the container's stroke; an unset index leaves
        // that part as inflated.
        context.obtainStyledAttributes(attrs, R.styleable.LockedBalanceButton).run {
            getColorStateList(1)?.let {
                ivIcon.background.setTintList(it)
            }
            getColorStateList(2)?.let {
                tvText.setTextColor(it)
            }

            getColorStateList(2)?.let {
                ivHiddenBalance.imageTintList = it
            }

            getColorStateList(0)?.let {
                lockedButtonContainer.apply {
                    // The container's background must be a GradientDrawable, otherwise this cast
                    // throws ClassCastException.
                    val drawable = background as GradientDrawable
                    drawable.setStroke(1.dipToPxRounded(), it)
                    drawable.setColor(context.getColorStateList(R.color.monolit_fill_04_25))
                    background = drawable
                }
            }
            recycle()
        }
    }

    fun setText(text: String) {
        tvText.text = text
    }

    /**
     * Takes one colour int, unlike the state lists read from XML, and applies it to both icons'
     * tint, the text and the stroke.
     */
    fun setTint(color: Int) {
        ivIcon.setImageTintColor(color)
        ivHiddenBalance.setImageTintColor(color)
        tvText.setTextColor(color)
        lockedButtonContainer.apply {
            val drawable = background as GradientDrawable
            drawable.setStroke(1.dipToPxRounded(), color)
            drawable.setColor(context.getColorStateList(R.color.monolit_fill_04_25))

            background = drawable
        }
    }

    fun setIsHidden(isHidden: Boolean) {
        if (isHidden) {
            tvText.hide()
            ivHiddenBalance.show()
        } else {
            tvText.show()
            ivHiddenBalance.hide()
        }
    }
}
