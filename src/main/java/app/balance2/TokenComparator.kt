package app.balance2

import app.ada.CardanoToken
import app.ada.UtxoWithKeys

/** Orders unspent outputs by how much of [token] they hold, most first, so that a token send spends the fewest. */
class TokenComparator(private val token: CardanoToken) : Comparator<UtxoWithKeys> {
    override fun compare(first: UtxoWithKeys, second: UtxoWithKeys): Int = quantity(second).compareTo(quantity(first))

    private fun quantity(utxo: UtxoWithKeys) =
        TransactionService.TxUtils.findAsset(token.asset.toString(), utxo.utxo.amount)?.quantity ?: java.math.BigInteger.ZERO
}
