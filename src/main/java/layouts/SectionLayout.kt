package layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A layout of sections; its controller is built by app.ui.factory.ViewSupplier kind 6. */
class SectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
