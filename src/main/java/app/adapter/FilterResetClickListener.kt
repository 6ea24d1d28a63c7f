package app.adapter

import android.view.View

/**
 * The activity filter's title row: a tap clears the chosen filters (the adapter's reset callback).
 * FeedAdapter's branch (kind 1) of the merged `app.swap2.ClickListener`, whose other kinds belong
 * to other screens.
 */
class FilterResetClickListener(private val adapter: FeedAdapter, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.assetCallback.invoke()
    }
}
