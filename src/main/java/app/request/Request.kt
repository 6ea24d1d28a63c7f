package app.request

import com.valtatix.android.internal.common.model.Expiry
import com.valtatix.android.internal.common.model.TransportType
import ttl.Topic

/**
 * Generic over the payload type; chainId, expiry and transportType may be null when the request
 * does not carry them.
 */
data class Request <T>(
    val id: Long,
    val topic: Topic,
    val method: String,
    val chainId: String?,
    val params: T,
    val expiry: Expiry?,
    val transportType: TransportType?
)
