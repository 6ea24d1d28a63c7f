package callbacks

/** Receives the device's current push token, or null when it could not be read (app.cardano.TxUtxoMerger's token role). */
fun interface TokenCallback {
    operator fun invoke(token: String?)
}
