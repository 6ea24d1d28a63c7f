// Stand-in for the Reown android-core SDK (not served): the signature types of a CACAO (the header a signature is
// sent under).
package com.reown.android.cacao.signature

enum class SignatureType(val header: String) {
    EIP191("eip191"),
    EIP1271("eip1271"),
}
