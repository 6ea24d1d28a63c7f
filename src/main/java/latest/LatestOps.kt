package latest

/** The relay readers (app.rx.ObservableUtil) under the name app.wallet5.WalletHelper's last kind reads a relay's latest value by. */
typealias LatestOps = app.rx.ObservableUtil
