/*
 * Presentation model for the lock option screen. bindStreams emits a fixed two-row list, PASS and
 * SIX_DIGITS, through optionsState on the main thread. The row equal to the LockOption given at
 * construction is marked selected. A row click reaches optionClicks, whose doOnNext calls
 * setSelectedOption. That method publishes SelectLockOptionEvent on uiEvents, tracks a
 * pin_option_change analytics event, and then fires dismissEvent so the fragment closes.
 */
package app.passcode

import Cm.BasePresenter
import me.dmdev.rxpm.Command as TransactionFeeMapper
import me.dmdev.rxpm.Action as WalletAssetMapper
import app.analytics.SettingsAnalytics as AnalyticsHolder
import Id.DefaultAnalyticEvent
import Id.LockOption
import app.event.WalletCreationEvent.SelectLockOptionEvent
import app.bundle.observeOnMainSingle
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import W3.ResourcesRepository
import io.reactivex.rxjava3.core.Single

class PasscodeOptionsPresenter constructor(
  private val analytics: AnalyticsHolder,
  private val lockOption: LockOption,
  private val resources: ResourcesRepository
) : BasePresenter() {

  internal val optionClicks: WalletAssetMapper<LockOption> =
      action { doOnNext { setSelectedOption(it) } }
  internal val optionsState: TransactionFeeMapper<List<PasscodeOptionViewItem>> =
      command()
  internal val dismissEvent: TransactionFeeMapper<Unit> =
      command()

  override fun bindStreams() {
    // The list is built eagerly when bindStreams runs. Errors are swallowed, so a failure leaves
    // the list empty instead of crashing.
    Single.just(
        listOf(
            PasscodeOptionViewItem(
                name = resources.getString(2131952346),
                isSelected = lockOption === LockOption.PASS,
                description = resources.getString(2131952348),
                lockOption = LockOption.PASS
            ),
            PasscodeOptionViewItem(
                name = resources.getString(2131952349),
                isSelected = lockOption === LockOption.SIX_DIGITS,
                description = null,
                lockOption = LockOption.SIX_DIGITS
            )
        )
    )
        .observeOnMainSingle()
        .subscribe(
            { options -> sendCommand(optionsState, options) },
            { err -> /*ignore*/
            }
        )
        .also { disposables.add(it) }
  }

  private fun setSelectedOption(option: LockOption) {
    sendCommand(uiEvents, SelectLockOptionEvent(option))
    // The analytics label follows the enum's declaration order, not its constant names: ordinal 0
    // gives "4 digits", 1 gives "6 digits", 2 gives "password". Any other ordinal throws.
    val type = when (option.ordinal) {
      0 -> "4 digits"
      1 -> "6 digits"
      2 -> "password"
      else -> throw NoWhenBranchMatchedException()
    }
    analytics.analytics.analytics.track(
        DefaultAnalyticEvent("pin_option_change", linkedMapOf("type" to type))
    )
    // Dismiss comes last so that the selection event and analytics are sent before the screen
    // closes.
    dismissEvent.accept(Unit)
  }
}
