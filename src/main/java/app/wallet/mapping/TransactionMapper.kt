/*
 * Arguments are cast per mode inside apply, so a mapper built with the wrong types fails only when
 * apply runs, with a ClassCastException. In mode 1, t is the note, argument the transaction item,
 * and argument2 the share use case that supplies the format string.
 */
package app.wallet.mapping

import account.Account
import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.bundle.stripSeparators
import app.wallet.sync.TransactionShareUseCase
import common.Optional
import currency.FiatCurrencyStore
import fiat.FiatCurrency
import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Function
import mapper.NotificationMapper

// Mode 0 checks an account list for an id, mode 1 builds the share text of a transaction,
// any other mode stores the fiat currencies for a credential.
class TransactionMapper(
    val function: Int,
    val argument: Any,
    private val argument2: Any,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (function) {
            // The result is a Boolean: true when any account's id equals argument2, and false for
            // an empty list.
            0 -> {
                (t as List<Account>).find { it.id == (argument2 as String) } != null
            }

            1 -> {
                val tx = argument as TransactionItem
                val txXpubUseCase = argument2 as TransactionShareUseCase
                val txNote = t as Optional<String?>
                // Transfers fill seven format arguments: blockchain, from, to, hash, amount
                // without separators (empty when null), an always-empty sixth value, then the note
                // or empty.
                if (tx is TransactionViewModel) {
                    String.format(
                        txXpubUseCase.resourcesRepository.getString(R.string.transaction_share_title),
                        tx.additionalInfo4.blockchain,
                        tx.additionalInfo4.from,
                        tx.additionalInfo4.to,
                        tx.additionalInfo4.hash,
                        tx.amountString?.let { stripSeparators(it) } ?: "",
                        "",
                        txNote.value ?: ""
                    )
                } else if (tx is ExchangeTransactionViewModel) {
                    // Exchanges fill four: sent and received amounts without separators, the hash,
                    // then the note or empty.
                    String.format(
                        txXpubUseCase.resourcesRepository.getString(R.string.transaction_exchange_share_title),
                        stripSeparators(tx.amountSend),
                        stripSeparators(tx.amountReceived),
                        tx.additionalInfo2.hash,
                        txNote.value ?: ""
                    )
                } else {
                    // Any other TransactionItem subtype throws here, and an Rx map turns that into
                    // an error signal.
                    throw IllegalArgumentException("unsupported tx type: " + tx::class.java.name)
                }
            }

            else -> {
                // t is the network code here; every FiatCurrency is converted with it, and apply
                // returns whatever insertAll returns.
                val networkCode = t as Int
                val gateway = argument as FiatCurrencyStore
                gateway.fiatCurrencyDao.insertAll(
                    networkCode,
                    (argument2 as List<FiatCurrency>).map { fiatCurrency ->
                        NotificationMapper.toEntity(
                            fiatCurrency,
                            networkCode
                        )
                    }
                )
            }
        }
    }
}
