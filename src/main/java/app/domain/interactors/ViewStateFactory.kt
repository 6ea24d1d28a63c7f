package app.domain.interactors

import app.wallet.balance.ReceiveAddressUseCase
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** A transaction's share text (kind 1, the one app.di2.ScreenComponent makes): the texts, the receive address, the explorer links. */
class ViewStateFactory(
    private val resources: Provider<*>,
    private val receiveAddresses: Provider<*>,
    private val addressResolver: Provider<*>,
    val kind: Int,
) : Factory<TransactionShareUseCase> {
    override fun get(): TransactionShareUseCase = TransactionShareUseCase(
        resources.get() as ResourcesRepository,
        receiveAddresses.get() as ReceiveAddressUseCase,
        addressResolver.get() as TxAddressResolver,
    )
}
