package com.valtatix.android.internal.common.model

/** What a peer tells about itself, as the SDK keeps it: name, description, site, icons and its link back. */
data class AppMetaData(
    val name: String,
    val description: String,
    val url: String,
    val icons: List<String>,
    val redirect: String? = null,
)
