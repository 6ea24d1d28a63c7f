/*
 * Reads the wallet address's TRX balance, bandwidth and energy limits, frozen stakes and token
 * balances from the proxy in one request, and folds them into an AccountInfo. Missing or
 * unparseable numbers become zero, and missing tokens become an empty list.
 */
package tron.data

import java.math.BigInteger
import tron.domain.AccountInfo
import app.transactions2.TokenBalanceModel

suspend fun fetchAccountInfo(gateway: TronDataGateway): AccountInfo {
    val owner = gateway.getAddress()
    val resourceResponse = gateway.proxyApi.getAddressTokens(owner)
    fun BigInteger?.orZero(): BigInteger = this ?: BigInteger.ZERO
    val resources = resourceResponse.details
    val bandwidthTotal = resources?.bandwidthTotal?.toLong()?.toBigInteger().orZero()
    val bandwidthUsed = resources?.bandwidthUsed?.toLong()?.toBigInteger().orZero()
    val energyTotal = resources?.energyTotal?.toLong()?.toBigInteger().orZero()
    val energyUsed = resources?.energyUsed?.toLong()?.toBigInteger().orZero()
    // Only the first ENERGY entry and the first BANDWIDTH entry of frozenListV2 count, and any
    // later entries of the same type are ignored.
    val frozenEnergy =
        resources?.frozenListV2?.firstOrNull { it.type == "ENERGY" }?.amount?.toLong()?.toBigInteger().orZero()
    val frozenBandwidth =
        resources?.frozenListV2?.firstOrNull { it.type == "BANDWIDTH" }?.amount?.toLong()?.toBigInteger().orZero()
    val trxBalance = resourceResponse.balance?.toBigIntegerOrNull() ?: BigInteger.ZERO
    // Available is total minus used with no floor, so a total of 1500 with 1600 used gives -100.
    val availableBandwidth = bandwidthTotal.subtract(bandwidthUsed)
    val availableEnergy = energyTotal.subtract(energyUsed)
    // Entries lacking an id, balance or type, or whose balance isn't an integer string, are
    // dropped, and after that only TRC20 tokens are kept.
    val tokens = (resourceResponse.tokens?.let { entries ->
        entries
            .filter { e -> e.id != null && e.balance != null }
            .mapNotNull { e ->
                val id = e.id ?: return@mapNotNull null
                val bal = e.balance ?: return@mapNotNull null
                val qbal = bal.toBigIntegerOrNull() ?: return@mapNotNull null
                val type = e.type ?: return@mapNotNull null
                TokenBalanceModel(id, qbal, type)
            }
    } ?: emptyList()).filter { it.tokenType == "TRC20" }
    return AccountInfo(
        balance = trxBalance,
        energyTotal = energyTotal,
        energyAvailable = availableEnergy,
        bandwidthTotal = bandwidthTotal,
        bandwidthAvailable = availableBandwidth,
        frozenEnergy = frozenEnergy,
        frozenBandwidth = frozenBandwidth,
        tokens = tokens
    )
}
