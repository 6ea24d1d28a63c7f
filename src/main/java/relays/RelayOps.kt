package relays

/** The relay readers (app.rx.ObservableUtil) under the name app.wallet5.WalletHelper kind 4 takes a relay's current value by. */
typealias RelayOps = app.rx.ObservableUtil
