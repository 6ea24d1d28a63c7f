package com.valtatix.android.internal.utils

import com.valtatix.android.internal.common.model.Expiry

/** The SDK's checks of CAIP-2 names (a namespace "eip155", a chain id "eip155:1") and of expiries. */
object CoreValidator {
    private val namespaceRegex = Regex("^[-a-z0-9]{3,8}$")
    private val referenceRegex = Regex("^[-_a-zA-Z0-9]{1,32}$")

    /** A namespace: 3 to 8 lower-case letters, digits or dashes. */
    fun isNamespaceRegexCompliant(key: String): Boolean = namespaceRegex.matches(key)

    /** A chain id: a namespace, a colon and a reference of 1 to 32 letters, digits, dashes or underscores. */
    fun isChainIdCAIP2Compliant(chainId: String): Boolean {
        val parts = chainId.split(":")
        return parts.size == 2 && namespaceRegex.matches(parts[0]) && referenceRegex.matches(parts[1])
    }

    /** Whether [expiry] has come: an expiry equal to the current second already counts. */
    fun isExpired(expiry: Expiry): Boolean = expiry.seconds <= System.currentTimeMillis() / 1000
}
