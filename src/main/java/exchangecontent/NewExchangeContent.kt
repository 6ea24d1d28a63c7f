package exchangecontent

import app.exchange3.ListItem
import inputmodels.InputModel

/**
 * The swap screen's list (NewExchangeController.setContent): the row of the asset sent, the swap
 * button between the two rows, the row of the asset received and the exchange options (rate kinds).
 */
data class NewExchangeContent(
    val send: InputModel,
    val swap: Swap,
    val receive: InputModel,
    val options: List<ListItem>,
) {
    /** The button that swaps the two assets; off while no pair is chosen. */
    data class Swap(val enabled: Boolean)
}
