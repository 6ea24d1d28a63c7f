package option

import app.exchange.jalveno.AssetType

/**
 * What an exchange option card shows (exchange2.BaseExchangeOptionModel): the option's name and
 * whether it is chosen, then either a loader or the amount it gives with its network fee.
 * [type] is what a tap on the card chooses.
 */
sealed class OptionContent(
    open val type: AssetType,
    open val name: String,
    open val isSelected: Boolean,
) {
    data class Loading(
        override val type: AssetType,
        override val name: String,
        override val isSelected: Boolean,
    ) : OptionContent(type, name, isSelected)

    data class Loaded(
        override val type: AssetType,
        override val name: String,
        override val isSelected: Boolean,
        val amount: AmountLabel,
        val fee: FeeLabel,
    ) : OptionContent(type, name, isSelected)
}

/** The amount an option gives; a bounded one is drawn as an error while it is outside the option's limits. */
sealed class AmountLabel(open val text: String) {
    data class Default(override val text: String) : AmountLabel(text)
    data class Bounded(override val text: String, val isWithinLimits: Boolean) : AmountLabel(text)
}

/** The option's network fee: a plain figure, one drawn as a warning, or none to show. */
sealed class FeeLabel {
    data class Regular(val text: String) : FeeLabel()
    data class Highlighted(val text: String) : FeeLabel()
    object Unavailable : FeeLabel()
}
