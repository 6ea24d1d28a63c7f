/*
 * Holds a named session event with an untyped data value, mapped to JSON keys name and data.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class SessionEventVO(
    @Json(name = "name")
    val name: String,
    @Json(name = "data")
    val data: Any
)
