/*
 * Builds, on each invoke, one object picked by the type given at construction: for 0 a fade
 * animator on a PinScreen's lock-option link, for 1 a TransactionComponent for a
 * WpConfirmDialogFragment, and for any other value an Optional around a NorroNexFragment argument.
 */
package app.pin

import app.di2.TransactionComponent
import app.di2.AppComponent
import app.di2.WalletMapper
import app.module.TransactionModule
import app.elneren.confirm.WpConfirmDialogFragment
import app.market.assetnetwork.NorroNexFragment
import app.util.Optional
import android.os.Parcelable
import androidx.fragment.app.Fragment
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ScreenPinBinding
import kotlin.jvm.functions.Function0

class AnimatorProviderFactory(private val owner: Fragment, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(type) {
            0 -> {
                // The bare cast smart-casts owner for the branch and throws ClassCastException if
                // the fragment is not of the branch's kind.
                owner as PinScreen

                val binding = owner.binding as ScreenPinBinding

                return app.media.ViewUtils.fadeView(binding.tvPasscodeOption, 1f, 200L, 0L, null, 0, null, 60).apply {
                    // The listener shows the link as the fade starts.
                    addListener(PinScreen.PinAnimatorListener(owner))
                }
            }
            1 -> {
                owner as WpConfirmDialogFragment

                // When source finds no parent, the let block is skipped and invoke returns null.
                return App
                    .ghEvents
                    .source<TransactionComponent.Parent>(owner)
                    ?.let {
                        val dependencies = it.dependencies()
                        val module = TransactionModule()
                        TransactionComponent(
                            dependencies.appComponent as AppComponent,
                            dependencies.walletMapper as WalletMapper,
                            module
                        )
                    }
            }
            else -> {
                owner as NorroNexFragment
                return Optional(owner.requireArguments().getParcelable<Parcelable>("crypto_alert"))
            }
        }
    }
}
