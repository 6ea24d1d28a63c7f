/*
 * Converts SignParams.UpdateNamespacesParams to and from a JSON object whose only key,
 * "namespaces", holds a map from string keys to Namespace.Session values. Reading skips unknown
 * keys and throws if "namespaces" is null or absent, and writing emits that single key.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.reown.walletkit.client.Wallet.Model.Namespace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SignParams_UpdateNamespacesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignParams.UpdateNamespacesParams>() {

    private val nameOptions = JsonReader.Options.of("namespaces")
    /**
     * The map type is built with its key and value type arguments so that Moshi decodes each value
     * as a Namespace.Session rather than as an untyped JSON value.
     */
    private val namespacesAdapter = moshi.adapter<Map<String, Namespace.Session>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Namespace.Session::class.java),
        emptySet(),
        "namespaces"
    )

    override fun fromJson(reader: JsonReader): SignParams.UpdateNamespacesParams {
        var namespaces: Map<String, Namespace.Session>? = null

        reader.beginObject()
        var index: Int

        while (reader.hasNext()) {
            index = reader.selectName(nameOptions)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The elvis throw rejects an explicit JSON null at once; a repeated "namespaces"
                // key replaces the earlier map.
                0 -> namespaces = namespacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespaces", "namespaces", reader)
            }
        }

        reader.endObject()

        // Its result is discarded; it throws when the key never appeared and smart-casts
        // namespaces to non-null for the constructor call.
        namespaces ?: throw Util.missingProperty("namespaces", "namespaces", reader)

        return SignParams.UpdateNamespacesParams(namespaces)
    }

    override fun toJson(writer: JsonWriter, value: SignParams.UpdateNamespacesParams?) {
        // Null input is an error rather than JSON null, matching the nullSafe() contract.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("namespaces")
        namespacesAdapter.toJson(writer, value.namespaces)

        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(SignParams.UpdateNamespacesParams)")
    }
}
