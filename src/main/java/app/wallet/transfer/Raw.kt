package app.wallet.transfer

import At.a_2
import Gt.c_2
import yt.X_2

/**
 * stateInit may be null; body is always required.
 */
data class Raw(
    val body: a_2,
    val stateInit: c_2<X_2>?,
)
