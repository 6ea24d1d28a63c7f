/*
 * Zero-argument factory that picks one of several unrelated builders by kind, casting source to
 * the type that branch expects. The branches cover a view lookup, a currency lookup, a pulsing
 * placeholder animation, a mirrored translation animation for the PIN screen's rating panel, a
 * combined wallet-assets stream and a home dependency component. A source that does not match its
 * kind throws ClassCastException at the cast.
 */
package app.media

import android.animation.AnimatorSet
import android.widget.TextView
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import kotlin.random.Random
import app.currency.getKnownCurrency
import app.garralin.FiatListPresenter
import app.history.HistoryAdapter as HistoryCarouselFragment
import app.pin.PinScreen
import wallet.WalletSelectorPm
import app.home.HomeFragment
import app.provider.ViewsAndChecks
import app.di2.AgComponent
import app.di2.AppComponent
import app.di2.MainComponent

class DeferredAnimationBuilder(val source: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (source as TextViewChainTextAndTikerWithEllipsize)
                        .findViewById<TextView>(R.id.text_view_sub_with_ellipsize)
            }

            1 -> {
                val presenter = source as FiatListPresenter
                return getKnownCurrency(presenter.currencyCode, "-1")
            }

            2 -> {
                source as HistoryCarouselFragment.Holder
                // The random start delay of 0 to 199 ms and duration of 400 to 799 ms differ per
                // holder, so placeholders created together do not pulse in step. nextLong excludes
                // its upper bound.
                return AnimatorSet().apply {
                    playTogether(
                            source.ui.placeholder.root.animateAlpha(0.4f, repeatCount = -1)
                    )

                    val delay = Random.nextLong(0L, 200L)
                    startDelay = delay
                    val duration = Random.nextLong(400L, 800L)
                    setDuration(duration)
                }
            }

            3 -> {
                // With dx at 81 dp, the offsets are 81, 49 and 17 dp. The first three panels move
                // right by these, and the last three move left by the same amounts in reverse
                // order, mirroring around the center.
                val dx = 81.dp
                val dx8 = dx - 32.dp
                val dx32 = dx - 32.dp * 2

                val anims = AnimatorSet()
                val fragment = source as PinScreen
                anims.playTogether(
                        translateX(fragment.binding!!.ratingPanel.first, dx),
                        translateX(fragment.binding!!.ratingPanel.second, dx8),
                        translateX(fragment.binding!!.ratingPanel.third, dx32),
                        translateX(fragment.binding!!.ratingPanel.fourth, -dx32),
                        translateX(fragment.binding!!.ratingPanel.fifth, -dx8),
                        translateX(fragment.binding!!.ratingPanel.sixth, -dx),
                        animateAlphaAll(fragment.scopeName, 0f))
                // AnimatorSet applies this 300 ms duration to all seven child animators,
                // overriding their own.
                anims.duration = 300
                return anims
            }

            4 -> {
                val selector = source as WalletSelectorPm
                // combineLatest emits only after each of the four sources has emitted once. The
                // flatMap concurrency of Int.MAX_VALUE leaves inner subscriptions unbounded, and
                // LATEST keeps only the newest balance when downstream lags.
                return Flowable.combineLatest(
                        selector.assetBalances.get(),
                        selector.resultFactory.balances(false)
                                .flatMap(selector.AssetsEmptyCheck(), Int.MAX_VALUE)
                                .toFlowable(BackpressureStrategy.LATEST),
                        selector.assetFormatter.changes(),
                        selector.resultFactory.currencies(),
                        WalletSelectorPm.CombineAssetsFunction
                )
            }

            else -> {
                val component = App.dfEvents.getComponent(source as HomeFragment)
                // Returns null when no component is registered for this fragment.
                return if (component != null) {
                    val c = component.agDependencies()
                    val checks = ViewsAndChecks()
                    AgComponent(c.appComponent as AppComponent, c.mainComponent as MainComponent, checks)
                } else null
            }
        }
    }
}
