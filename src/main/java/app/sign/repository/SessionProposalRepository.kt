package app.sign.repository

import com.valtatix.android.internal.common.model.AppMetaData
import com.valtatix.android.internal.common.model.Expiry
import ttl.Topic

/** The SDK's store of the session proposals not yet answered. */
interface SessionProposalRepository {
    fun fetchProposals(): List<ProposalRecord>
}

/** A stored proposal: the pairing it came on, its proposer's key and metadata, and when it lapses (null: never). */
data class ProposalRecord(
    val pairingTopic: Topic,
    val proposerPublicKey: String,
    val proposerMetaData: AppMetaData?,
    val expiry: Expiry?,
)
