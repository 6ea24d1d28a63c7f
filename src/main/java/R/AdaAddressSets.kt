package R

import app.ada.AdaAddress
import app.wallet.ada.AdaWalletSync

/**
 * AdaWalletSync's address trimming (its companion's trimUnused) in the form ResultAdapter calls it, on the sync with
 * the untyped lists its zip step hands over.
 */
@Suppress("UNCHECKED_CAST")
internal fun AdaWalletSync.trimUnused(addresses: List<*>): HashSet<AdaAddress> =
    AdaWalletSync.trimUnused(addresses as List<AdaAddress>)
