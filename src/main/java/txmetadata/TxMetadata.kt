package txmetadata

import com.google.gson.annotations.SerializedName

/**
 * The "metaData" part of a transaction record sent to the backend: why the transaction was made
 * ([type]); the subclasses add what the kind needs.
 */
open class TxMetadata(@SerializedName("type") val type: String?)

/** A transaction that pays an exchange order. */
class ExchangeTxMetadata(
    type: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("orderId") val orderId: String?,
) : TxMetadata(type)

/** A transaction made for a provider (e.g. a purchase). */
class ProviderTxMetadata(
    type: String?,
    @SerializedName("provider") val provider: String?,
) : TxMetadata(type)

/** A plain send; [replaceHash] names the transaction it replaces (fee bump), if any. */
class SendTxMetadata(
    type: String?,
    @SerializedName("replaceHash") val replaceHash: String?,
) : TxMetadata(type)
