package app.portfolio.ui

import android.view.View
import app.exchange.ui2.P2POffersAdapterItem
import payment.selection.ui.ProviderViewHolder

/** A tap on a provider offer row (kind 1): hands the offer to the holder's listener. */
class ProviderRowClickListener(private val holder: ProviderViewHolder, private val item: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) holder.onSelectProviderClickListener(item as P2POffersAdapterItem.P2PData)
    }
}
