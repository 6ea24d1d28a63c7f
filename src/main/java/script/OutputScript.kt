package script

/** The locking script of an output (P2PKH or P2WPKH, built by app.wallet.sync.SyncAddressesCoroutine): a [Script]. */
typealias OutputScript = Script
