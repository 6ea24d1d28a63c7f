package app.util6

import hdwallet.Chain

/**
 * The Bitcoin Cash address ("bitcoincash:q...", P2PKH) of the key at [index] of [chain]: the first commit's
 * ExtendedKey.decodeParam (CommonUtilsKt.kt), in the static call form app.bitcoincash.gateway.FetchTransactionCoroutine
 * derives the wallet's addresses by.
 */
fun decodeParam(chain: Chain, index: Int): String = chain.decodeParam(index)
