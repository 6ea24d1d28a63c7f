/*
 * Holds the balance repository, the transaction provider and one gateway per supported chain as
 * public read-only properties, so they can be passed around together. It contains no logic of its
 * own.
 */
package app.wallet.balance

import app.balancerepo.BalanceRepository
import app.balances.TransactionProvider
import app.bitcoin.BitcoinGateway2
import app.evm.data.EvmDataGateway as WalletDao
import app.bitcoincash.BitcoinCashGateway
import app.doge.DogeGateway
import app.xdc.RenleLixGateway
import app.litecoin.data.LtcDataGateway as WalletRepository
import app.transactions2.TronGateway
import app.transaction4.SessionRepository
import app.cardano.CardanoGateway as ApiClient
import ripple.RippleGateway
import app.ton.data.TonDataGateway as WalletDataSource

/**
 * Several types come in under import aliases, so the property names identify the chain better than
 * the type names do.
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
