package app.exchange.flow

/** The swap quote's state as this package's steps name it: the loading state common.ConfigState of any value. */
typealias ConfigState = common.ConfigState<Any?>
