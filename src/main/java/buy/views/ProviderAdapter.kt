package buy.views

import android.view.ViewGroup
import app.databinding.SingleLineBinding
import app.exchange.ui2.FeeResult
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.ui.holder2.IconViewHolder
import app.ui.holder2.SingleLineViewHolder
import io.noone.buy.databinding.ViewNewBuyPaymentMethodBinding

/** The selected provider's payment methods: a logo each (a bank transfer shows the image it comes with). */
class ProviderAdapter : LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        FeeResult.LOGO.type -> IconViewHolder(viewBindingBuilder(parent, ViewNewBuyPaymentMethodBinding::inflate))
        FeeResult.BANK_TRANSFER.type -> SingleLineViewHolder(viewBindingBuilder(parent, SingleLineBinding::inflate))
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
