// Stand-in for loopeer's ShadowView (com.loopeer.shadow), which no registry serves: a plain
// container that shows its child. It draws no shadow.
package com.loopeer.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
