/*
 * Binds one exchange option card of an Epoxy list from its OptionContent. bind first clears the
 * click listener and rewinds the loader, then sets the name and the selected state. It then either
 * shows the loaded amount and fee, or hides them and plays the loading animation. Text styles
 * follow the selection and, for bounded amounts, whether the amount is within limits. The click
 * listener is set last and hands content.type to onItemClick, both read at click time.
 */
package exchange2

import click.OptionClick
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.lottie.LottieDrawable
import databinding.ExchangeOptionCardBinding
import list.BindingEpoxyModel
import option.AmountLabel
import option.FeeLabel
import option.OptionContent
import app.media.hide as gone
import views.invisible
import viewext.setTextColorAttr
import app.media.show

/**
 * Abstract base for Exchange option model
 *
 */
internal abstract class BaseExchangeOptionModel(
    layoutId: Int
) : BindingEpoxyModel<ExchangeOptionHolder>(layoutId) {

    /**
     * Must be set before bind; binding an instance whose content was never set throws, as for any
     * lateinit property.
     */
    @EpoxyAttribute
    lateinit var content: OptionContent

    /**
     * Left out of the model's hash, so replacing only the callback does not count as a change of
     * the model in Epoxy's diffing.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onItemClick: ((OptionClick) -> Unit)? = null

    override fun bind(holder: ExchangeOptionHolder) {

        // Reset callbacks
        (holder.binding as ExchangeOptionCardBinding).root.setOnClickListener(null)

        val binding = holder.binding as ExchangeOptionCardBinding

        // Reset loading
        val loader = binding.loader
        // The loader loops without end while shown, and its progress goes back to the start so a
        // reused view does not resume an earlier animation midway.
        loader.repeatCount = LottieDrawable.INFINITE
        loader.progress = 0f

        // Option name text
        binding.name.text = content.name

        // Option select
        binding.root.isSelected = content.isSelected

        // Selected and unselected names take different text appearance styles; every bind sets
        // one, so a recycled view never keeps the other's.
        if (content.isSelected) {
            binding.name.setTextAppearance(2132017573)
        } else {
            binding.name.setTextAppearance(2132017542)
        }

        // data is content narrowed by a smart cast to the Loaded or Loading case.
        when (val data = content) {
            is OptionContent.Loaded -> {

                // Show exchange info
                binding.amount.show()
                binding.fee.show()

                // Hide loading
                loader.gone()
                // Stops any animation that an earlier Loading bind started on this reused view.
                loader.cancelAnimation()

                // Configure for exchange info
                val selected = content.isSelected
                val amount = data.amount

                binding.amount.apply {
                    text = amount.text

                    // A Default amount's style follows the selection; a Bounded amount's style
                    // follows only isWithinLimits, whatever the selection.
                    when (amount) {
                        is AmountLabel.Default -> {
                            if (selected) {
                                setTextAppearance(2132017575)
                            } else {
                                setTextAppearance(2132017549)
                            }
                        }
                        is AmountLabel.Bounded -> {
                            if (amount.isWithinLimits) {
                                setTextAppearance(2132017549)
                            } else {
                                setTextAppearance(2132017553)
                            }
                        }
                    }
                }

                // Fee
                when (val fee = data.fee) {
                    is FeeLabel.Regular -> {
                        // Regular and Highlighted give the title and the value the same color;
                        // Unavailable only recolors the title and hides the value.
                        binding.feeTitle.setTextColorAttr(android.R.attr.textColorSecondary)
                        binding.fee.text = fee.text
                        binding.fee.show()
                        binding.fee.setTextColorAttr(android.R.attr.textColorSecondary)
                    }
                    is FeeLabel.Highlighted -> {
                        binding.feeTitle.setTextColorAttr(2130969046)
                        binding.fee.text = fee.text
                        binding.fee.show()
                        binding.fee.setTextColorAttr(2130969046)
                    }
                    is FeeLabel.Unavailable -> {
                        binding.feeTitle.setTextColorAttr(2130968674)
                        binding.fee.gone()
                    }
                }

            }
            is OptionContent.Loading -> {

                // Loading text color
                binding.feeTitle.setTextColorAttr(android.R.attr.textColorSecondary)

                // Hide exchange info
                binding.amount.invisible()
                // The amount keeps its last text here; only its visibility changes.
                binding.fee.invisible()

                // Show loading
                loader.show()
                // The animation is set and started on every Loading bind; a later Loaded bind
                // cancels it.
                loader.setAnimation(2131886080)
                loader.playAnimation()
            }
        }

        // Set after all state above is applied; a click hands on the option's type.
        binding.root.setOnClickListener { onItemClick?.invoke(content.type) }
    }
}
