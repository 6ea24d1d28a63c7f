/*
 * Opens the coin picker sheet from the send fragment when called with an asset id, passing the
 * send-screen caller ordinal, the preselected id and a localized title as arguments.
 */
package app.exchange4

import io.noone.androidwallet.R
import android.os.Bundle
import brarenia.BrareNiaScreen

class BrareNiaFunction(
    private val sendfragment: SendFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val brareNiaScreen = BrareNiaScreen()
        val bundle = Bundle()
        bundle.putInt("caller", BrareNiaScreen.Caller.SEND_SCREEN.ordinal)
        bundle.putString("selectedAssetId", p1)
        bundle.putString("title", sendfragment.requireContext().getString(R.string.select_coin))
        brareNiaScreen.arguments = bundle
        brareNiaScreen.show(sendfragment.childFragmentManager, "BrareNiaScreen")
    }

}
