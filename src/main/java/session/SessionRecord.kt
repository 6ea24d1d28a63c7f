package session

import com.valtatix.android.internal.common.model.AppMetaData
import com.valtatix.android.internal.common.model.Expiry
import ttl.Topic

/** A session as the SDK stores it: its topic, when it lapses, whether the peer acknowledged it, and both sides' metadata. */
data class SessionRecord(
    @JvmField val topic: Topic,
    @JvmField val expiryDate: Expiry,
    @JvmField val isAcknowledged: Boolean,
    @JvmField val selfAppMetaData: AppMetaData?,
    @JvmField val peerAppMetaData: AppMetaData?,
) {
    companion object {
        private const val KEEP_SELF = 1 shl 6
        private const val KEEP_PEER = 1 shl 8

        /**
         * [session] with new metadata. The bits of [keep] name the fields in the SDK's session order (bit 6 the
         * self metadata, bit 8 the peer's); a set bit keeps the session's own value.
         */
        @JvmStatic
        fun copy(session: SessionRecord, selfAppMetaData: AppMetaData?, peerAppMetaData: AppMetaData?, keep: Int): SessionRecord =
            session.copy(
                selfAppMetaData = if (keep and KEEP_SELF != 0) session.selfAppMetaData else selfAppMetaData,
                peerAppMetaData = if (keep and KEEP_PEER != 0) session.peerAppMetaData else peerAppMetaData,
            )
    }
}
