/*
 * Recomputes a fee for a wallet and a send mode by pairing the wallet type with the matching fee
 * type in one when block. Tron fees get a transaction size made from an encoded byte length plus a
 * fixed transfer size. UTXO fees get a calculateStatus from the matching calculator on the
 * transaction facade. Several account and token pairs pass through unchanged, and Cardano pairs
 * are rebuilt by blocking on Rx chains. Any pair not listed, including a null fee, ends in
 * UnsupportedWalletError.
 */
package app.wallet.sync

import app.alerts2.Fee.UtxoFee.BchFee
import app.bch.BchWallet
import wallet.doge.ChainOptions
import app.alerts2.Fee.UtxoFee.DogeFee
import app.alerts2.Fee.GasFee
import app.bitcoin.LtcWallet
import common.Optional
import app.wallet.error.UnsupportedWalletError
import app.ada.CardanoToken
import app.ada.FixedFeeOption as CardanoWallet
import app.bitcoin2.BtcTransactionBase
import wallet.bitcoin2.BtcWallet
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.Callable
import app.alerts2.Fee
import app.alerts2.Fee.CardanoFee
import app.alerts2.Fee.TronFee
import app.alerts2.Fee.UtxoFee.BitcoinFee
import app.alerts2.Fee.UtxoFee.LitecoinFee
import app.alerts2.Fee.RippleFee as AccountFee
import app.alerts2.Fee.EthereumFee as FlatFee
import app.alerts2.Fee.TonFee as ContractFee
import app.alerts2.Fee.SolanaFee as LedgerFee
import app.crypto3.TransactionBuilder
import app.transaction.TransactionBase
import app.transaction3.EvmErc20Token as GasTokenWallet
import app.transaction3.EvmWallet as GasWallet
import app.transaction4.SolanaToken as LedgerTokenWallet
import app.transaction4.SolanaWallet as LedgerWallet
import app.ton2.TonToken as ContractTokenWallet
import app.ton2.TonWallet as ContractWallet
import app.wallet11.XdcWallet as FlatWallet
import encoding.VarintEncoder as BigIntegerBytes
import messaging.SendMode as FeeType
import ripple.RippleWallet as AccountWallet

/**
 * Implements Callable so the whole computation, including its blocking Cardano calls, can be run
 * on an executor or wrapped in a Single. entries is read only by the Bitcoin branch.
 */
