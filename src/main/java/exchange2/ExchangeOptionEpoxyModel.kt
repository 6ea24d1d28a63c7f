/*
 * Concrete Epoxy model for the exchange option card layout: it makes a fresh holder per view and,
 * on unbind, clears the click listener, stops the loader and empties the fee text so a recycled
 * card starts clean.
 */
package exchange2

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass

import databinding.ExchangeOptionCardBinding

/**
 * Exchange model for epoxy list
 *
 */
@EpoxyModelClass
internal abstract class BaseExchangeOptionEpoxyModel : BaseExchangeOptionModel(2131558702) {

    override fun createNewHolder(viewParent: ViewParent): ExchangeOptionHolder = ExchangeOptionHolder()

    override fun unbind(holder: ExchangeOptionHolder) {

        // Reset state
        (holder.binding as ExchangeOptionCardBinding)
            .root
            .setOnClickListener(null)

        (holder.binding as ExchangeOptionCardBinding)
            .loader
            .cancelAnimation()

        (holder.binding as ExchangeOptionCardBinding)
            .fee
            .text = ""
    }
}
