package app.inbox

import app.alerts2.ReadState
import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * The cast assumes the symbol is present as a String; an empty or non-String Optional fails here.
 */
class InboxItemsMapper(val presenter: InboxViewModel, val readState: ReadState) : Function<Optional<*>, List<*>> {
    override fun apply(fiat: Optional<*>): List<*> {
        return presenter.inboxModelMapper.map(readState, fiat.value as String)
    }
}
