package app.wallet.balance

import app.asset4.CoinType
import app.bitcoin.BitcoinGateway2
import app.bch.BchWallet
import app.bitcoincash.BitcoinCashGateway
import app.cardano.CardanoGateway
import app.evm.data.EvmDataGateway
import app.litecoin.data.LtcDataGateway
import app.ton.data.TonDataGateway
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.wallet10.Wallet
import common.Optional
import doge.gateway.DogeGateway
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import renlelix.domain.RenleLixGateway
import ripple.RippleGateway

/*
 * The names the cross-chain hubs of this package (GetAllWalletsUseCase ...) call the chain gateways' members by: a chain's
 * wallet (the first one stored; an error when there is none), its wallet list stream (observe) and its token list stream
 * (observeUpdates). Each is the gateway's own member under the hub's name.
 */

/** The chain a wallet belongs to. */
val Wallet.network: CoinType get() = family

/** The wallet's key on its chain (wallet id): wallets with the same network and key are one wallet. */
val Wallet.networkAddress: String? get() = id

private fun firstWallet(wallets: () -> Flow<List<Wallet>>): Single<Wallet> = rxSingle { wallets().first().first() }

fun LtcDataGateway.observe() = observeWallets()

val DogeGateway.wallet: Single<Wallet> get() = firstWallet { observeWallets() }
val DogeGateway.stream get() = observeWallets().asFlowable()

suspend fun EvmDataGateway.getWallets() = observeWallets().first()
/** The coin wallet of an EVM chain, empty when the chain has none. */
suspend fun EvmDataGateway.findWallet(chainId: Long): Optional<Wallet> = Optional(observeWallets().first().firstOrNull { it.chainId == chainId })
fun EvmDataGateway.observe() = observeWallets()
fun EvmDataGateway.observeUpdates() = observeTokens()
/** The chains' ERC-20 token wallets, as stored now. */
suspend fun EvmDataGateway.getAdditionalWallets() = observeTokens().first()

val BitcoinCashGateway.bitcoinCashWallet: Single<Wallet> get() = firstWallet { observeWallets() }
fun BitcoinCashGateway.observe() = observeWallets()
suspend fun BitcoinCashGateway.getWallets() = observeWallets().first()
suspend fun BitcoinCashGateway.getAddress(wallet: BchWallet) = getReceiveAddress(wallet)

/** The receive address of the account the Cardano wallets and tokens share (its receive index), from the first commit's CardanoWalletClient. */
fun CardanoGateway.getAddress(wallet: Wallet): Single<String> = client.fetchNameB(wallet)
fun CardanoGateway.getWallet(): Single<Wallet> = firstWallet { observeWallets() }
/** The first Cardano wallet each time the wallets change; an error while there is none. */
fun CardanoGateway.observeWallet(): Observable<Wallet> = observeWallets().map { it.first() as Wallet }.asObservable()
val CardanoGateway.balanceStream get() = observeWallets().asFlowable()
/** Cardano's token wallets. */
val CardanoGateway.updateStream get() = observeTokens().asFlowable()
suspend fun CardanoGateway.getAdditionalWallets() = observeTokens().first()

val RippleGateway.wallet: Single<Wallet> get() = firstWallet { observeWallets() }
fun RippleGateway.observe() = observeWallets()

val TonDataGateway.wallet: Single<Wallet> get() = firstWallet { observeWallets() }
fun TonDataGateway.observe() = observeWallets()
fun TonDataGateway.observeUpdates() = observeTokens()
/** The TON jetton wallets, as stored now. */
suspend fun TonDataGateway.getAdditionalWallets() = observeTokens().first()

fun SessionRepository.loadWallet(): Single<Wallet> = firstWallet { observeWallets() }
fun SessionRepository.observe() = observeWallets()
fun SessionRepository.observeUpdates() = observeTokens()
/** The Solana token wallets, as stored now. */
suspend fun SessionRepository.getAdditionalWallets() = observeTokens().first()

fun RenleLixGateway.wallet(): Single<Wallet> = firstWallet { observeWallets() }
fun RenleLixGateway.observe() = observeWallets()
suspend fun RenleLixGateway.getWallets() = observeWallets().first()
suspend fun RenleLixGateway.getAddress() = getXdcAddress()

val BitcoinGateway2.wallet: Single<Wallet> get() = firstWallet { observeWallets() }
fun BitcoinGateway2.observe() = observeWallets()

fun TronGateway.observe() = observeWallets()
fun TronGateway.observeUpdates() = observeTokens()
