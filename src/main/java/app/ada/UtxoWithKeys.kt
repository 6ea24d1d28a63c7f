/*
 * Holds a Utxo together with the CardanoExtendedKey carried for its payment.
 */
package app.ada

import cardano.CardanoExtendedKey

data class UtxoWithKeys(
    val paymentKey: CardanoExtendedKey,
    val utxo: Utxo,
)
