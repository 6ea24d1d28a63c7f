package app.exchange3

import io.noone.androidwallet.R
import app.binding.EpoxyBaseModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ExchangeFeeErrorEpoxyModel : EpoxyBaseModel<ExchangeFeeErrorHolder>(
    layout = R.layout.recycler_item_alert_2
) {
    /**
     * Defaults to empty so bind never sets null text when unset.
     */
    @EpoxyAttribute
    var message: String = ""

    /**
     * Only secondText is written; the first text of the pair is left untouched.
     */
    override fun bind(holder: ExchangeFeeErrorHolder) {
        holder.binding.secondText.text = message
    }
}
