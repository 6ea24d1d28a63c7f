// Stand-in for the Reown android-core SDK (not served): a CACAO signature, its type header [Signature.t], the
// signature [Signature.s] and an optional message [Signature.m].
package com.reown.android.internal.common.signing.cacao

object Cacao {
    data class Signature(val t: String, val s: String, val m: String? = null)
}
