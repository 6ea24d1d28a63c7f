package model

import kotlinx.serialization.Serializable

/**
 * A Tron account as the proxy reports it: TRX balance (sun), bandwidth/energy resources with the
 * frozen stake, and the token balances (type "TRC20" for contract tokens, id = contract address).
 */
@Serializable
data class AddressTokensResponse(
    val balance: String? = null,
    val details: Details? = null,
    val tokens: List<Token>? = null,
) {
    @Serializable
    data class Details(
        val bandwidthTotal: Long? = null,
        val bandwidthUsed: Long? = null,
        val energyTotal: Long? = null,
        val energyUsed: Long? = null,
        val frozenListV2: List<Frozen>? = null,
    )

    /** type is "ENERGY" or "BANDWIDTH", amount in sun. */
    @Serializable
    data class Frozen(val type: String? = null, val amount: Long? = null)

    @Serializable
    data class Token(val id: String? = null, val balance: String? = null, val type: String? = null)
}
