/*
 * A banner screen: the base fragment gets its layout and a binding for it, over the plain base
 * view model, with no logic of its own.
 */
package bannerui

import android.view.View
import app.ui.factory.BaseViewModelFragment
import databinding.FragmentBannerBinding
import io.noone.androidwallet.R
import io.noone.singleactivity.ui.mvvm.BaseViewModel

/** A banner; app.ui.factory.ViewBinder kind 4 hides it. */
class BannerFragment : BaseViewModelFragment<BaseViewModel, FragmentBannerBinding>(BaseViewModel::class) {
    override fun layoutResId(): Int = R.layout.fragment_banner

    /**
     * bind only wraps a view that is already inflated, so the binding must stay the one generated
     * for fragment_banner.
     */
    override fun createBindingFactory(): (View) -> FragmentBannerBinding = FragmentBannerBinding::bind
}
