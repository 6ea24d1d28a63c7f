package parsing

import io.reactivex.rxjava3.functions.Consumer
import parsedevents.ParsedEvent

/** Where parsed events are handed on to whoever handles them (app.exchange.RefreshActionHandler kind 1). */
interface EventDispatcher {
    val events: Consumer<ParsedEvent>
}
