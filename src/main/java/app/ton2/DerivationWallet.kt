package app.ton2

/** A wallet derived from the seed, synced in one step (SyncManager.derivationSync). */
interface DerivationWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): DerivationWallet
}
