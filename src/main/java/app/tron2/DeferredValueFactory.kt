/*
 * Builds one of several values on demand, chosen by the integer kind, from an untyped source that
 * each branch casts to the type it needs. The caller must pair each kind with the matching source
 * type, or the cast throws ClassCastException.
 */
package app.tron2

import android.os.Bundle
import app.fee.model.FeeViewModel
import app.main.rx.CheckPinFragment
import app.registry2.ViewModelFactory
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenPinBinding as MainScreenBinding
import predicate.WalletListAdapter

internal class DeferredValueFactory(
    private val source: Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // A null bundle and a missing key both end in IllegalArgumentException.
        0 -> (source as Bundle?)?.getString("args_wallet_id")
            ?: throw IllegalArgumentException("Wallet id is required")

        else -> {
            // Any kind other than 0 to 3 falls to the last branch, which reads a pixel offset from
            // the adapter's context resources.
            when (kind) {
                1 -> ViewModelFactory((source as FeeViewModel))

                2 -> {
                    val items = (source as CheckPinFragment).binding!! as MainScreenBinding
                    val panel = (items).numericKeyboard
                    // Keys are listed in digit order, so a key's index equals the digit it enters,
                    // e.g. index 7 is key7.
                    listOf(
                        panel.key0,
                        panel.key1,
                        panel.key2,
                        panel.key3,
                        panel.key4,
                        panel.key5,
                        panel.key6,
                        panel.key7,
                        panel.key8,
                        panel.key9
                    )
                }

                // The PIN check screen's title fading in (its titleShowAnimator; DispatchSupplier kind 5 fades it out).
                3 -> android.animation.AnimatorSet().apply {
                    // The title's alpha goes from 0 to 1 over 300 ms.
                    play(android.animation.ObjectAnimator.ofFloat(((source as CheckPinFragment).binding as MainScreenBinding).titleText, android.view.View.ALPHA, 0f, 1f).setDuration(300L))
                }

                else -> (source as WalletListAdapter).context
                    .resources
                    .getDimensionPixelOffset(R.dimen.fee_layout_corner_padding)
            }
        }
    }

}
