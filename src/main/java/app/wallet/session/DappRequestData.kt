/*
 * Pairs a session request model with its wallet and request source.
 */
package app.wallet.session

import app.wallet10.Wallet

data class DappRequestData(
    val wallet : Wallet,
    val wcRequest: SessionRequestModel,
    val source: RequestSource
)
