/*
 * Vertical list layout that blocks vertical scrolling while the asset fragment reports loading as
 * cancelled.
 */
package io.noone.androidwallet.ui.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import app.asset2.AssetFragment

class AssetLayoutManager(val state: AssetFragment) :
    LinearLayoutManager(state.requireContext()) {
    override fun canScrollVertically(): Boolean {
        return !state.isLoadingCanceled
    }
}
