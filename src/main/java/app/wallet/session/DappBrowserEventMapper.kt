/*
 * Turns dapp browser events into the session events the request dialogs consume, filling the
 * WalletConnect-style request model from the dapp's metadata. Both builders share the same peer
 * metadata and recipient extraction; they differ in where the chain id, topic and source come
 * from.
 */
package app.wallet.session

import app.asset4.Asset
import app.transaction3.EvmWallet
import org.json.JSONArray
import org.json.JSONObject

object DappBrowserEventMapper {

    /**
     * Only a lowercase 0x prefix selects base 16: "0x1a" gives 26 and "26" gives 26; anything
     * unparseable throws NumberFormatException.
     */
    fun hexToLong(hexString: String): Long {
        return if (hexString.startsWith("0x")) {
            // Remove "0x" prefix and parse as a base-16 (hexadecimal) number
            val hexValue = hexString.removePrefix("0x")
            hexValue.toLong(16) // Convert hex to Long
        } else {
            // If no "0x" prefix, assume it's already a decimal number
            hexString.toLong()
        }
    }

    /**
     * Expects params to be a JSON array and reads the field from its first object; a non-array, an
     * empty array or a non-object first element is caught and yields null, as does a missing
     * field.
     */
    fun extractJsonField(jsonString: String, fieldName: String): String? {
        return try {
            val jsonArray = JSONArray(jsonString)
            val jsonObject: JSONObject = jsonArray.getJSONObject(0)
            jsonObject.optString(fieldName, null) // Extract the specified field
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The topic comes from the event id, which must also parse as a decimal Long for requestId or
     * this throws; icons list the dark image first, with empty strings for missing images.
     */
    fun toEnableChainSessionRequest(
        event: DappBrowserEvent,
        asset: Asset,
        chainId: Long
    ): SessionEvent.EnableChainSessionRequest {
        val request = SessionRequestModel(
            // In CAIP-2 form, as the request dialog (WcRequestPm) reads it, e.g. chain 1 becomes "eip155:1".
            chainId = String.format("eip155:%s", chainId),
            topic = event.id,
            request = event.request,
            peerMetadata = PeerMetadata(
                name = event.dappItem.name,
                description = event.dappItem.description,
                url = event.dappItem.url,
                icons = listOf(
                    event.dappItem.images?.darkImage ?: "",
                    event.dappItem.images?.lightImage ?: ""
                ),
            ),
            requestId = event.id.toLong(),
            recipient = extractJsonField(
                event.request.params, "to"
            )
        )
        return SessionEvent.EnableChainSessionRequest(
            EnableChainSessionRequestData(
                wcRequest = request, asset = asset, dapp = event.dappItem, source = RequestSource.Dapp_Browser
            )
        )
    }

    /**
     * Unlike the chain-enabling form, the chain id comes from the wallet, the topic is empty and
     * the source is copied from the event.
     */
    fun toSessionRequestEvent(
        wallet: EvmWallet,
        event: DappBrowserEvent,
    ): SessionEvent.SessionRequest {
        val request = SessionRequestModel(
            chainId = String.format("eip155:%s", wallet.chainId),
            topic = "",
            request = event.request,
            peerMetadata = PeerMetadata(
                name = event.dappItem.name,
                description = event.dappItem.description,
                url = event.dappItem.url,
                icons = listOf(
                    event.dappItem.images?.darkImage ?: "",
                    event.dappItem.images?.lightImage ?: ""
                ),
            ),
            requestId = event.id.toLong(),
            recipient = extractJsonField(
                event.request.params, "to"
            )
        )
        return SessionEvent.SessionRequest(
            requestData = DappRequestData(
                wallet = wallet,
                wcRequest = request,
                source = event.source
            )
        )
    }


}
