package app.wallet.litecoin

import app.api3.NotificationRepository
import app.api3.RequestFactory
import app.coinrate.CoinUsdRateDaoContract
import app.wallet.balance.WalletDataSource
import app.litecoin.data.LtcDataGateway as WalletRepository
import mapper.LtcTransactionMapper

/** What the Litecoin wallet sync works with (built by ScreenModelProvider). */
class LtcDependencies(
    val ltcGateway: WalletRepository,
    val priceGateway: NotificationRepository,
    val mapper: Any,
    val addressGateway: RequestFactory,
    val getAddressesUseCase: WalletDataSource,
    val credentialDao: CoinUsdRateDaoContract
) {
    /** The address-by-address sync over [ltcGateway] that LitecoinClassResolver's resync (kind 0) runs. */
    val repository: LtcSyncByAddressees get() = LtcSyncByAddressees(ltcGateway, mapper as LtcTransactionMapper)
}
