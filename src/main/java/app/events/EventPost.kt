package app.events

import ui.fragment.Message

/** Hands [event] to the channel's screen (the call form app.util2.ActionHandler kind 4 posts its text by). */
fun EventChannel.post(event: Message) = relay.accept(event)
