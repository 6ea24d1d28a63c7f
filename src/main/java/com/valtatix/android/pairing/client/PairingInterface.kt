package com.valtatix.android.pairing.client

import com.reown.android.Core

/** The SDK's pairing client: the pairings it holds with dapps. */
interface PairingInterface {
    fun getPairings(): List<Core.Model.Pairing>
}
