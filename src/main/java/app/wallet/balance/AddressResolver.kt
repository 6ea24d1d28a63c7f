package app.wallet.balance

import app.bitcoin.BitcoinGateway2
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.cardano.CardanoGateway as ApiClient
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
import app.ton2.TonWallet
import app.wallet.sync.SendConfigUseCase
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import wallet.bitcoin2.BtcWallet
import app.wallet2.WalletRepository
import ripple.RippleGateway
import ripple.RippleWallet
import wallet.doge.ChainOptions
import app.bitcoincash.BitcoinCashGateway
import doge.gateway.DogeGateway
import renlelix.domain.RenleLixGateway
import wallet.data2.WalletDataSource

class AddressResolver(
    val bitcoinGateway: BitcoinGateway2,
    val dogeGateway: DogeGateway,
    val cardanoGateway: ApiClient,
    val bitcoinCashGateway: BitcoinCashGateway,
    val ltcGateway: WalletRepository,
    val sendConfigUseCase: SendConfigUseCase,
    val evmGateway: WalletDao,
    val rippleGateway: RippleGateway,
    val tonGateway: WalletDataSource,
    val solanaGateway: SessionRepository,
    val tronGateway: TronGateway,
    val xdcGateway: RenleLixGateway,
) {
    /**
     * Resolves addresses for one wallet by routing it to its chain's gateway.
     */
    suspend operator fun invoke(
        wallet: Wallet,
        isLtcNativeSegwit: Boolean,
    ) {
        // Branch order matters only if a type implements more than one of these interfaces, since
        // the first match wins. A wallet matching none is skipped without error; a new chain type
        // must be added here, or its addresses will never resolve.
        when (wallet) {
            is BtcWallet -> bitcoinGateway.resolveWalletAddresses(wallet)
            is ChainOptions -> dogeGateway.resolveWalletAddresses(wallet)
            is EvmWallet -> evmGateway.updateWallet(wallet)
            is EvmErc20Token -> evmGateway.insertAccount(wallet)
            is FixedFeeOption -> cardanoGateway.executeX(wallet)
            is CardanoToken -> cardanoGateway.executeV(wallet)
            is LtcWallet -> ltcGateway.resolveWalletAddresses(wallet)
            is BchWallet -> bitcoinCashGateway.resolveWalletAddresses(wallet)
            is RippleWallet -> rippleGateway.resolveWalletAddresses(wallet)
            is TonWallet -> tonGateway.sendTransaction(wallet)
            is SolanaWallet -> solanaGateway.respondRequest(wallet)
            is SolanaToken -> solanaGateway.rejectSession(wallet)
            is TronWallet -> tronGateway.resolveWalletAddresses(wallet)
            is Trc20Token -> tronGateway.resolveTokenAddresses(wallet)
            is XdcWallet -> xdcGateway.resolveWalletAddresses(wallet)
        }
        // Runs after resolution, whatever the wallet type, so the send configuration sees updated
        // addresses.
        if (isLtcNativeSegwit)
            sendConfigUseCase.invoke()
    }

    /** The same resolution under the name UpdateWalletUseCase's resume state calls (UpdateWalletContinuation). */
    suspend fun resolveAddresses(wallet: Wallet, isLtcNativeSegwit: Boolean) = invoke(wallet, isLtcNativeSegwit)
}
