package app.wallet.balance

import app.api3.NotificationRepository
import app.api3.RequestFactory
import app.bitcoincash.BitcoinCashGateway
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
)
