/*
 * Models each relay JSON-RPC method as its own sealed family: a Request with a method name and
 * Params, and a Result that is either an Acknowledgement or a JsonRpcError. A caller building a
 * Request supplies only params, because the id comes from newId and the version defaults to "2.0".
 * Topic, Ttl and SubscriptionId values inside params carry adapter qualifiers, so they appear in
 * JSON as bare strings or numbers rather than nested objects. Subscription runs the other way: the
 * relay pushes its Request, and its Result is the client's answer.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.adapters.TtlAdapter
import ttl.SubscriptionId
import ttl.Topic
import ttl.Ttl

/**
 * The relay's JSON-RPC messages: publish, subscribe, unsubscribe, the relay's subscription pushes, and their results.
 * Each class is read and written by the generated `RelayDTO_*JsonAdapter` beside it (Moshi finds it by name).
 */
sealed class RelayDTO {
    /**
     * Under JSON-RPC an answer repeats the id of the request it answers, which is how a Result is
     * matched to the Request that caused it.
     */
    abstract val id: Long
    abstract val jsonrpc: String

    sealed class Publish : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            override val id: Long = newId(),
            override val jsonrpc: String = JSONRPC,
            val method: String = "irn_publish",
            val params: Params,
        ) : Publish() {
            /**
             * The topic is written as its plain string and the ttl as a number of seconds, through
             * TopicAdapter and TtlAdapter.
             */
            @JsonClass(generateAdapter = true)
            data class Params(
                @TopicAdapter.Qualifier val topic: Topic,
                val message: String,
                @TtlAdapter.Qualifier val ttl: Ttl,
                val tag: Int,
                val prompt: Boolean? = null,
            )
        }

        /**
         * The answer to a publish is either an acknowledgement with a boolean result or an error
         * object, and both carry the request's id.
         */
        sealed class Result : Publish() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(
                override val id: Long,
                override val jsonrpc: String = JSONRPC,
                val result: Boolean,
            ) : Result()

            @JsonClass(generateAdapter = true)
            data class JsonRpcError(
                override val jsonrpc: String = JSONRPC,
                val error: Error,
                override val id: Long,
            ) : Result()
        }
    }

    sealed class Subscribe : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            override val id: Long = newId(),
            override val jsonrpc: String = JSONRPC,
            val method: String = "irn_subscribe",
            val params: Params,
        ) : Subscribe() {
            @JsonClass(generateAdapter = true)
            data class Params(@TopicAdapter.Qualifier val topic: Topic)
        }

        /**
         * A subscribe is acknowledged with the relay's subscription id, read from a plain string
         * into a SubscriptionId; Unsubscribe.Params later sends that same id back.
         */
        sealed class Result : Subscribe() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(
                override val id: Long,
                override val jsonrpc: String = JSONRPC,
                @SubscriptionIdAdapter.Qualifier val result: SubscriptionId,
            ) : Result()

            @JsonClass(generateAdapter = true)
            data class JsonRpcError(
                override val jsonrpc: String = JSONRPC,
                val error: Error,
                override val id: Long,
            ) : Result()
        }
    }

    /**
     * Only the answers of a batch subscribe are modelled here, and their subscription ids stay raw
     * strings rather than SubscriptionId values.
     */
    sealed class BatchSubscribe : RelayDTO() {
        sealed class Result : BatchSubscribe() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(
                override val id: Long,
                override val jsonrpc: String = JSONRPC,
                val result: List<String>,
            ) : Result()

            @JsonClass(generateAdapter = true)
            data class JsonRpcError(
                override val jsonrpc: String = JSONRPC,
                val error: Error,
                override val id: Long,
            ) : Result()
        }
    }

    /** A message the relay pushes for a subscribed topic. */
    sealed class Subscription : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            override val id: Long = newId(),
            override val jsonrpc: String = JSONRPC,
            val method: String = "irn_subscription",
            val params: Params,
        ) : Subscription() {
            @JsonClass(generateAdapter = true)
            data class Params(
                @Json(name = "id") @SubscriptionIdAdapter.Qualifier val subscriptionId: SubscriptionId,
                @Json(name = "data") val subscriptionData: SubscriptionData,
            ) {
                /**
                 * The message is the published payload as a string, the same form Publish.Params
                 * sends; attestation may be absent and defaults to null.
                 */
                @JsonClass(generateAdapter = true)
                data class SubscriptionData(
                    @TopicAdapter.Qualifier val topic: Topic,
                    val message: String,
                    val publishedAt: Long,
                    val attestation: String? = null,
                    val tag: Int,
                )
            }
        }

        /**
         * The client's reply to a push, carrying the push's own id.
         */
        sealed class Result : Subscription() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(
                override val id: Long,
                override val jsonrpc: String = JSONRPC,
                val result: Boolean,
            ) : Result()

            @JsonClass(generateAdapter = true)
            data class JsonRpcError(
                override val jsonrpc: String = JSONRPC,
                val error: Error,
                override val id: Long,
            ) : Result()
        }
    }

    sealed class Unsubscribe : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            override val id: Long = newId(),
            override val jsonrpc: String = JSONRPC,
            val method: String = "irn_unsubscribe",
            val params: Params,
        ) : Unsubscribe() {
            /**
             * Both the topic and the subscription id from the Subscribe acknowledgement go out;
             * the id is written under the wire key "id".
             */
            @JsonClass(generateAdapter = true)
            data class Params(
                @TopicAdapter.Qualifier val topic: Topic,
                @Json(name = "id") @SubscriptionIdAdapter.Qualifier val subscriptionId: SubscriptionId,
            )
        }

        sealed class Result : Unsubscribe() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(
                override val id: Long,
                override val jsonrpc: String = JSONRPC,
                val result: Boolean,
            ) : Result()
        }
    }

    /** The error object of a JSON-RPC error answer. */
    @JsonClass(generateAdapter = true)
    data class Error(val code: Long, val message: String)

    /**
     * For example, at 1,234 ms since the epoch newId gives 1,234,000 plus a random 0 to 999. Ids
     * from different milliseconds can therefore never be equal, while two made in the same
     * millisecond match one time in a thousand.
     */
    companion object {
        const val JSONRPC = "2.0"

        /** A request id: the time in milliseconds with three random digits, unique within a session. */
        fun newId(): Long = System.currentTimeMillis() * 1000 + (0 until 1000).random()
    }
}
