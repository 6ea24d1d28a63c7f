package app.dispatch

import app.messaging.MessageTarget

/** A queued call: its target and its arguments (null when it has none), as app.viewmodel.ViewModelProviderImpl.dispatch posts it. */
class DispatchMessage {
    var target: MessageTarget? = null
    var args: Array<Any?>? = null
}
