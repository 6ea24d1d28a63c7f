package app.wallet.balance

import app.balancerepo.BalanceRepository
import app.balances.TransactionProvider
import app.bitcoin.BitcoinGateway2
import app.transaction3.WalletDao
import app.bitcoincash.BitcoinCashGateway
import app.doge.DogeGateway
import app.xdc.RenleLixGateway
import app.wallet2.WalletRepository
import app.transactions2.TronGateway
import app.transaction4.SessionRepository
import app.api2.ApiClient
import ripple.RippleGateway
import wallet.data2.WalletDataSource

/**
 * Holds one gateway per supported network so callers can pass them around as a single dependency;
 * it does no work of its own.
 */
class GatewayBundle(
    val assetsGateway: BalanceRepository,
    val balanceDetectorGateway: TransactionProvider,
    val bitcoinGateway: BitcoinGateway2,
    val evmGateway: WalletDao,
    val bchGateway: BitcoinCashGateway,
    val dogeGateway: DogeGateway,
    val xdcGateway: RenleLixGateway,
    val ltcGateway: WalletRepository,
    val tronGateway: TronGateway,
    val solanaGateway: SessionRepository,
    val cardanoGateway: ApiClient,
    val rippleGateway: RippleGateway,
    val tonGateway: WalletDataSource
)
