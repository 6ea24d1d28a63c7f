package io.noone.ui_components.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The round action button of the asset screens: a container whose children (the icon and its
 * separator) come from the layout that declares it; callers find them by id.
 */
class AssetActionRoundButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs)
