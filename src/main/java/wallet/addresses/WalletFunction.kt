/*
 * Works as a single function object whose kind selects one of ten behaviours for the owner and
 * argument. Kinds 0, 4 and 7 wrap the argument Observable in an ObservableAction with an
 * owner-specific consumer and an empty completion action. Kind 2 returns a zipped Single, and the
 * last branch returns a BigInteger. Every other kind performs a UI side effect and returns Unit.
 * As in the other dispatchers here, owner and p1 must match the casts of the chosen branch.
 */
package wallet.addresses

import app.wallet.assets.AssetDetailsFragment
import app.exchange4.AmountSendPresenter
import app.wallet.onboarding.WpOnboardingViewModel
import app.backupscreen.BackupScreenFragment
import app.browser.PermissionViewModel
import app.countries.BuyRepository
import app.config.BitcoinLikeConfigFragment
import app.ada.AdaAddress
import app.onramp.model.AvailableProvidersRequest
import filter.parameter.FilterParameterFragment
import app.models.SetLimitsArgs
import io.reactivex.rxjava3.internal.functions.Functions
import app.limits.SetLimitsDialogFragment
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import streams.ObservableAction
import analytics.AnalyticsParams
import app.extensions.withArgs as withArguments
import io.noone.androidwallet.ui.settings.limits.LimitsFragment
import io.noone.androidwallet.ui.settings.backup.adapter.StackLayoutManager
import java.math.BigInteger

class WalletFunction(
    private val owner: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A shared empty completion action is passed to every ObservableAction built here.
        val fn = Functions.EMPTY_ACTION
        when (kind) {
            0 -> return ObservableAction(
                p1 as o_2<*>,
                WalletListViewModel.GarraLinConsumer(owner as WalletListViewModel),
                fn,
            )
            1 -> {
                val text = p1 as String
                val fragment = owner as FilterParameterFragment
                // Puts the text into the fragment's input field; the binding must exist, or the !!
                // throws.
                fragment.viewBinding!!.inputLayout.input.setText(text)
            }
            2 -> {
                val request = p1 as AvailableProvidersRequest
                val repo = owner as BuyRepository
                // Combines the stored buy data, read under "BUY_DATA_PARAM_NAME" and reduced by
                // ResultFieldExtractor, with the fetched prices for the request.
                // ProviderAssetMerger merges the two once both succeed.
                return v_2.zip(
                    repo.storage.read("BUY_DATA_PARAM_NAME", false)
                        .map(BuyRepository.ResultFieldExtractor),
                    repo.buyApi.fetchJalvenoPrices(request),
                    repo.ProviderAssetMerger(),
                )
            }
            3 -> {
                val args = p1 as SetLimitsArgs
                val fragment = owner as LimitsFragment
                SetLimitsDialogFragment.Factory.newInstance(args)
                    .show(fragment.childFragmentManager, "SetLimitsScreen")
            }
            4 -> return ObservableAction(p1 as o_2<*>, (owner as PermissionViewModel).ActionConsumer(), fn)
            5 -> {
                // The cast only checks that p1 is a Boolean; its value does not affect the action.
                p1 as Boolean
                val fragment = owner as BackupScreenFragment
                val layoutManager = fragment.viewBinding!!.recyclerView.layoutManager as StackLayoutManager
                // Relies on the recycler view using StackLayoutManager, or the cast throws.
                layoutManager.onRightClick()
            }
            6 -> {
                val params = p1 as AnalyticsParams
                val presenter = owner as AmountSendPresenter
                presenter.router.navigateTo(params)
            }
            7 -> return ObservableAction(
                p1 as o_2<*>,
                WpOnboardingViewModel.ConfirmResultConsumer(owner as WpOnboardingViewModel),
                fn,
            )
            8 -> {
                val walletId = p1 as String
                val fragment = owner as AssetDetailsFragment
                val dialog = BitcoinLikeConfigFragment()
                // The wallet id travels to the dialog under the "args_wallet_id" key.
                dialog.withArguments("args_wallet_id" to walletId)
                dialog.show(fragment.childFragmentManager, "BtcWalletConfigurationDialog")
            }
            else -> {
                // Returns the quantity of the first output value whose unit equals the owner
                // string. If an output has values with units "x" and "y" and owner is "y", it
                // returns y's quantity; if no unit matches, it returns BigInteger.ZERO.
                val output = p1 as AdaAddress.Transaction.Output
                return output.value.firstOrNull {
                    it.unit == owner as String
                }?.quantity ?: BigInteger.ZERO
            }
        }
        return Unit
    }
}
