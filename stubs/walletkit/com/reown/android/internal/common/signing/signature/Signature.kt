// Stand-in for the Reown android-core SDK (not served): a signature as the hex text a CACAO carries (r, s, v).
package com.reown.android.internal.common.signing.signature

import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

fun Sign.SignatureData.toCacaoSignature(): String = Numeric.toHexString(r + s + v)
