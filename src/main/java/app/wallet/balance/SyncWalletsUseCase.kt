package app.wallet.balance

import gateway.BitcoinGateway
import app.bitcoin.BitcoinGateway2
import app.api2.ApiClient
import app.transaction3.WalletDao
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.wallet.sync.SendConfigUseCase
import app.wallet10.Wallet
import app.wallet2.WalletRepository
import ripple.RippleGateway

class GetAddressesUseCase(
    val getAllWalletsUseCase: GetAllWalletsUseCase,
    val bitcoinGateway: BitcoinGateway,
    val cardanoGateway: ApiClient,
    val dogeGateway: DogeGateway,
    val bitcoinCashGateway: BitcoinCashGateway,
    val ltcGateway: WalletRepository,
    val xdcGateway: RenleLixGateway,
    val sendConfigUseCase: SendConfigUseCase,
    val evmGateway: WalletDao,
    val tronGateway: TronGateway,
    val solanaGateway: SessionRepository,
    val tonGateway: WalletDataSource,
    val rippleGateway: RippleGateway,
    val bitcoinModernGateway: BitcoinGateway2,
) {

    /**
     * Loads every wallet, then maps the result against the given sorted list so output follows
     * that order. The 1 passed to DropToObserver is kept as given; its meaning is not shown here.
     */
    operator fun invoke(sortedWallets: List<Wallet>): Completable {
        val dataFlow =
            BalanceFlow(
                dataSource = getAllWalletsUseCase.invoke(),
            )

        val dataMapper =
            WalletsCompletableMapper(
                wallets = sortedWallets,
                getAddressesUseCase = this,
            )

        // Combines the wallet flow with the mapper before the result reaches the observer.
        return wn.l_2(dataFlow, dataMapper)
            .h(DropToObserver(this, 1))
    }
}
