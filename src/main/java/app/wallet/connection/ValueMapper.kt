package app.wallet.connection

import app.ui2.LoadState
import com.google.firebase.messaging.y_2
import events.MessagingEvent

import io.reactivex.rxjava3.core.Single
import common.Optional
import transport.Transformer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal

/**
 * kind selects the mapping: 1 encodes a messaging event to bytes, 2 wraps a throwable as a failure
 * state, and any other value gives zero.
 */
class ValueMapper(private val kind: Int) : Transformer<Any, Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any {
        when (kind) {
            1 -> {
                val event = it as MessagingEvent
                val encoder = y_2.a
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(event, stream)
                } catch (e: IOException) {
                    // an encoding failure returns whatever was written so far
                }
                // After an IOException the bytes may be truncated, not empty.
                return stream.toByteArray()
            }
            2 -> return LoadState.Failure(it as Throwable, null)
            else -> return BigDecimal.ZERO
        }
    }

    companion object {
        @JvmStatic
        fun just(it: Any?) = Single.just(Optional(it))
    }
}
