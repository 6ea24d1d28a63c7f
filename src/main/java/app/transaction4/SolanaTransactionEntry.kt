package app.transaction4

import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A Solana history entry (a SOL transfer or an SPL token transfer) read through getters: parties,
 * date, amount and fee, fiat values, icons and the wallet it belongs to. Its time is the shared base's
 * timestamp (transactions.BaseTransaction2).
 */
interface SolanaTransactionEntry {
    fun getSenderAddress(): String
    fun getRecipientAddress(): String
    fun getAssetIdentifier(): String
    fun getBlockchainName(): String
    fun getCoinSymbol(): String
    fun getAmountDecimal(): BigDecimal
    fun getConfirmationCount(): BigInteger
    fun getDarkIconLink(): String
    fun getFeeFiatValue(): BigDecimal
    fun getFeeDisplay(): String
    fun getTransactionHash(): String
    fun getLightIconLink(): String
    fun getFiatCurrencyName(): String
    fun getFiatSymbolText(): String
    fun getFiatAmount(): BigDecimal
    fun getTransactionType(): TransactionType
    fun getWalletIdentifier(): String
}
