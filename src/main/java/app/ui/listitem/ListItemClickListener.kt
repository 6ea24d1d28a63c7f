package app.ui.listitem

import android.view.View
import app.ui.adapters.BannerViewHolder

/**
 * The tap on a main-list row that carries an item ([item]); [kind] 2 is the small action card
 * (app.ui.adapters.BannerViewHolder), whose one action is adding wallets (SmallActionCardItem.action).
 */
class ListItemClickListener(val kind: Int, val target: Any, val item: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as BannerViewHolder).baseMainScreenListener.onAddAssetClick()
    }
}
