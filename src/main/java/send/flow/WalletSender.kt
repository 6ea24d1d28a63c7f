package send.flow

import app.alerts2.Fee
import app.bch.BchWallet
import app.bitcoincash.BitcoinCashGateway
import app.bitcoincash.fee.BchCalculateFee
import app.ripple.data.RippleDataGateway
import app.ripple.usecase.RippleTransferTransactionUseCase
import app.solana.transfer.SolanaTransferUseCase
import app.transaction4.FeeOption
import app.transaction4.SessionRepository
import app.transaction4.SolanaTransferCriteria
import app.transaction4.SolanaWallet
import app.transactions2.TronResourceFee
import app.transactions2.TronSendRequest
import app.transactions2.TronWallet
import app.transfer.TxReceipt
import app.tron.transfer.TronTokenSender
import app.wallet.balance.BandwidthFeeMapper
import app.wallet10.CalculateStatus
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import renlelix.domain.RenleLixGateway
import result.EvmResult
import ripple.RippleFeeWithLevel
import ripple.RippleSendTransaction
import ripple.RippleWallet
import tron.data.TronDataGateway
import tron.data.fetchBandwidthPrice
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The send of the send screen, by the wallet's chain: the network fees a transfer from the wallet costs, and the
 * transfer itself, built, signed and broadcast through the chain's gateway. Chains without a send here give no fees.
 */
class WalletSender(
    private val tronGateway: TronDataGateway,
    private val solanaGateway: SessionRepository,
    private val rippleGateway: RippleDataGateway,
    private val xdcGateway: RenleLixGateway,
    private val bchGateway: BitcoinCashGateway,
) {

    /** Whether the fee of a transfer from [wallet] depends on its amount (the coins it spends), so [fees] is asked again for each amount. */
    fun feeDependsOnAmount(wallet: Wallet): Boolean = wallet is BchWallet

    /** The fees a transfer of [amount] from [wallet] may pay, empty when its chain has no send here. */
    suspend fun fees(wallet: Wallet, amount: BigDecimal): List<Fee> = when (wallet) {
        is TronWallet -> @Suppress("UNCHECKED_CAST") (BandwidthFeeMapper(wallet).apply(fetchBandwidthPrice(tronGateway)) as List<Fee>)
        is SolanaWallet -> listOf(
            Fee.SolanaFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, wallet.shortName, solanaGateway.getFee())
        )
        is RippleWallet -> listOfNotNull(rippleGateway.getFee(null).value?.let {
            Fee.RippleFee(
                wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, wallet.shortName, it.txFee,
                BigDecimal(it.reserveBaseXrp).movePointLeft(wallet.decimals)
            )
        })
        is XdcWallet -> listOf(
            Fee.EthereumFee(fiatSymbol = wallet.fiatSymbol, fiatPrice = wallet.fiatPrice, fiatShortName = wallet.fiatName,
                gasPrice = xdcGateway.getGasPrice(), gasLimit = TRANSFER_GAS_LIMIT)
        )
        // The fee rates of the network's levels, each worked out for the outputs the amount spends (the first commit's BchCalculateFee).
        is BchWallet -> bchGateway.getFeeRates().map { rate ->
            Fee.UtxoFee.BchFee(rate.feePerByte, rate.level, BchCalculateFee(bchGateway).calculateFee(rate.feePerByte, amount),
                wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
        }
        else -> emptyList()
    }

    /** Sends [amount] coins of [wallet] to [address], paying [fee] (one of [fees]); returns the transaction's hash. */
    suspend fun send(wallet: Wallet, amount: BigDecimal, address: String, fee: Fee): String = when {
        wallet is TronWallet && fee is Fee.TronFee -> TronTokenSender(tronGateway).sendTokenTransfer(
            TronSendRequest(wallet, amount, address, TronResourceFee(fee.energyLimit ?: BigInteger.ZERO, fee.energyPrice ?: BigInteger.ZERO, fee.decimals, fee.bandwidthPrice, fee.txSize))
        ).hash()
        wallet is SolanaWallet && fee is Fee.SolanaFee -> SolanaTransferUseCase(solanaGateway).transfer(
            SolanaTransferCriteria(wallet, amount, address, FeeOption(0, fee.feeAmount, fee.level))
        ).hash()
        wallet is RippleWallet && fee is Fee.RippleFee -> RippleTransferTransactionUseCase(rippleGateway).createTransaction(
            RippleSendTransaction(wallet, amount, address, RippleFeeWithLevel(0, fee.feeAmount, fee.level, BigInteger.ZERO), null)
        ).hash()
        wallet is BchWallet && fee is Fee.UtxoFee.BchFee -> when (val cost = BchCalculateFee(bchGateway).calculateFee(fee.feePerByte, amount)) {
            is CalculateStatus.CalculateStatusSuccess -> bchGateway.sendTransaction(amount, cost.fee.toLong(), address, wallet)
            is CalculateStatus.CalculateStatusFailure -> throw IllegalArgumentException("Not enough ${wallet.shortName} for the amount and its fee")
        }
        // The gateway prices the gas itself, at the node's gas price.
        wallet is XdcWallet -> xdcGateway.sendTransaction(amount, address)
        else -> throw UnsupportedOperationException("No send for ${wallet.shortName}")
    }

    private fun EvmResult<TxReceipt>.hash(): String = when (this) {
        is EvmResult.EvmSuccess -> value.txHash
        is EvmResult.EvmFailure -> throw error
    }

    private companion object {
        /** The gas a plain coin transfer takes on an EVM chain. */
        val TRANSFER_GAS_LIMIT: BigInteger = BigInteger.valueOf(21_000)
    }
}
