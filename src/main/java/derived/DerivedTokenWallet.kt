package derived

/** A derived token's wallet (SyncManager.derivedTokenSync). */
interface DerivedTokenWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): DerivedTokenWallet
}
