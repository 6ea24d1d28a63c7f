/*
 * Checks a payment address and amount, turns the address into the payload its locking script
 * needs, and serializes the output. The constructor checks the address against the network
 * parameters and picks the ScriptType from it. It stores scriptPubKey, which is the decoded base58
 * payload without its version byte, or the bech32 witness program. serialize hands that payload to
 * the ScriptPubKeyProducer to build the full script, then writes the amount, the script length and
 * the script in that order.
 */
package tx

import app.ltc.address.Bech32Address
import bits.AddressCodec
import app.cardano.DispatchingFunction
import java.util.regex.Pattern
import app.wallet.litecoin.SwitchingFunction
import app.network.NetworkParams
import app.cylevan.WalletActionHandler

class TransactionOutput(
    val amount: Long,
    val destination: String,
    dataGateway: RippleDataGateway,
    val scriptPubKeyProducer: ScriptPubKeyProducer,
    networkParameters: NetworkParams
) {
    val scriptPubKey: ByteArray
    val scriptType: ScriptType

    init {
        require(!destination.isBlank()) { "Address must not be null or empty" }

        // Passes when the destination starts with the network name (case-sensitive), or when its
        // first decoded byte equals the pubkey or address version. Decoding is only reached when
        // the prefix check fails.
        require(
                (networkParameters.getNetworkName()
                    ?.let { destination.startsWith(it, false) } == true) ||
                        AddressCodec.decode(destination)[0] == networkParameters.getPubKeyVersion()
                    .toByte() ||
                        AddressCodec.decode(destination)[0] == networkParameters.getAddressVersion().toByte()
            ) { "Only addresses starting with 1 (P2PKH), bc1 (P2WPKH) or 3 (P2SH) supported." }
        require(amount > 0) { "Amount of satoshi must be a positive coinValue" }

        scriptType = ScriptType.fromAddress(networkParameters, destination)
        when (scriptType) {
            ScriptType.P2PKH, ScriptType.P2SH -> {
                val regex = "[123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz]+"
                require(Pattern.compile(regex).matcher(destination).matches()) { "Address must contain only base58 characters" }

                // Skip the version byte of the decoded address
                scriptPubKey =
                    AddressCodec.decode(destination).drop(1).toByteArray()
            }
            ScriptType.P2WPKH -> {
                scriptPubKey = Bech32Address.Parser.parse(networkParameters, destination).program
            }
            else -> throw IllegalArgumentException("Only addresses starting with 1 (P2PKH), bc1 (P2WPKH) or 3 (P2SH) supported.")
        }
    }

    // Amount, script length, then the script itself
    fun serialize(): ByteArray {
        // The stored scriptPubKey is only a payload; the full locking script is built here on each
        // call.
        val script =
            scriptPubKeyProducer.buildScript(scriptPubKey, scriptType)
        val output = DispatchingFunction(ByteArray(0))
        output.writeBytes((WalletActionHandler(amount).value as ByteArray).copyOf())
        output.writeBytes((SwitchingFunction(script.size.toLong()).value as ByteArray).copyOf())
        output.writeBytes(script.copyOf())
        return output.toByteArray2()
    }

    override fun toString(): String {
        return "$destination $amount"
    }

    /** The amount in base units, as bitcoin.decode.BuildDecodedTransaction sums it. */
    val value: Long get() = amount

    /** The address paid. */
    val address: String get() = destination
}
