package app.messaging

/** The fee level under the name the send form's reset steps (app.exchange4.ResetOnUpdateConsumer) put the store's level back to REGULAR by. */
typealias Priority = app.fee.FeeLevel
