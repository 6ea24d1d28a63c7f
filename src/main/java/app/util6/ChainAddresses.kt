package app.util6

import derivation.SyncDependencies
import hdwallet.Chain

/**
 * The Bitcoin Cash address ("bitcoincash:q...", P2PKH) of the key at [index] of [chain]: what the first commit's
 * ExtendedKey.decodeParam (app/util6/CommonUtilsKt.kt, out of the build) gives, in the static call form
 * app.bitcoincash.gateway.FetchTransactionCoroutine derives the wallet's addresses by.
 */
fun decodeParam(chain: Chain, index: Int): String = SyncDependencies.deriveAddress(chain, index)
