package app.wallet.balance

import dagger.internal.Factory
import javax.inject.Provider

/** A wallet's receive address on each chain (a transaction's share text), from the root graph's gateways. */
class WalletMapperFactory(private val receiveAddresses: Provider<ReceiveAddressUseCase>) : Factory<ReceiveAddressUseCase> {
    override fun get(): ReceiveAddressUseCase = receiveAddresses.get()
}
