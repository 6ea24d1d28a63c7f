package app.wallet.sync

import address.AddressType
import app.bitcoin.BitcoinGateway2
import common.Optional
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BtcWallet

/**
 * The Bitcoin stores as WalletActionMapper kind 0 uses them: [repository] loads the stored wallet of an address type,
 * then [syncTimeStore] records that type's last sync.
 */
class CompletableHolder(private val gateway: BitcoinGateway2) {
    val repository: StoredBtcWallets get() = StoredBtcWallets(gateway)
    val syncTimeStore: BitcoinGateway2 get() = gateway
}

/** The stored Bitcoin wallet of an address type, read once. */
class StoredBtcWallets(private val gateway: BitcoinGateway2) {
    fun load(addressType: AddressType): Single<Optional<BtcWallet>> =
        rxSingle { gateway.observeByAddressType(addressType).first() }
}
