/*
 * Compares the parent wallet's balance against the amount and fee the send needs, and collects
 * WalletException entries for each shortfall. The input pair comes from SendErrorsChain: the
 * parent's total balance and its short name, which labels the UnsupportedNetwork errors. The
 * wallet's type picks the rule used.
 */
package app.send

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.alerts2.Fee
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.transaction3.EvmErc20Token
import app.transaction4.SolanaToken
import app.transactions2.Trc20Token
import app.ton2.TonToken
import app.wallet.error.WalletException
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import ripple.RippleWallet

internal class InsufficientFundsCheck(
    private val wallet: Wallet,
    private val fee: CalculationResult<FeeAmount>,
    private val rawTxData: Optional<Fee>,
    private val amount: BigDecimal,
    private val includeFee: Boolean
) : Function<Pair<BigDecimal, String>, MutableList<WalletException>> {

    /**
     * The returned list is new and mutable, because MergeValidationErrors appends earlier errors
     * to it.
     */
    override fun  apply(addressValidationResult: Pair<BigDecimal, String>): MutableList<WalletException> {
        val balance = addressValidationResult.first
        val balanceCurrencyId = addressValidationResult.second

        val exceptions = mutableListOf<WalletException>()

        when {
            // For these tokens only the fee is paid from the parent balance, so the amount is left
            // out of the comparison.
            wallet is EvmErc20Token || wallet is CardanoToken -> {
                if (balance < fee.value.amount) {
                    exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                }
            }

            wallet is SolanaToken -> {
                if (balance < fee.value.amount) {
                    exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                }
            }

            wallet is Trc20Token -> {
                if (balance < fee.value.amount) {
                    exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                }
            }

            // Expects rawTxData to hold a CardanoFee or nothing; when it is empty, no balance
            // check happens here. When includeFee is false, minAda is added to the fee. For
            // example, amount 10, fee 0.17 and minAda 1 need a balance of at least 11.17.
            wallet is FixedFeeOption -> {
                val rawTxFee = rawTxData.value as Fee.CardanoFee?
                if (rawTxFee != null) {
                    var feeAmount = fee.value.amount
                    if (includeFee.not()) {
                        feeAmount = feeAmount.add(rawTxFee.minAda)
                    }
                    if (balance < amount.add(feeAmount)) {
                        exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                    }
                }
            }

            // The raw fee plus minXrp is scaled down by the wallet's decimals. For example, 12 +
            // 10000000 with decimals 6 gives 10.000012, which is added to the amount.
            wallet is RippleWallet -> {
                val rawTxFee = rawTxData.value as Fee.RippleFee?
                if (rawTxFee != null) {
                    val feeAmount = BigDecimal(rawTxFee.feeAmount.add(rawTxFee.minXrp)).movePointLeft(wallet.decimals)
                    if (balance < amount.add(feeAmount)) {
                        exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                    }
                }
            }

            // A fixed 0.12 is added to the fee and checked against the parent balance. Only if
            // that passes is the token's own balance compared with the amount. That comparison
            // yields DuplicateWallet, the same error ValidationFeeCheck uses for an amount above
            // the total.
            wallet is TonToken -> {
                if (fee is CalculationResult.Unavailable) {
                    exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                } else {
                    val feeAmount = fee.value.amount.add("0.12".toBigDecimal())
                    if (balance < feeAmount) {
                        exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                    } else if (wallet.balance < amount) {
                        exceptions.add(WalletException.DuplicateWallet())
                    }
                }
            }

            else -> {
                // fee.value.amount is read before Unavailable is tested, so the comparison is
                // evaluated even when the fee is unavailable.
                if (balance < amount.add(fee.value.amount) || fee is CalculationResult.Unavailable) {
                    exceptions.add(WalletException.UnsupportedNetwork(balanceCurrencyId))
                }
            }
        }
        // Appended whatever branch ran, so a missing raw fee always adds WalletNotFound, even next
        // to other errors.
        if (rawTxData.present.not()) {
            exceptions.add(WalletException.WalletNotFound())
        }
        return exceptions
    }
}
