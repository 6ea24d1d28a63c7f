package app.events

import ui.fragment.Message

/** Hands [event] to the channel's screen (the call form app.util2.ActionHandler kind 4 posts its text by). */
fun EventChannel.post(event: Message) = relay.accept(event)

/** Hands [event] to a view model's screen through its one-off events (app.util2.ActionHandler kind 4: the swap screen's text). */
fun app.ui.factory.SingleEventLiveData<Message>.post(event: Message) = postValue(event)
