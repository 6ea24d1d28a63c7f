/*
 * Holds one TON transaction as Gson fills it from the JSON keys, exposing hash, now, fees,
 * messages and the masterchain block number for reading while every field takes part in value
 * equality.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

class TonTransaction {

    /**
     * Private fields without accessors are still set by Gson through reflection; only equals,
     * hashCode and toString read them.
     */
    @SerializedName("account")
    private var account: String? = null

    @SerializedName("hash")
    var hash: String? = null
        private set

    /**
     * lt and prevTransLt stay strings, so they compare textually and are never parsed into numbers
     * here.
     */
    @SerializedName("lt")
    private var lt: String? = null

    /**
     * Null when the JSON lacks the key; the private setter leaves Gson as the only writer outside
     * the class.
     */
    @SerializedName("now")
    var now: Long? = null
        private set

    @SerializedName("orig_status")
    private var origStatus: String? = null

    @SerializedName("end_status")
    private var endStatus: String? = null

    /**
     * Fees stay as the raw string from the response; no parsing happens in this class.
     */
    @SerializedName("total_fees")
    var totalFees: String? = null
        private set

    @SerializedName("prev_trans_hash")
    private var prevTransHash: String? = null

    @SerializedName("prev_trans_lt")
    private var prevTransLt: String? = null

    @SerializedName("description")
    private var description: Description? = null

    @SerializedName("block_ref")
    private var blockRef: BlockRef? = null

    @SerializedName("in_msg")
    var inMsg: InMessage? = null
        private set

    /**
     * Outgoing messages reuse the InMessage type; a missing key leaves null, not an empty list.
     */
    @SerializedName("out_msgs")
    var outMsgs: List<InMessage>? = null
        private set

    @SerializedName("account_state_before")
    private var accountStateBefore: AccountState? = null

    @SerializedName("account_state_after")
    private var accountStateAfter: AccountState? = null

    @SerializedName("mc_block_seqno")
    var mcBlockSeqno: Int? = null
        private set

    /**
     * Compares all sixteen fields; nested Description, BlockRef, InMessage and AccountState values
     * rely on their own equals, so identity-only equality there would make two separate parses
     * unequal when those fields are set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TonTransaction) return false
        if (account != other.account) return false
        if (hash != other.hash) return false
        if (lt != other.lt) return false
        if (now != other.now) return false
        if (origStatus != other.origStatus) return false
        if (endStatus != other.endStatus) return false
        if (totalFees != other.totalFees) return false
        if (prevTransHash != other.prevTransHash) return false
        if (prevTransLt != other.prevTransLt) return false
        if (description != other.description) return false
        if (blockRef != other.blockRef) return false
        if (inMsg != other.inMsg) return false
        if (outMsgs != other.outMsgs) return false
        if (accountStateBefore != other.accountStateBefore) return false
        if (accountStateAfter != other.accountStateAfter) return false
        if (mcBlockSeqno != other.mcBlockSeqno) return false

        return true
    }

    /**
     * Folds the same sixteen fields as equals, starting from 0 and multiplying by 31 per step with
     * null counted as 0, so equal transactions hash alike and an all-null one hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (account?.hashCode() ?: 0)
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + (lt?.hashCode() ?: 0)
        result = 31 * result + (now?.hashCode() ?: 0)
        result = 31 * result + (origStatus?.hashCode() ?: 0)
        result = 31 * result + (endStatus?.hashCode() ?: 0)
        result = 31 * result + (totalFees?.hashCode() ?: 0)
        result = 31 * result + (prevTransHash?.hashCode() ?: 0)
        result = 31 * result + (prevTransLt?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (blockRef?.hashCode() ?: 0)
        result = 31 * result + (inMsg?.hashCode() ?: 0)
        result = 31 * result + (outMsgs?.hashCode() ?: 0)
        result = 31 * result + (accountStateBefore?.hashCode() ?: 0)
        result = 31 * result + (accountStateAfter?.hashCode() ?: 0)
        result = 31 * result + (mcBlockSeqno?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the output Transaction rather than the class name and prints every field, nested
     * objects through their own toString.
     */
    override fun toString(): String {
        return "Transaction(account=$account, hash=$hash, lt=$lt, " +
                "now=$now, origStatus=$origStatus, endStatus=$endStatus, " +
                "totalFees=$totalFees, prevTransHash=$prevTransHash, " +
                "prevTransLt=$prevTransLt, description=$description, " +
                "blockRef=$blockRef, inMsg=$inMsg, outMsgs=$outMsgs, " +
                "accountStateBefore=$accountStateBefore, " +
                "accountStateAfter=$accountStateAfter, " +
                "mcBlockSeqno=$mcBlockSeqno)"
    }
}
