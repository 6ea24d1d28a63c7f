package items

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A list row view; a tap on it (app.swap2.ClickListener kind 3) runs [onClick], which its owner sets. */
class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var onClick: () -> Unit
}
