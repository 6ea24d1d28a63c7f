package ui.listitem

import android.view.View
import app.filters.CarouselParameterModel
import app.history2.AmountListAdapter

/**
 * A filter chip's remove icon (kind 1, the one kind the chips list sets): the tapped chip goes to
 * its list adapter's handler.
 */
class ClickListener(
    private val kind: Int,
    private val adapter: AmountListAdapter,
    private val chip: CarouselParameterModel,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 1) adapter.handler(chip)
    }
}
