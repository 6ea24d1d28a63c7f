/*
 * Runs one of nine branches, picked by the integer action, behind a single Function1. Each branch
 * casts the shared target and the argument to its own types. A handler is only usable when its
 * target matches its action: action 3 needs a LimitsFragment and action 6 a
 * PaymentSelectionCallbacks. A wrong type fails at the cast with ClassCastException. Actions 2 and
 * 4 and the fallback return a value, and the other branches return Unit.
 */
package app.fee

import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.ada.AdaAddress
import app.backupscreen.BackupScreenFragment
import app.browser.PermissionViewModel
import app.countries.BuyRepository
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.state.FeeListState
import app.ui.binding.HeadingTextBinding
import app.ui.binding.ImageTextLinearBinding
import app.ui.binding.LimitsBinding
import app.ui.binding.SheetBinding
import app.wallet.assets.AssetDetailsFragment
import app.extensions.withArgs
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.settings.limits.LimitAction
import io.noone.androidwallet.ui.settings.limits.LimitsFragment
import io.noone.ui_components.ui.AssetActionRoundButton
import java.math.BigInteger
import payments.PaymentSelectionCallbacks
import paymentsui.PaymentProvidersBinding
import app.tron2.TronConfigurationDialog

// Набор обработчиков; ветка выбирается по номеру action.
class ActionHandler(
    private val target: Any,
    private val action: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    // Выводим заголовок и подзаголовок элемента.
    private fun bindAccountLoading(): Unit {
        // The holder must carry a HeadingTextBinding and a HeaderState, and the invoke argument is
        // not used here.
        val holder = target as g7.a_2<*, *>
        val binding = holder.binding as HeadingTextBinding
        val state = holder.item as FeeListState.HeaderState
        binding.titleText.text = state.title
        binding.subtitleText.text = state.subtitle
    }

    // Устанавливаем иконку кнопки.
    private fun bindTokenIcon(iconRes: Int): Unit {
        // The target is the button itself, and the icon view is looked up inside it by R.id.icon.
        ViewUtils.setIcon(
            (target as AssetActionRoundButton).findViewById<ImageView>(R.id.icon),
            iconRes
        )
    }

    // Запрашиваем данные; результат возвращается вызывающему.
    private fun buyToken(@Suppress("UNUSED_PARAMETER") currencyCode: String): Any? {
        // The target must be a BuyRepository, and whatever this chain yields is passed back
        // unchanged through invoke.
        return (target as BuyRepository).buyApi.load().l(emptyList())
    }

    // Отображаем состояние лимита.
    private fun applyDailyLimit(limitAction: LimitAction): Unit {
        val fragment = target as LimitsFragment
        // The non-null assertion throws NullPointerException when the fragment's binding is null.
        val binding = fragment.binding!! as LimitsBinding

        // Every branch sets the visibility of the same nine views, so the final layout depends
        // only on the last action and not on the order of earlier ones.
        when (limitAction) {
            is LimitAction.ClearLimit -> {
                binding.progressBar.progress = 0
                binding.limitSwitch.isChecked = false

                binding.limitContainer.hide()
                binding.tvDivider.hide()
                binding.tvCurrency.hide()
                binding.tvValue.hide()

                binding.loadingView.show()

                binding.progressBar.show()
                binding.limitSwitch.show()
                binding.limitLabel.show()

                binding.emptyLayout.root.hide()

                // Only ClearLimit starts the animator set, which pairs with the visible loading
                // view, and the other three branches cancel it.
                fragment.animatorSet.value.start()
            }

            is LimitAction.SetDailyLimit -> {
                binding.progressBar.progress = 0
                fragment.animatorSet.value.cancel()

                binding.limitSwitch.isChecked = false

                binding.limitContainer.hide()
                binding.tvDivider.hide()
                binding.tvCurrency.hide()
                // The currency string is shown in the value field at 40% opacity, and
                // SetCustomLimit restores it to full opacity.
                binding.tvValue.alpha = 0.4f

                binding.tvValue.show()
                binding.loadingView.hide()

                binding.tvValue.text = limitAction.currency

                binding.progressBar.show()
                binding.limitSwitch.show()
                binding.limitLabel.show()

                binding.emptyLayout.root.hide()
            }

            is LimitAction.SetCustomLimit -> {
                fragment.animatorSet.value.cancel()

                binding.limitSwitch.isChecked = true

                // The alpha is reset to 1 because SetDailyLimit may have left tvValue at 0.4.
                val visibleViews = arrayOf(binding.tvValue, binding.tvDivider, binding.tvCurrency, binding.progressBar)
                visibleViews.forEach { view ->
                    view.alpha = 1f
                    view.show()
                }

                binding.limitContainer.show()
                binding.loadingView.hide()

                binding.progressBar.show()
                binding.limitSwitch.show()
                binding.limitLabel.show()

                // The previous progress animator is cancelled first so that two animators never
                // drive progress at once. The new one runs from the current progress to
                // limitAction.decimals over 350 ms with deceleration. For example, with progress
                // at 0 and decimals 70, the bar eases from 0 to 70.
                fragment.animator?.cancel()
                fragment.animator = null
                fragment.animator = ObjectAnimator.ofInt(
                    binding.progressBar,
                    "progress",
                    binding.progressBar.progress,
                    limitAction.decimals
                ).also { animator ->
                    animator.duration = 350
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }

                binding.tvCurrency.text = limitAction.currency
                binding.tvValue.text = limitAction.value

                binding.emptyLayout.root.hide()
            }

            is LimitAction.ResetLimit -> {
                // Reset leaves only the empty layout visible and clears the progress.
                binding.progressBar.progress = 0
                fragment.animatorSet.value.cancel()

                binding.tvDivider.hide()
                binding.tvCurrency.hide()
                binding.tvValue.hide()
                binding.loadingView.hide()

                binding.progressBar.hide()
                binding.limitSwitch.hide()
                binding.limitLabel.hide()

                binding.emptyLayout.root.show()

                binding.limitContainer.hide()
            }
        }
    }

    // Оборачиваем источник вместе с обработчиком модели.
    private fun bindCompletable(disposable: io.reactivex.rxjava3.core.Observable<Unit>): io.reactivex.rxjava3.core.Observable<Unit> {
        // doOnNext runs a new StateConsumer for each emission, but only once the returned
        // Observable is subscribed, and nothing subscribes here.
        return disposable.doOnNext(
            (target as PermissionViewModel).StateConsumer()
        )
    }

    // Показываем подсказку над нижней панелью экрана.
    private fun showCopiedBackupHint(packageName: String): Unit {
        val fragment = target as BackupScreenFragment
        val context = fragment.requireContext()

        // No hint is shown when the given package is not installed.
        if (!ViewUtils.isPackageInstalled(context, packageName)) {
            return
        }

        val hintBinding = ImageTextLinearBinding.inflate(fragment.layoutInflater)
        hintBinding.tvMessage.text = fragment.getString(R.string.hint_copied_backup)

        val actionsBinding = fragment.binding!! as SheetBinding
        // The hint offset is the bottom panel height plus its bottom margin, or 0 without margin
        // params, plus the top gap. For example, height 200, margin 16 and gap 8 give 224 px.
        // Before layout the height is 0.
        val anchorBottom = with(actionsBinding) {
            val rootBottom = bottomPanel.height
            val topMargin = (bottomPanel.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.bottomMargin ?: 0
            rootBottom + topMargin
        }

        val topGap = fragment.resources.getDimensionPixelOffset(R.dimen.sheet_action_top_gap)

        ViewUtils.showAbove(
            fragment.requireContext(),
            hintBinding.root,
            anchorBottom + topGap
        )
    }

    // Переключаем описание и пустое состояние, затем передаём список адаптеру.
    private fun bindSourceList(list: List<*>): Unit {
        val fragment = target as PaymentSelectionCallbacks
        // The list is submitted in both cases, so an empty list also clears the adapter while the
        // no-providers text shows.
        if (list.isNotEmpty()) {
            val binding = fragment.binding!! as PaymentProvidersBinding
            binding.tvNoProvidersFound.hide()
            binding.tvDescription.show()
        } else {
            val binding = fragment.binding!! as PaymentProvidersBinding
            binding.tvDescription.hide()
            binding.tvNoProvidersFound.show()
        }
        fragment.adapter.submitList(list)
    }

    // Выбираем ветку по номеру action.
    override fun invoke(p1: Any?): Any? {
        // Action 0 ignores p1. Any number outside 0 to 7, negatives included, falls to amountFor,
        // which needs a String target and an AdaAddress.Transaction.Input argument.
        return when (action) {
            0 -> bindAccountLoading()
            1 -> bindTokenIcon((p1 as Int))
            2 -> buyToken((p1 as String))
            3 -> applyDailyLimit((p1 as LimitAction))
            4 -> bindCompletable((p1 as io.reactivex.rxjava3.core.Observable<Unit>))
            5 -> showCopiedBackupHint((p1 as String))
            6 -> bindSourceList((p1 as List<*>))
            7 -> showTrxWalletConfigurationDialog((p1 as String))
            else -> (p1 as Any).amountFor(target as String)
        }
    }

    // Отображаем диалог конфигурации TRX-кошелька.
    private fun showTrxWalletConfigurationDialog(walletId: String): Unit {
        // The wallet id goes into the dialog arguments under "args_wallet_id", and the dialog is
        // shown on the AssetDetailsFragment's child fragment manager.
        val dialog = TronConfigurationDialog()
        dialog.withArgs("args_wallet_id" to walletId)
        dialog.show(
            (target as AssetDetailsFragment).childFragmentManager,
            "TrxWalletConfigurationDialog"
        )
    }

    companion object {
        @JvmStatic
        // Количество для указанной единицы; если её нет — ноль.
        fun Any.amountFor(units: String): BigInteger {
            // Only the first entry with a matching unit counts, and duplicates are not summed. For
            // example, entries (A, 5) and (A, 7) with units "A" give 5.
            return (this as AdaAddress.Transaction.Input)
                .value
                .firstOrNull { it.unit == units }
                ?.quantity
                ?: BigInteger.ZERO
        }
    }
}
