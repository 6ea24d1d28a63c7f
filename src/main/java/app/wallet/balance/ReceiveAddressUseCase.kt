/*
 * Resolves a receive address for any supported wallet by checking its concrete type and calling
 * the matching chain gateway injected through the constructor. Ten of the eleven branches wrap the
 * gateway call in rxSingle so that callers always get an RxJava Single. The Cardano branch returns
 * the Single that fetchNameB produces directly. Token types share their base chain's branch, so
 * EvmErc20Token resolves through the same evmGateway.getAddress() as EvmWallet. invoke and
 * getAddress only delegate to receiveAddress.
 */
package app.wallet.balance

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.api2.ApiClient
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.transactions2.Trc20Token
import app.transactions2.TronGateway
import app.transactions2.TronWallet
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import app.wallet2.WalletRepository
import wallet.data2.WalletDataSource
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import btcgateway.BitcoinGateway2
import bchgateway.BitcoinCashGateway
import dogegateway.DogeGateway
import xdcgateway.RenleLixGateway
import ripple.RippleGateway
import ripple.RippleWallet
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions

/**
 * Returns the receive address for the supplied wallet regardless of its underlying chain.
 */
class ReceiveAddressUseCase(
    private val ltcGateway: WalletRepository,
    private val dogeGateway: DogeGateway,
    private val evmGateway: WalletDao,
    private val bitcoinCashGateway: BitcoinCashGateway,
    private val cardanoGateway: ApiClient,
    private val rippleGateway: RippleGateway,
    private val tonGateway: WalletDataSource,
    private val solanaGateway: SessionRepository,
    private val xdcGateway: RenleLixGateway,
    private val bitcoinGateway: BitcoinGateway2,
    private val tronGateway: TronGateway
) {

    /**
     * The is checks run from top to bottom, so a wallet that matches several listed types takes
     * the first branch. The XDC, EVM, Solana, Tron, Ripple and TON gateways are called without the
     * wallet, so their result cannot depend on which wallet of that chain is passed. Bitcoin
     * passes addressType and outIndex, and Doge passes only outIndex.
     */
    fun receiveAddress(wallet: Wallet): Single<String> {
        // An unsupported wallet type throws IllegalArgumentException as soon as this method is
        // called, rather than emitting an error through the returned Single.
        return when (wallet) {
            is BtcWallet -> rxSingle { bitcoinGateway.getReceiveAddress(wallet.addressType, wallet.outIndex) }
            is ChainOptions -> rxSingle { dogeGateway.getReceiveAddress(wallet.outIndex) }
            is BchWallet -> rxSingle { bitcoinCashGateway.getReceiveAddress(wallet) }
            is CardanoToken, is FixedFeeOption -> cardanoGateway.fetchNameB(wallet)
            is LtcWallet -> rxSingle { ltcGateway.getAddress(wallet) }
            is XdcWallet -> rxSingle { xdcGateway.getXdcAddress() }
            is EvmWallet, is EvmErc20Token -> rxSingle { evmGateway.getAddress() }
            is SolanaWallet, is SolanaToken -> rxSingle { solanaGateway.getAddress() }
            is TronWallet, is Trc20Token -> rxSingle { tronGateway.getAddress() }
            is RippleWallet -> rxSingle { rippleGateway.getAddress() }
            is TonWallet, is TonToken -> rxSingle { tonGateway.getAddress() }
            else -> throw IllegalArgumentException()
        }
    }

    /** [receiveAddress], in the form the receive screen and the explorer link call it. */
    operator fun invoke(wallet: Wallet): Single<String> = receiveAddress(wallet)

    /** The same as [receiveAddress] (app.wallet.sync.TokenLinkContinuation's name). */
    fun getAddress(wallet: Wallet): Single<String> = receiveAddress(wallet)
}
