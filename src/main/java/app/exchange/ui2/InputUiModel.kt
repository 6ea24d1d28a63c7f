/*
 * Defines the input rows of the buy screen list, each reporting BuyItemType.INPUT through the
 * root's getter. A plain ID row is told apart by its title resource alone, while currency rows
 * carry icons, a currency name, an optional subtitle and the PinFragment selector they open. The
 * asset and fiat variants fix their title and selector type, and the fiat variant also fixes its
 * end icon and subtitle to null. Each variant checks the concrete type first, so rows of different
 * kinds never match.
 */
package app.exchange.ui2

import io.noone.androidwallet.R
import app.common.ConfigState
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls
import buy.views.BuyItemType

sealed class InputUiModel : LoadingItemModel() {
    override val content: Typed
        get() = BuyItemType.INPUT

    class IdInputUiModel(val titleRes: Int) : InputUiModel() {
        /**
         * An ID row holds only its title resource, so it matches another ID row exactly when both
         * use the same resource.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is IdInputUiModel &&
                    newItem.titleRes == titleRes
        }
    }

    /**
     * The fields are open so subclasses can override them; the base keeps the values passed here,
     * but a subclass override is what every reader of the property gets.
     */
    sealed class CurrencyInputUiModel(
        open val titleRes: Int,
        open val startIcon: ImageUrls?,
        open val endIcon: ImageUrls?,
        open val currencyName: String,
        open val subtitle: String?,
        open val selectorType: PinFragment
    ) : InputUiModel() {

        class AssetInputUiModel(
            override val startIcon: ImageUrls?,
            override val endIcon: ImageUrls?,
            override val currencyName: String,
            override val subtitle: String?,
            val receivedCrypto: ConfigState<String>,
            val isActive: Boolean
        ) : CurrencyInputUiModel(
            titleRes = R.string.crypto,
            startIcon = startIcon,
            endIcon = endIcon,
            currencyName = currencyName,
            subtitle = subtitle,
            selectorType = PinFragment.ASSET
        ) {

            /**
             * These return the same constants handed to the base constructor, so an asset row
             * reads the same title and selector either way.
             */
            override val titleRes: Int = R.string.crypto
            override val selectorType: PinFragment = PinFragment.ASSET

            override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
                // Every field is compared with ==, including the received amount state and the
                // active flag, so a change to either makes the rows count as different items.
                return newItem is AssetInputUiModel &&
                        newItem.titleRes == titleRes &&
                        newItem.startIcon == startIcon &&
                        newItem.endIcon == endIcon &&
                        newItem.currencyName == currencyName &&
                        newItem.subtitle == subtitle &&
                        newItem.selectorType == selectorType &&
                        newItem.receivedCrypto == receivedCrypto &&
                        newItem.isActive == isActive
            }

            /**
             * Builds an asset row with call syntax on the class name; each argument goes to the
             * primary constructor in the same position, so errorEnabled lands in isActive.
             */
            companion object {
                /**
                 * The asset row in the call form of the first commit's exchange rows (app.meta.SwitchingCallback's
                 * seven-input step): the asset's logo, the wallet's icon, the header (the asset's short name), the
                 * coin family under it, the received amount and whether the row is active.
                 */
                operator fun invoke(
                    logo: ImageUrls?,
                    walletIcon: ImageUrls?,
                    walletHeaderText: String,
                    selectExchangeCoin: String?,
                    exchangeInputValue: ConfigState<String>,
                    errorEnabled: Boolean,
                ) = AssetInputUiModel(logo, walletIcon, walletHeaderText, selectExchangeCoin, exchangeInputValue, errorEnabled)
            }

        }

        /**
         * When omitted, startIcon defaults to null and isEnabled to false; the second
         * constructor's trailing Int gives it six parameters, keeping its signature apart from
         * this five-parameter one.
         */
        class FiatInputUiModel(
            override val startIcon: ImageUrls? = null,
            override val currencyName: String,
            val fiatCode: String?,
            val isSelected: Boolean,
            val isEnabled: Boolean = false
        ) : CurrencyInputUiModel(
            titleRes = R.string.fiat,
            startIcon = startIcon,
            endIcon = null,
            currencyName = currencyName,
            subtitle = null,
            selectorType = PinFragment.FIAT
        ) {

            override val titleRes: Int = R.string.fiat
            override val endIcon: ImageUrls? = null
            override val subtitle: String? = null
            override val selectorType: PinFragment = PinFragment.FIAT

            override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
                // Title, end icon, subtitle and selector are fixed for every fiat row, so a match
                // between two fiat rows depends only on icon, name, code and the two flags.
                return newItem is FiatInputUiModel &&
                        newItem.titleRes == titleRes &&
                        newItem.startIcon == startIcon &&
                        newItem.endIcon == endIcon &&
                        newItem.currencyName == currencyName &&
                        newItem.subtitle == subtitle &&
                        newItem.selectorType == selectorType &&
                        newItem.fiatCode == fiatCode &&
                        newItem.isSelected == isSelected &&
                        newItem.isEnabled == isEnabled
            }

            /**
             * The fiat row in the call form of the first commit's exchange rows (app.meta.SwitchingCallback's
             * seven-input step): logo, currency code, typed amount, selectable, enabled; the last value is the
             * decompiled default-argument mask, which picks no default here.
             */
            constructor(
                logo: ImageUrls?,
                currencyCode: String,
                currencyValue: String,
                action: Boolean,
                errorEnabled: Boolean,
                @Suppress("UNUSED_PARAMETER") defaults: Int,
            ) : this(logo, currencyCode, currencyValue, action, errorEnabled)


        }

    }
}
