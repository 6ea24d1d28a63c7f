/*
 * Shows the chosen provider in a list row, or a pulsing placeholder while there is no provider
 * data. bind picks the state from the model type. The empty item starts the shimmer animator and
 * hides the content. The data item stops the animator, fills in the logo and name, and pushes the
 * payment methods into a nested adapter that Flexbox lays out in rows. The animator and adapter
 * live as long as the holder and are reused on every bind, and clear() cancels the animator when
 * the row is recycled.
 */
package app.ui.holder2

import actions.ExchangeAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import io.noone.buy.databinding.ViewNewBuySelectRegionBinding
import app.exchange.ui2.PaymentMethod
import app.exchange.ui2.ProviderItem
import app.exchange.ui2.SelectedProviderItem
import app.exchange.ui2.iconRes
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.animateAlpha
import app.media.hide
import app.media.show
import app.media.loadImage
import buy.views.ProviderAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class ProviderListViewHolder(
    private val binding: ViewNewBuySelectRegionBinding,
    val selectProviderClickListener: ExchangeAdapter.ShowProvidersFunction,
) : BaseViewHolder(binding.root) {

    /**
     * Built on first access. The shimmer fades to 0.4 alpha and repeats without end, so it runs
     * until cancel() is called.
     */
    private val animator: AnimatorSet by lazy { binding.shimmer.root.animateAlpha(0.4f, repeatCount = ValueAnimator.INFINITE) }

    private val adapter = ProviderAdapter()


    init {
        binding.methodsList.apply {
            // Row direction lets the payment-method items sit side by side and wrap onto new
            // lines.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
            }
            adapter = this@ProviderListViewHolder.adapter
        }
    }

    override fun bind(model: LoadingItemModel) {
        when (model) {
            is SelectedProviderItem.Data -> {
                bindSelectProvider(model)
            }
            is SelectedProviderItem.SelectedProviderEmptyItem -> {
                bindSelectedProviderEmpty(model)
            }
            else -> {
                return
            }
        }
    }

    override fun clear() {
        animator.cancel()
    }

    private fun bindSelectedProviderEmpty(model: SelectedProviderItem.SelectedProviderEmptyItem) {
        animator.start()
        binding.shimmer.root.also { it.show() }
        binding.content.also { it.hide() }
    }

    private fun bindSelectProvider(model: SelectedProviderItem.Data) {
        animator.cancel()

        binding.shimmer.root.also { it.hide() }
        binding.content.also { it.show() }
        binding.run {
            logo.also { icon ->
                with(icon) {
                    // The ?: branch runs only when providerLogos is null, because also returns its
                    // non-null receiver. In that case the logo is hidden, so a recycled row shows
                    // no old logo.
                    model.providerLogos?.also {
                        loadImage(lightImageUrl = it.lightImage, darkImageUrl = it.darkImage)
                        this.show()
                    } ?: this.hide()
                }
            }
            providerName.text = model.providerName

            // Bank transfers keep their image. Every other method becomes a logo built from its
            // light-theme icon resource.
            val paymentMethods = model.paymentMethods.map {
                when(it) {
                    is PaymentMethod.BANK_TRANSFER -> {
                        ProviderItem.BankTransfer(it.image)
                    }
                    else -> {
                        ProviderItem.Logo(it.iconRes(isLight = true))
                    }
                }
            }.toList()

            adapter.submitList(paymentMethods)
            changeProvider.setOnClickListener {
                selectProviderClickListener.invoke()
            }
        }
    }
}
