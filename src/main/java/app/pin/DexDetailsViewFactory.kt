/*
 * Builds an object chosen by the type given at construction. Type 0 gives a PinScreen's error
 * animation, and any other type gives an ExchangeDetailsDexController wired to an
 * ExchangeDetailsFragment's click handlers. The animation moves three labels to -130f while fading
 * them out, then to 80f, then back to 0f while fading them in.
 */
package app.pin

import app.balance3.ExchangeDetailsFragment
import app.base.KeyboardAwareFragment
import app.media.ViewUtils
import android.animation.AnimatorSet
import io.noone.androidwallet.databinding.ScreenPinBinding
import io.noone.exchange.ui.exchangedetails.dex.ExchangeDetailsDexController
import kotlin.jvm.functions.Function0

class DexDetailsViewFactory(private val owner: KeyboardAwareFragment<*, *>, private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        when(type) {
            0 -> {
                owner as PinScreen
                val binding = owner.binding as ScreenPinBinding
                val children =
                    listOf(
                        binding.ratingPanel.root,
                        binding.searchBox.root,
                        binding.labelTwo,
                    )

                val outSet = AnimatorSet()

                val outSet0 =
                    AnimatorSet().apply {
                        playTogether(
                            ViewUtils.translate(children, -130f, 14),
                            ViewUtils.fade(children, 0f),
                        )
                        // An AnimatorSet's duration overrides each child's, so both parts of this
                        // phase run 200 ms, while the middle translate keeps its own duration.
                        duration = 200
                    }
                val translatePercentage =
                    ViewUtils.translate(children, 80f, 12)

                val inSet =
                    AnimatorSet().apply {
                        playTogether(
                            ViewUtils.translate(children, 0f, 14),
                            ViewUtils.fade(children, 1f),
                        )
                        duration = 100
                    }

                // playSequentially starts each part as the previous one ends: 200 ms out, then the
                // middle move, then 100 ms in.
                outSet.playSequentially(
                    outSet0,
                    translatePercentage,
                    inSet,
                )

                return outSet
            }
            else -> {
                owner as ExchangeDetailsFragment

                // The bound references keep this fragment instance as the receiver of both
                // handlers.
                return ExchangeDetailsDexController(
                    owner::onSettingsClickListener,
                    owner::onQuestionClickListener
                )
            }
        }
    }
}
