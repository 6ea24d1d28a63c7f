/*
 * Inflates an icon-and-label button and fills it from XML attributes: one resource id sets the
 * label and another sets the icon, and an unset attribute leaves that child as inflated.
 */
package io.noone.ui_components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.ui_components.R

class AssetActionButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_asset_action_button, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AssetActionButton)
        // Index 1 of the styleable array holds the label's string resource; -1 is the default
        // returned when it is not set.
        val textResId = typedArray.getResourceId(1, -1)
        if (textResId != -1) {
            findViewById<TextView>(R.id.tv_texts)?.setText(textResId)
        }

        val drawableResId = typedArray.getResourceId(0, -1)
        if (drawableResId != -1) {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(drawableResId)
        }

        typedArray.recycle()
    }
}
