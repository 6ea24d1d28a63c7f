/*
 * Shows the dapp list from the view model's dappsState in a two-column grid and opens a browser
 * screen when an item is tapped. The state is observed from onCreateView, the adapter and spacing
 * are attached in onViewCreated, and the grid layout manager is set by a posted runnable that
 * onDestroyView cancels. applyBottomPadding only changes the list's bottom padding and needs the
 * binding to exist.
 */
package dapp.collection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BottomPaddingHost
import app.dapp.DappListAdapter
import app.dapp.DappListUiModel
import app.dapp.DappSpacingDecoration
import app.ui.factory.BaseViewModelFragment
import brinovan.DappBrowserScreen
import io.noone.android.feature.dapp_browser.R
import io.noone.android.feature.dapp_browser.dapp_collection.DappCollectionViewModel
import io.noone.android.feature.dapp_browser.databinding.ScreenDappCollectionBinding

/**
 * Fragment with dapps list
 */
class DappCollectionFragment :
        BaseViewModelFragment<DappCollectionViewModel, ScreenDappCollectionBinding>(DappCollectionViewModel::class),
        BottomPaddingHost {

    override fun layoutResId(): Int =
        R.layout.screen_dapp_collection

    override fun createBindingFactory(): (View) -> ScreenDappCollectionBinding =
        ScreenDappCollectionBinding::bind

    val adapter: DappListAdapter by lazy {
        DappListAdapter {
            // A tap sets the router to a DappBrowserScreen built from the tapped item.
            requireViewModel().router.value = DappBrowserScreen(it)
        }
    }

    private val layoutRunnable = Runnable {
        // Uses binding!!, so it relies on onDestroyView removing it before the binding is gone.
        binding!!.rvContent.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    override fun applyBottomPadding(bottomPadding: Int) {
        with(binding!!.rvContent) {
            // Keeps the current left, top and right padding and replaces only the bottom.
            setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, bottomPadding)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Bound to viewLifecycleOwner, so updates stop with the view; each emission replaces
            // the adapter's whole item list.
            requireViewModel().dappsState.observe(viewLifecycleOwner, Observer<DappListUiModel> {
                adapter.items = it.value
            })
        }
    }

    override fun onDestroyView() {
        requireView().removeCallbacks(layoutRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this posted runnable runs, the list has no layout manager.
        view.post(layoutRunnable)
        with(binding!!.rvContent) {
            // The qualified this is needed because inside with, adapter names the RecyclerView's
            // own property.
            adapter = this@DappCollectionFragment.adapter
            addItemDecoration(DappSpacingDecoration(requireContext()))
        }
    }

}
