package ui.listitem

import android.view.View
import app.filters.CarouselParameterModel
import app.history2.AmountListAdapter

/**
 * A filter chip's remove icon: the tapped chip goes to its list adapter's handler. [kind] is the
 * caller's listener code (the chips list sets 1, its only one).
 */
class ClickListener(
    private val kind: Int,
    private val adapter: AmountListAdapter,
    private val chip: CarouselParameterModel,
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.handler(chip)
    }
}
