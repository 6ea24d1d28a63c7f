/*
 * Builds tab screens from a captured read state and the looked-up fiat symbol, which must be a
 * non-null String.
 */
package app.inbox

import app.domain.entities.UnreadStatus as ReadState
import app.inbox3.Screen
import app.util.Optional
import io.reactivex.rxjava3.functions.Function

class InboxItemsMapper(val presenter: InboxViewModel, val readState: ReadState) : Function<Optional<*>, List<Screen>> {
    override fun apply(fiat: Optional<*>): List<Screen> {
        return presenter.inboxModelMapper.buildTabs(readState, fiat.value as String)
    }
}
