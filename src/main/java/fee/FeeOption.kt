/*
 * Models the states a fee choice can be in: nothing chosen, an unrecognised option, a resolved
 * option with up to three text lines and icons for dark and light themes, or a detailed breakdown
 * with the fee amount, its loading state and the receiver address. The two Detail subtypes carry
 * the same fields and differ only in how narrowly the loading state is typed.
 */
package fee

sealed class FeeOption {
    object Empty : FeeOption()

    object Unknown : FeeOption()

    class Resolved(
        val hash: String,
        val primaryText: String?,
        val secondaryText: String?,
        val tertiaryText: String?,
        val darkIcon: String,
        val lightIcon: String
    ) : FeeOption()

    sealed class Detail(
        open val title: String?,
        open val subtitle: String?,
        open val darkIcon: String,
        open val lightIcon: String,
        open val fee: String,
        open val feeLoadingState: FeeLoadingState,
        open val receiverAddress: String
    ) : FeeOption() {

        /**
         * Narrows feeLoadingState to FeeLoadingState.Loaded, so an Estimated detail can only be
         * built once the fee has loaded; Standard accepts any loading state.
         */
        class Estimated(
            override val title: String?,
            override val subtitle: String?,
            override val darkIcon: String,
            override val lightIcon: String,
            override val fee: String,
            override val feeLoadingState: FeeLoadingState.Loaded,
            override val receiverAddress: String
        ) : Detail(
            title,
            subtitle,
            darkIcon,
            lightIcon,
            fee,
            feeLoadingState,
            receiverAddress
        )

        class Standard(
            override val title: String?,
            override val subtitle: String?,
            override val darkIcon: String,
            override val lightIcon: String,
            override val fee: String,
            override val feeLoadingState: FeeLoadingState,
            override val receiverAddress: String
        ) : Detail(
            title,
            subtitle,
            darkIcon,
            lightIcon,
            fee,
            feeLoadingState,
            receiverAddress
        )
    }
}
