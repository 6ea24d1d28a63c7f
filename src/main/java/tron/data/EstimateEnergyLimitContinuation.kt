package tron.data

import app.api.ApiException
import bits.HexCodec
import bytes.ByteArrays
import codec.ByteEncoding
import contract.TransferFunction
import app.crypto3.LazyBytesWrapper
import blockexplorer.ChildNumber
import java.math.BigInteger
import kotlin.random.Random
import tron.request.TriggerSmartContractRequest

/**
 * Dry-runs a transfer of 1 unit to a random child address through a constant contract call. The
 * result is energyUsed plus energyPenalty, with a missing penalty counted as 0. For example, 13000
 * used plus 500 penalty returns 13500.
 */
suspend fun estimateEnergyLimit(gateway: TronDataGateway, recipient: String): BigInteger {
    val parent = gateway.getMasterKey()
    // A randomly derived child address is the target of the simulated transfer
    val childAddress = LazyBytesWrapper(
        parent.derive(ChildNumber(Random.nextInt(256))).key.getPoint().getEncoded(false)
    )
    val ownerAddress = LazyBytesWrapper(parent.key.getPoint().getEncoded(false))
    val callData = TransferFunction.encode(HexCodec.encode(childAddress.lazyHash.value), BigInteger.ONE)
    // Drop the 4-byte function selector
    val parameter = ByteEncoding.toHexString(ByteArrays.copyRange(4, callData.getData(), callData.getData().size))
    val request = TriggerSmartContractRequest(ownerAddress.toString(), recipient, parameter)
    val response = gateway.proxyApi.triggerConstantContract(request)
    // A missing energyUsed fails the estimate instead of defaulting to zero.
    val used = response.energyUsed ?: throw ApiException(null, "TriggerSmartContract", null)
    val penalty = response.energyPenalty ?: BigInteger.ZERO
    return used.add(penalty)
}
