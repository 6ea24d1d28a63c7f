// Stand-in for the dapp-connection SDK's clock helper.
package com.valtatix.android.internal.utils

object Time {
    fun getCurrentTimeInSeconds(): Long = System.currentTimeMillis() / 1000
}
