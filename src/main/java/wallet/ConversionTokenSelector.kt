package wallet

/**
 * The picker of the default conversion token that the wallet selector opens (app.media.DependencyProvider kind 4,
 * a lazy of WalletSelectorPm): made by [ConversionTokenSelectorFactory] with the use case that stores the chosen
 * token and the mapper of its pop-up. No first-commit line reads a member of these, so they hold only what they
 * are made with.
 */
class ConversionTokenSelector(
    val changeDefaultConversionTokenUseCase: ChangeDefaultConversionTokenUseCase,
    val popUpMapper: PopUpMapper,
)

/** Makes the conversion-token picker ([WalletSelectorPm.selectorFactory]). */
class ConversionTokenSelectorFactory {
    fun create(
        changeDefaultConversionTokenUseCase: ChangeDefaultConversionTokenUseCase,
        popUpMapper: PopUpMapper,
    ): ConversionTokenSelector = ConversionTokenSelector(changeDefaultConversionTokenUseCase, popUpMapper)
}

/** Stores the token that amounts are converted to by default; no first-commit line calls a member of it. */
class ChangeDefaultConversionTokenUseCase

/** Maps the picker's choices to its pop-up rows; no first-commit line calls a member of it. */
class PopUpMapper
