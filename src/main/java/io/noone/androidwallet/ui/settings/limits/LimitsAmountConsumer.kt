/*
 * Acts on the selected fiat code after the limit switch changes. When fromLimitsScreen is true, it
 * sets the LIMITS screen target and shows a zero daily limit labelled with that code. Otherwise it
 * calls fetchFee with zero and then reloads the limits through refreshLimits(false), whether that
 * call succeeds or fails. That subscription goes into the view model's disposables, so it ends
 * when the view model is cleared.
 */
package io.noone.androidwallet.ui.settings.limits

import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal
import navigation.SettingsScreen
import app.bundle.formatSigned
import app.bundle.applySingleSchedulers as wrapAsSingleResult

class LimitsAmountConsumer(
    val fromLimitsScreen: Boolean,
    val viewModel: LimitsViewModel
) : Consumer<String> {

    override fun accept(t: String) {
        if (fromLimitsScreen) {
            viewModel.navigationTarget.value = SettingsScreen.LIMITS
            // The text is the settings_limits format filled with the code t and a zero from
            // formatSigned(BigDecimal.ZERO, false, 7). refreshLimits builds the same text when the
            // maximum is zero.
            viewModel.screenState.value = LimitAction.SetDailyLimit(
                String.format(
                    viewModel.resourcesRepository.getString(R.string.settings_limits),
                    t,
                    formatSigned(BigDecimal.ZERO, false, 7)
                )
            )
        } else {
            viewModel.updateSendLimitUseCase.fetchFee(BigDecimal.ZERO)
                .wrapAsSingleResult()
                .subscribe({ viewModel.refreshLimits(false) }, {
                    it.printStackTrace()
                    viewModel.refreshLimits(false)
                })
                .let(viewModel.disposables::add)
        }
    }
}
