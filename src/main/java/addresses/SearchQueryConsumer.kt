/*
 * Wraps a summary string in a ShareText message on the presenter's messageCommand, for
 * addressesLoader output.
 */
package addresses

import io.reactivex.rxjava3.functions.Consumer
import messages.Message

class SearchQueryConsumer(
    private val presenter: AddressesListPresenter
) : Consumer<String> {
    override fun accept(query: String) {
        presenter.messageCommand.accept(Message.ShareText(query))
    }
}
