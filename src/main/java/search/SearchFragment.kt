package search

import android.view.View
import app.ui.factory.BaseViewModelFragment
import databinding.FragmentSearchBinding
import io.noone.androidwallet.R
import io.noone.singleactivity.ui.mvvm.BaseViewModel

/** A search screen; its "nothing found" note shows while a search has no results (app.ui.factory.ViewBinder's last kind). */
class SearchFragment : BaseViewModelFragment<BaseViewModel, FragmentSearchBinding>(BaseViewModel::class) {
    override fun layoutResId(): Int = R.layout.fragment_search

    override fun createBindingFactory(): (View) -> FragmentSearchBinding = FragmentSearchBinding::bind
}
