package app.binding

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/** Base of the exchange screen's Epoxy rows: a holder-based model drawn with the given layout. */
abstract class EpoxyBaseModel<H : EpoxyHolder>(@LayoutRes private val layoutRes: Int) : EpoxyModelWithHolder<H>() {
    override fun getDefaultLayout(): Int = layoutRes
}
