package app.tx

/** Sends signed transactions to the network through [api] (app.di2.DomainSuffixRules serializes and submits them). */
class TxBroadcaster(val api: TxApi)
