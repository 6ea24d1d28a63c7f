/*
 * Estimates the energy a transfer call against recipient would cost by simulating
 * transfer(address, 1) from the wallet's own address through the proxy's constant-contract call.
 * It returns the energy used plus any penalty, and nothing is broadcast.
 */
package tron.data

import app.api.ApiException
import bits.HexCodec
import addresses.TronAddress
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Hash
import java.math.BigInteger
import kotlin.random.Random
import tron.request.TriggerSmartContractRequest

suspend fun estimateEnergyLimit(gateway: TronDataGateway, recipient: String): BigInteger {
    val parent = gateway.getEcKey()
    // A randomly derived child address is the target of the simulated transfer
    val childAddress = parent.deriveChild(Random.nextInt(256), false).uncompressedPublicKey()
    val ownerAddress = TronAddress(parent.uncompressedPublicKey())
    // The ABI address is the last 20 bytes of the Keccak-256 hash of the child's uncompressed
    // public key, taken without its leading prefix byte.
    val callData = FunctionEncoder.encode(Function("transfer", listOf(Address(HexCodec.encode(Hash.sha3(childAddress.copyOfRange(1, childAddress.size)).copyOfRange(12, 32))), Uint256(BigInteger.ONE)), emptyList()))
    // Drop the 4-byte function selector
    val parameter = callData.removePrefix("0x").substring(8)
    val request = TriggerSmartContractRequest(ownerAddress.toString(), recipient, parameter)
    val response = gateway.proxyApi.triggerConstantContract(request)
    // A missing energyUsed fails the estimate, but a missing penalty counts as zero, so 14000 used
    // with no penalty returns 14000.
    val used = response.energyUsed ?: throw ApiException("TriggerSmartContract")
    val penalty = response.energyPenalty ?: BigInteger.ZERO
    return used.add(penalty)
}
