/*
 * Builds the wallet list screen in code, with no layout file: a SwipeRefreshLayout wraps a
 * RecyclerView with a vertical linear layout manager, and a RefreshBinding over that layout is
 * kept while the view exists.
 */
package app.wallet.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshBinding

/** The wallets' list under a pull-to-refresh layout; app.asset.ActionHandler kind 2 ends its refresh. */
class WalletListFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so callers must handle null.
     */
    var binding: RefreshBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val refresh = SwipeRefreshLayout(requireContext())
        refresh.addView(RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) })
        binding = RefreshBinding(refresh)
        return refresh
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means it does not keep the destroyed view alive.
        binding = null
    }
}
