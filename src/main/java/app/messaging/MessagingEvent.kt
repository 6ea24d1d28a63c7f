package app.messaging

/** The send mode (SEND_ALL: the whole balance) under the name app.balances.SwitchingHandler kind 3 compares it by. */
typealias MessagingEvent = messaging.SendMode