class AmountUpdateCallable(
    private val holder: Optional<Fee>,
    private val wallet: Wallet,
    private val selectedFee: FeeType,
    private val amount: BigDecimal,
    private val entries: TransactionBase?,
    private val transactionFacade: MultiCoinTransactionFactory
) : Callable<Fee> {

    /**
     * The suppression covers the blockingGet calls in the Cardano branches, which block whatever
     * thread runs call().
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override fun call(): Fee {
        // The branches that build a new fee reassign this. A null value matches no is-check, so it
        // falls to the else branch.
        var feeHolder = holder.value

        when {
            (wallet is TronWallet && feeHolder is TronFee) -> {

                // REGULAR sizes the transaction for the entered amount in smallest units; for
                // example, 1.5 with 6 decimals gives 1500000. Any other mode uses the whole
                // available balance. toBigInteger drops any fraction left after scaling.
                val data = if (selectedFee == FeeType.REGULAR) {
                    amount.scaleByPowerOfTen(wallet.decimals).toBigInteger()
                } else {
                    wallet.availableBalance
                }

                // The !! throws when availableBalance is null. The size grows with the byte length
                // of the encoded value, so larger values give a larger transaction size.
                feeHolder = feeHolder.withTxSize(
                    BigInteger.valueOf(BigIntegerBytes.encodeBigInteger(data!!).size.toLong()) + TransactionBuilder.TRANSFER_TX_SIZE
                )
            }
            (wallet is Trc20Token && feeHolder is TronFee) -> {

                // The token branch encodes the fee's own totalFee, not the amount, and adds the
                // TRC20 transfer size.
                feeHolder = feeHolder.withTxSize(
                    BigInteger.valueOf(BigIntegerBytes.encodeBigInteger(BigInteger.valueOf(feeHolder.totalFee)).size.toLong()) + TransactionBuilder.TRC20_TRANSFER_TX_SIZE
                )
            }
            (wallet is BtcWallet && feeHolder is BitcoinFee) -> {

                // This is null when entries is absent or of another type. In that case the
                // calculator receives a null size and null entries.
                val btcTransaction = entries as? BtcTransactionBase

                // calculateStatus is set on the existing fee object, which let then returns, so
                // the UTXO branches build no new fee.
                feeHolder = feeHolder.let { fee ->

                    fee.calculateStatus = if (selectedFee == FeeType.REGULAR) {
                        // Only the Bitcoin calculator also receives the prepared transaction's
                        // size and entries.
                        transactionFacade.btcFeeCalculator.calculateTxSize(
                            amount, fee.feePerByte, wallet, btcTransaction?.size, btcTransaction?.entries
                        )
                    } else {
                        transactionFacade.btcFeeCalculator.calculateSendAllTxFee(fee.feePerByte, wallet)
                    }
                    fee
                }
            }
            (wallet is LtcWallet && feeHolder is LitecoinFee) -> {

                feeHolder = feeHolder.let { fee ->

                    fee.calculateStatus = if (selectedFee == FeeType.REGULAR) {
                        transactionFacade.ltcFeeCalculator.calculateTxSize(amount, fee.feePerByte, wallet)
                    } else {
                        transactionFacade.ltcFeeCalculator.calculateSendAllTxFee(fee.feePerByte, wallet)
                    }
                    fee
                }
            }
            (wallet is ChainOptions && feeHolder is DogeFee) -> {

                feeHolder = feeHolder.let { fee ->

                    fee.calculateStatus = if (selectedFee == FeeType.REGULAR) {
                        // The Doge calculator takes feePerByte as a Long.
                        transactionFacade.dogeFeeCalculator.findFee(amount, fee.feePerByte.toLong(), wallet)
                    } else {
                        transactionFacade.dogeFeeCalculator.maxSendable(fee.feePerByte.toLong(), wallet)
                    }
                    fee
                }
            }
            (wallet is BchWallet && feeHolder is BchFee) -> {

                feeHolder = feeHolder.let { fee ->

                    fee.calculateStatus = if (selectedFee == FeeType.REGULAR) {
                        // Unlike the other UTXO calculators, the BCH calculator receives no
                        // wallet.
                        transactionFacade.bchFeeCalculator.calculateFee(fee.feePerByte, amount)
                    } else {
                        transactionFacade.bchFeeCalculator.calculateMaxTxSize(fee.feePerByte)
                    }
                    fee
                }
            }
            // These fees are kept unchanged
            (wallet is AccountWallet && feeHolder is AccountFee) -> {}
            ((wallet is GasWallet || wallet is GasTokenWallet) && feeHolder is GasFee) -> {}
            (wallet is FlatWallet && feeHolder is FlatFee) -> {}
            ((wallet is ContractWallet || wallet is ContractTokenWallet) && feeHolder is ContractFee) -> {}
            ((wallet is LedgerWallet || wallet is LedgerTokenWallet) && feeHolder is LedgerFee) -> {}
            (wallet is CardanoWallet && feeHolder is CardanoFee) -> {

                // Fetches fee parameters for the wallet, maps them with CardanoFeeMapper and
                // applies CardanoFeeUpdater to the original fee. It then waits on the current
                // thread. blockingGet rethrows an Rx error, and a null result fails the !!.
                feeHolder = transactionFacade.cardanoFeeProvider.getFeeParams(wallet)
                    .flatMap(CardanoFeeMapper(feeHolder, selectedFee, wallet, transactionFacade, amount))
                    .map(CardanoFeeUpdater(feeHolder))
                    .blockingGet()!!
            }
            (wallet is CardanoToken && feeHolder is CardanoFee) -> {

                // Passes the first SHELLY era parameters (mapped by CardanoEraMapper) and the
                // wallet's fee parameters to zipFlatMap with CardanoTokenFeeMapper. Errors go to
                // ErrorLogger and are still rethrown by blockingGet.
                feeHolder = zipFlatMap(
                    transactionFacade.cardanoEraProvider.observeParams(CardanoWallet.Era.SHELLY)
                        .firstOrError()
                        .map(CardanoEraMapper),
                    transactionFacade.cardanoFeeProvider.getFeeParams(wallet),
                    CardanoTokenFeeMapper(feeHolder, selectedFee, wallet, transactionFacade, amount)
                ).doOnError(ErrorLogger)
                    .map(CardanoTokenFeeUpdater(feeHolder))
                    .blockingGet()!!
            }
            else -> throw UnsupportedWalletError(wallet)
        }
        // For the pass-through pairs, this is the fee exactly as taken from holder.
        return feeHolder
    }
}
