/*
 * Generated Epoxy model for one exchange option card: the controller sets id, content and click
 * listener in a chain and then calls addTo. Binding is guarded by Epoxy's debug checks, which fail
 * if the model changes after being added or during bind. content turns the screen's ListItem into
 * OptionContent, and equals and hashCode include that content so Epoxy's diffing rebinds a card
 * whose option changed.
 */
package exchange2

import app.exchange3.ExchangeFeeState
import app.exchange3.ListItem
import click.OptionClick
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import option.AmountLabel
import option.FeeLabel
import option.OptionContent

/**
 * The generated model of the @EpoxyModelClass BaseExchangeOptionEpoxyModel, under the name
 * NewExchangeController builds (id / content / onItemClick / addTo). content takes the screen's
 * option row (ListItem) and shows it as the card's content: the rate as the amount, the network fee.
 */
internal class ExchangeOptionEpoxyModel : BaseExchangeOptionEpoxyModel(), GeneratedModel<ExchangeOptionHolder> {

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ExchangeOptionHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(holder: ExchangeOptionHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * The model is added first; the debug validation then records its state so the bind checks can
     * compare against it.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: CharSequence?): ExchangeOptionEpoxyModel = apply { super.id(id) }

    fun content(item: ListItem): ExchangeOptionEpoxyModel = apply { content = item.toOptionContent() }

    fun onItemClick(listener: (OptionClick) -> Unit): ExchangeOptionEpoxyModel = apply { onItemClick = listener }

    /**
     * The base fields and content both count, so a changed rate or fee makes Epoxy see a new
     * model.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is ExchangeOptionEpoxyModel && super.equals(other) && content == other.content

    override fun hashCode(): Int = super.hashCode() * 31 + content.hashCode()

    /**
     * A Data row with fee amount 0.002 and ticker ETH shows "0.002 ETH"; a null amount shows
     * Unavailable, and an error shows its message highlighted, or empty text if it has none.
     */
    private fun ListItem.toOptionContent(): OptionContent = when (this) {
        is ListItem.Loading -> OptionContent.Loading(type, name, isSelected)
        is ListItem.Data -> OptionContent.Loaded(
            type, name, isSelected,
            AmountLabel.Default(rate.text),
            when (val fee = networkFee) {
                is ExchangeFeeState.FeeAmount -> fee.feeAmount?.let { FeeLabel.Regular("$it ${fee.feeAssetTicker}") } ?: FeeLabel.Unavailable
                is ExchangeFeeState.FeeError -> FeeLabel.Highlighted(fee.message.orEmpty())
                // An empty fee looks the same as a missing amount.
                ExchangeFeeState.FeeEmpty -> FeeLabel.Unavailable
            },
        )
    }
}
