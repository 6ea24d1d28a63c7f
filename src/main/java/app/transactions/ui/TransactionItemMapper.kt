/*
 * Maps a BaseTransaction to the AdditionalInfo item shown for it, picking the item class by the
 * transaction's concrete type. Every branch draws on the same helpers: getStatusText for the
 * pending or retry label, getSubtitle for the fee line, and getMemo for a description.
 * toTransferDetails supplies raw transaction data. It lives in the companion so it can be called
 * without a mapper, and its non-null result is also what lets getStatusText show the retry label.
 */
package app.transactions.ui

import io.noone.androidwallet.R
import app.ada.AdaTransaction
import app.ada.CardanoTokenTransaction
import app.alerts.model.AdditionalInfo
import app.alerts.model.CardanoAdditionalInfo
import app.alerts.model.ExtendedAdditionalInfo
import app.alerts.model.TransferAlertItem
import app.bundle.formatSigned
import app.resources.ResourcesRepository
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmTransaction2
import app.transaction4.SolanaTokenTransaction
import app.transactions.model.BaseTransaction
import app.transactions.model.TransactionType
import app.transactions.raw.RawTransactionData
import app.transactions2.Trc20TokenTransaction
import app.transactions2.TronTransaction
import ripple.RippleTransferTransaction
import wallet.bitcoin2.BumpFeeTx
import wallet.bitcoin2.TransactionDetails
import java.math.BigDecimal
import java.math.RoundingMode

class TransactionItemMapper(private val resourcesRepository: ResourcesRepository) {

    /**
     * In the Tron and fallback branches, showBalanceChange is false only for DEFI_APPROVE
     * transactions.
     */
    fun toListItem(tx: BaseTransaction): AdditionalInfo{

        // Type checks run top to bottom, so a CardanoTokenTransaction is matched before any other
        // branch. Its amount line divides adaValue by 10^6, floors the result to 8 decimals,
        // strips trailing zeros and prints it without exponent notation. For example, 1500000
        // gives 1.5 and 1 gives 0.000001, while a zero result is forced to scale 0 so it prints as
        // 0.
        return if(tx is CardanoTokenTransaction){
            CardanoAdditionalInfo(
                getStatusText(tx),
                tx.addressFrom,
                tx.addressTo,
                getSubtitle(tx),
                tx.hash,
                tx.blockchain,
                tx.darkIconUrl,
                tx.lightIconUrl,
                getMemo(tx),
                tx.selectedFiatValue,
                String.format(resourcesRepository.getString(R.string.ordinary_transaction_amount), tx.adaValue.toBigDecimal().divide(BigDecimal.TEN.pow(6), 8, RoundingMode.FLOOR).let { if (it.signum() == 0) BigDecimal.ZERO.setScale(0) else it.stripTrailingZeros() }.toPlainString(), "ADA", tx.selectedFiatSymbol, formatSigned(tx.adaValueFiat, false, 7)),
                assetId = tx.assetId
            )
        }else if (tx is TronTransaction) {
            // Tron and TRC-20 transfers carry whether their fee is stored (pinned) instead of retry
            // details, so they never offer a retry here.
            TransferAlertItem(
                getStatusText(tx),
                tx.addressFrom,
                tx.addressTo,
                getSubtitle(tx),
                tx.hash,
                tx.blockchain,
                tx.darkIconUrl,
                tx.lightIconUrl,
                getMemo(tx),
                tx.selectedFiatValue,
                showBalanceChange = tx.type != TransactionType.DEFI_APPROVE,
                assetId = tx.assetId,
                pinned = tx.isUpdated

            )
        } else if (tx is Trc20TokenTransaction) {
            TransferAlertItem(
                getStatusText(tx),
                tx.addressFrom,
                tx.addressTo,
                getSubtitle(tx),
                tx.hash,
                tx.blockchain,
                tx.darkIconUrl,
                tx.lightIconUrl,
                getMemo(tx),
                tx.selectedFiatValue,
                tx.type != TransactionType.DEFI_APPROVE,
                assetId = tx.assetId,
                pinned = tx.isUpdated
            )
        } else {
            // Every other type falls through to this item; only a Ripple transfer fills the memo (its destination tag),
            // and any other type leaves it null.
            ExtendedAdditionalInfo(
                getStatusText(tx),
                tx.addressFrom,
                tx.addressTo,
                getSubtitle(tx),
                tx.hash,
                tx.blockchain,
                tx.darkIconUrl,
                tx.lightIconUrl,
                getMemo(tx),
                tx.selectedFiatValue,
                showBalanceChange = tx.type != TransactionType.DEFI_APPROVE,
                assetId = tx.assetId,
                cyleVanInfo = toTransferDetails(tx),
                memo = if (tx is RippleTransferTransaction) tx.destinationTag else null
            )
        }
    }

