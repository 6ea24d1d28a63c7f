/*
 * Maps each network fee to a chain-specific fee entity, chosen by the fee's subtype and, for UTXO
 * fees, also by the wallet's type. Output order and length match the input list. The result is
 * typed as a list of Any, so callers must cast the elements themselves.
 */
package app.text

import app.ada.AdaFeeEntity
import app.alerts2.Fee
import app.bch.BchFeeAtDate
import app.bch.BchWallet
import app.bitcoin.LtcFee
import app.bitcoin.LtcWallet
import ripple.RippleFeeWithLevel
import app.ton2.TransferFee
import app.transaction3.TxFee
import app.transaction4.FeeOption
import app.transactions2.TronResourceFee
import app.wallet10.Wallet
import app.wallet11.XdcFeeEntity
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.math.BigInteger
import wallet.bitcoin2.BtcFeeEntity
import wallet.doge.ChainOptions
import wallet.doge.DogeFee

// Converts network fee models into the fee entities of the given wallet's chain.
internal class WalletFeeMapper(
    private val wallet: Wallet
) : Function<List<Fee>, List<Any>> {

    override fun apply(fees: List<Fee>): List<Any> {
        return fees.map {
            when (it) {
                is Fee.UtxoFee -> {
                    // Only UTXO fees depend on the wallet. LtcWallet, BchWallet and ChainOptions
                    // wallets get their own entity, and any other wallet gets a BtcFeeEntity. The
                    // per-byte fee is converted with toLong, which truncates.
                    when (wallet) {
                        is LtcWallet -> LtcFee(it.feePerByte.toLong(), it.level)
                        is BchWallet -> BchFeeAtDate(it.feePerByte.toLong(), it.level)
                        is ChainOptions -> DogeFee(it.feePerByte.toLong(), it.level)
                        else -> BtcFeeEntity(it.feePerByte.toLong(), it.level)
                    }
                }
                is Fee.EthereumFee -> XdcFeeEntity(it.gasPrice, it.gasLimit, it.level)
                is Fee.GasFee.EvmLegacyFee -> TxFee.Legacy(it.gasPrice, it.gasLimit, it.level)
                is Fee.GasFee.EvmBaseFee -> TxFee.Eip1559(it.maxFee, it.priorityFee, it.gasLimit, it.level)
                is Fee.CardanoFee -> AdaFeeEntity(BigDecimal(it.baseFee, 6), BigDecimal(it.feePerByte, 6), it.minAda, it.amount, it.level, it.maxSize.toLong())
                is Fee.TronFee -> TronResourceFee(it.energyLimit ?: BigInteger.ZERO, it.energyPrice ?: BigInteger.ZERO, it.decimals, it.bandwidthPrice, it.txSize)
                is Fee.SolanaFee -> FeeOption(it.decimals, it.feeAmount, it.level)
                is Fee.RippleFee -> RippleFeeWithLevel(it.decimals, it.feeAmount, it.level, it.minXrp)
                is Fee.TonFee -> TransferFee(it.amount, it.level)
                else -> throw UnknownError("Fee type error")
            }
        }
    }
}
