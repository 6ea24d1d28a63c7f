package app.alerts5

import android.view.View
import app.list.LoadingItemModel

/** A tap on an alert row of [adapter] hands [item] to the adapter's item click callback. */
internal class AlertItemClickListener(
    private val adapter: AlertsAdapter,
    private val item: LoadingItemModel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick(item)
    }
}
