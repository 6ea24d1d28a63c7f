package pubkeyinfo

/** The Solana public key a transaction is sent from: one of the wallet's own ([Key]) or an [External] one (app.cylevan.CompositeHandler). */
sealed class SolanaPubkeyInfo {
    sealed class Key : SolanaPubkeyInfo() {
        class Derived(val key: String, val path: String) : Key()

        class Single(val key: String) : Key()
    }

    class External(val key: String) : SolanaPubkeyInfo()
}
