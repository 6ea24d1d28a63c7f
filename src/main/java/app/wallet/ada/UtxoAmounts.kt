package app.wallet.ada

import app.ada.AdaAddress
import app.ada.Utxo
import java.math.BigInteger

// Sums of one unit over the amounts of Cardano outputs, as the sync steps read them (TokenQueryMapper,
// TransactionBuilder, WalletSyncFunction): zero when no amount is of that unit.

@JvmName("sumOfUtxoAssetQuantityMatching")
fun List<Utxo.UtxoAmount>.sumOfAssetQuantityMatching(unit: String): BigInteger =
    filter { it.unit == unit }.fold(BigInteger.ZERO) { total, amount -> total + amount.quantity }

fun List<AdaAddress.Transaction.Amount>.sumOfAssetQuantityMatching(unit: String): BigInteger =
    filter { it.unit == unit }.fold(BigInteger.ZERO) { total, amount -> total + amount.quantity }

fun List<AdaAddress.Transaction.Amount>.sumOfLovelaceQuantity(): BigInteger = sumOfAssetQuantityMatching("lovelace")

/** The lovelace an unspent output holds (the wallet's balance is their sum). */
fun Utxo.sumOfLovelaceQuantity(): BigInteger = amount.sumOfAssetQuantityMatching("lovelace")

/** The units other than lovelace that these outputs hold, each once: the assets whose metadata the sync looks up. */
fun Set<Utxo>.getNFTs(): List<String> = flatMap { it.amount }.map { it.unit }.filter { it != "lovelace" }.distinct()
