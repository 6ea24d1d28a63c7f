package com.valtatix.android.internal.common.signing.eip191

/** EIP191Signer under the name this package's importers use (com.reown.android.internal.common.signing.eip191.EIP191Signer). */
typealias EIP191Signer = com.reown.android.internal.common.signing.eip191.EIP191Signer
