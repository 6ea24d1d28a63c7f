/*
 * Models the three results a send screen renders: ready, with display strings for its rows; error;
 * and success, with the hash and amounts.
 */
package app.rx3

import app.wallet10.Wallet

sealed class SendState {
        /**
         * amount, feeValue, memo and extra may be null, while hasFee is a separate flag.
         */
        class ReadyState(
            val subtitle: String,
            val amount: String?,
            val fiatAmount: String,
            val darkIcon: String,
            val lightIcon: String,
            val feeValue: String?,
            val hasFee: Boolean,
            val feeTitle: String,
            val receiverAddress: String,
            val memo: String?,
            val extra: String?,
        ) : SendState()

        /**
         * wallet and error are plain constructor parameters, not properties, so they cannot be
         * read from an instance.
         */
        class ErrorState(
            wallet: Wallet,
            error: Throwable,
        ) : SendState()

        class SuccessState(
            val hash: String,
            val chain: String?,
            val amountCrypto: String?,
            val amountFiat: String?,
            val darkIcon: String,
            val lightIcon: String,
        ) : SendState()
    }
