/*
 * Builds one object for target on each call, with kind choosing the branch and target cast to the
 * type that branch expects, so a mismatched pair throws ClassCastException. The branches pass Unit
 * into a view model's resourcesState action, build adapters wired to fragment method references,
 * load from a repository, build an ArgumentComponent from a string, or build a fading AnimatorSet.
 */
package ui.tron.resources

import actions.BuyFragment
import android.animation.AnimatorSet
import buy.views.BuyAdapter
import app.di2.ArgumentComponent
import app.alerts2.UnreadStatusAction
import app.inbox2.LiveInboxDetailsPm
import app.media.fadeAnimator
import me.dmdev.rxpm.passTo
import app.processing.ui.ProcessingAmountAdapter
import app.statistic.ActionStateViewHolder
import app.swap.SwapFragment
import actions2.TxDetailsAdapter
import app.ui.txdetails.TxDetailsFragment
import io.noone.androidwallet.App

/**
 * Factory shared by several callers; [kind] selects what is built for [target].
 */
class ComponentFactory(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Kind 0 pushes one Unit into resourcesState, which acts like one tap on the info row,
        // then returns that Unit.
        0 -> { val a1 = Unit; a1.passTo(((target as TronResourcesFragment).requirePresenter() as TronResourcesViewModel).resourcesState); a1 }
        1 -> { val fragment = target as SwapFragment; ProcessingAmountAdapter(fragment::onConfirmClickListener, fragment::onBackToWalletClickListener, fragment::onSupportClickListener, fragment::onTryAgainClickListener) }
        2 -> { val pm = target as LiveInboxDetailsPm; pm.balanceRepo.load(UnreadStatusAction.GENERAL) }
        // The target string is the argument handed to the new component, next to the app
        // component's selfRef.
        3 -> { val component = App.appComponent; val argument = target as String; ArgumentComponent(component.selfRef, argument) }
        4 -> { val fragment = target as BuyFragment; BuyAdapter(fragment::onSelectorClickListener, fragment::onSendAmountChangeListener, fragment::onSelectProviderClickListener) }
        // The title and subtitle placeholders fade to alpha 0.4 together, and the set's 700 ms
        // duration applies to both children; a null placeholder throws at the !!.
        5 -> { val set = AnimatorSet(); val binding = (target as ActionStateViewHolder).binding; val iterable = arrayOf(binding.titlePlaceholder, binding.subtitlePlaceholder).asList(); val list = iterable.map { view -> fadeAnimator(view!!, 0.4f, 0L, 0L, null, 2, -1, 14) }; val sets = list.toTypedArray(); val animator = sets.copyOf(); set.playTogether(*animator); set.duration = 700L; set }
        else -> TxDetailsAdapter(target as TxDetailsFragment)
    }

}
