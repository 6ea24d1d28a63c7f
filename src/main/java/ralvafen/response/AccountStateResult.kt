/*
 * Holds a kotlinx.serialization model of an account state result whose JSON keys come from the
 * property-level SerialName values. Every field is nullable, so explicit nulls decode. The balance
 * is kept as a String rather than a number.
 */
package ralvafen.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName only sets the descriptor's name and does not affect the JSON keys.
 */
@Serializable
@SerialName("io.noone.android.currency.ton.data.remote.lite_server.response.Result")
data class AccountStateResult(
    @SerialName("address") val address: AccountAddress?,
    @SerialName("balance") val balance: String?,
    @SerialName("last_transaction_id") val lastTransactionId: LastTransactionId?,
    @SerialName("block_id") val blockId: BlockIdExt?,
    @SerialName("sync_utime") val syncUtime: Long?,
    @SerialName("account_state") val accountState: AccountState?,
    @SerialName("revision") val revision: Int?,
) {
    // Uses the wire field names rather than the property names.
    override fun toString(): String =
        "Result(address=$address, balance=$balance, last_transaction_id=$lastTransactionId, block_id=$blockId" +
            ", sync_utime=$syncUtime, account_state=$accountState, revision=$revision)"
}
