/*
 * Creates an object for target on each call, with kind choosing the branch and a mismatched target
 * throwing on its cast. The branches build a resources component from a wallet argument, return
 * the appearance theme listener's animator, build the wallet details or fiat selector adapters, or
 * build AnimatorSets that fade views.
 */
package ui.tron.resources

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Parcelable
import android.view.View
import appearance.AppearanceFragment
import app.main.rx.CheckPinFragment
import brarenia.BrareNiaAdapter
import app.di2.MapperMembersInjector as WalletResourcesComponent
import fiat.selector.FiatSelectorFragment as FiatFragment
import app.ui.adapters.LoadingViewHolder
import app.media.animateAlpha
import app.transactions2.TronWallet
import app.coin2.WalletDetailsAdapter
import io.noone.androidwallet.App
import app.ui.binding.MainScreenBinding
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen

/**
 * Provider shared by several callers; [kind] selects what is created for [target].
 */
class ProviderFactory(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The fragment needs arguments holding a TronWallet under "args_wallet": requireArguments
        // throws without arguments, and the !! throws when the key is missing.
        // TronResourcesFragment.onPreCreate reads the same key.
        0 -> { val component = App.appComponent; val wallet = (target as TronResourcesFragment).requireArguments().getParcelable<Parcelable>("args_wallet")!! as TronWallet; WalletResourcesComponent(component.selfRef, wallet) }
        // Reading lazyColors.value computes the colours on first use, and the listener's result
        // must be a ValueAnimator.
        1 -> { val fragment = target as AppearanceFragment; fragment.themeListener.invoke(fragment.lazyColors.value) as ValueAnimator }
        2 -> { val screen = target as WalletScreen; WalletDetailsAdapter(screen) }
        // The content view fades to full opacity in 100 ms; it throws if the binding is null
        // because the view is gone.
        3 -> { val set = AnimatorSet(); val binding = (target as CheckPinFragment).binding!! as MainScreenBinding; val animator = arrayOf(binding.contentView.animateAlpha(1.0f)); set.playTogether(*animator); set.duration = 100L; set }
        // Five skeleton placeholders pulse toward alpha 0.4 with repeatMode 2 and repeatCount -1,
        // the values of ValueAnimator.REVERSE and INFINITE, so they keep pulsing until cancelled.
        // Each child takes the set's 700 ms duration.
        4 -> { val set = AnimatorSet(); val views = arrayOfNulls<View>(5); val skeleton = (target as LoadingViewHolder).binding.skeleton; views[0] = skeleton.iconPlaceholder; views[1] = skeleton.titlePlaceholder; views[2] = skeleton.subtitlePlaceholder; views[3] = skeleton.amountPlaceholder; views[4] = skeleton.valuePlaceholder; val iterable = views.asList(); val list = iterable.map { view -> view!!.animateAlpha(0.4f, repeatMode = 2, repeatCount = -1) }; val sets = list.toTypedArray(); val animator = sets.copyOf(); set.playTogether(*animator); set.duration = 700L; set }
        else -> { val fragment = target as FiatFragment; val onItemClick = fragment.requireViewModel()::onItemClick; val onRefreshClicked = fragment.requireViewModel()::onRefreshClicked; BrareNiaAdapter(onRefreshClicked, onItemClick) }
    }

}