    /**
     * Only a TransactionDetails can supply a description; every other type, and a null
     * description, give an empty string.
     */
    fun getMemo(tx: BaseTransaction): String {
        return (tx as? TransactionDetails)?.description ?: ""
    }

    fun getStatusText(tx: BaseTransaction): String{
        // The retry label needs non-null toTransferDetails output, which only EvmTransaction2,
        // Erc20TokenTransaction and TransactionDetails can produce. Types outside the five listed
        // here always get an empty string.
        val canRetry = toTransferDetails(tx) != null
        if(tx is EvmTransaction2 || tx is Erc20TokenTransaction || tx is TransactionDetails || tx is AdaTransaction || tx is CardanoTokenTransaction){
            // Retry takes precedence over pending only for sends, so a pending receive that has
            // raw data still shows the pending text.
            if (canRetry && tx.type == TransactionType.SEND_PENDING){
                return resourcesRepository.getString(R.string.retry_transaction)
            }
            if (tx.type == TransactionType.SEND_PENDING || tx.type == TransactionType.RECEIVE_PENDING){
                return resourcesRepository.getString(R.string.pending_transaction)
            }
        }
        return ""
    }


    fun getSubtitle(tx: BaseTransaction): String? {
        // Pending transactions get no fee line (null). Otherwise formattedFee is paired with a
        // coin name: ERC-20, Solana and TRC-20 tokens use nativeCurrencyShortname, Cardano tokens
        // the literal ADA, and everything else coinShortName. The fiat fee is passed through
        // formatSigned(feeFiat, false, 7).
        return if(tx.type == TransactionType.SEND_PENDING || tx.type == TransactionType.RECEIVE_PENDING){
            null
        } else {
            String.format(resourcesRepository.getString(R.string.ordinary_transaction_amount), tx.formattedFee, when(tx){
                is Erc20TokenTransaction -> tx.nativeCurrencyShortname
                is SolanaTokenTransaction -> tx.nativeCurrencyShortname
                is Trc20TokenTransaction -> tx.nativeCurrencyShortname
                is CardanoTokenTransaction -> "ADA"
                else -> tx.coinShortName
            }, tx.selectedFiatSymbol, formatSigned(tx.feeFiat, false, 7))
        }
    }

    companion object {
        /**
         * EVM and ERC-20 transactions need a non-blank rawTx and yield RawTransactionData built
         * from the hash and rawTx. A TransactionDetails needs a rawModel and yields a BumpFeeTx
         * built from its hash, that model and its fee. A null or blank rawTx, a missing rawModel
         * and every other type all give null.
         */
        fun toTransferDetails(tx: BaseTransaction): RawTransactionData? {
            return when (tx) {
                is EvmTransaction2 -> tx.rawTx.takeIf { x -> !x.isNullOrBlank() }
                    ?.let { RawTransactionData(tx.hash, tx.rawTx) }
                is Erc20TokenTransaction -> tx.rawTx.takeIf { x -> !x.isNullOrBlank() }
                    ?.let { RawTransactionData(tx.hash, tx.rawTx) }
                is TransactionDetails -> tx.rawModel?.let{ BumpFeeTx(tx.hash, it, tx.fee) }
                else -> null
            }
        }
    }
}
