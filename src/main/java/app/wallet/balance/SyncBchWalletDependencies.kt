package app.wallet.balance

import app.api3.NotificationRepository
import app.api3.RequestFactory
import app.bchgateway.BitcoinCashGateway
import app.coinrate.CoinUsdRateDaoContract

/**
 * Bundles the dependency graph required by [SyncBchWalletCoroutine].
 */
internal class SyncBchWalletDependencies(
    val bchGateway: BitcoinCashGateway,
    val priceGateway: NotificationRepository,
    val addressGateway: RequestFactory,
    val getAddressesUseCase: WalletDataSource,
    val credentialDao: CoinUsdRateDaoContract,
) {
    /** The user's id, once, that the wallet's addresses are posted under with [addressGateway] (app.cylevan.RequestDispatcher kind 15). */
    val addressSource get() = UserIdSource(credentialDao)

    class UserIdSource(private val credentials: CoinUsdRateDaoContract) {
        fun load(): io.reactivex.rxjava3.core.Flowable<String> = credentials.userIdFlowable.take(1)
    }
}
