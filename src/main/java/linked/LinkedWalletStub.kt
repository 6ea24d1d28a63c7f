package linked

/** A stub linked to a [LinkedWallet]: the batch syncs it only through the linked sync. */
interface LinkedWalletStub
