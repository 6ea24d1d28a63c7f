/*
 * Turns a list of Dapp models into the list UI model, one DappItem per entry in the same order.
 * Each item copies the text fields and logo URLs and adds a bundled icon looked up by name. The
 * kind text is classified so that only dapps are flagged, not websites.
 */
package app.dapp2

import io.noone.androidwallet.R
import app.dapp.DappItem
import app.dapp.DappListUiModel
import app.media.ImageUrls
import dapp.model.Dapp
import dapp.model.DappKind

object DappMapper {
    fun mapToDapps(data: List<Dapp>): DappListUiModel {
        return DappListUiModel(
            dappList = data.map { dappModel ->
                DappItem(
                    name = dappModel.name,
                    description = dappModel.description,
                    images = ImageUrls(
                        lightImage = dappModel.logos.light,
                        darkImage = dappModel.logos.dark,
                    ),
                    imageLocalRes = IconMapper.iconResId(dappModel.name),
                    url = dappModel.url,
                    isDapp = dappModel.kind.lowercase().let {
                        // The match ignores case, so "DApp" counts. "website" and any unknown kind
                        // both map to a non-DAPP value, which gives isDapp false.
                        when (it) {
                            "dapp" -> DappKind.DAPP
                            "website" -> DappKind.WEBSITE
                            else -> DappKind.NONE
                        }
                    } == DappKind.DAPP
                )
            })
    }

    object IconMapper {
        /**
         * Names must match exactly, case included. A null or any other name falls back to the
         * default drawable.
         */
        fun iconResId(dappName: String?): Int = when (dappName) {
            "Tiger Academy" -> R.drawable.token_tigeracademy
            "Maker Play" -> R.drawable.token_makerplay
            "MegaXP" -> R.drawable.token_megaxp
            "Mega Maker" -> R.drawable.token_megamaker
            "Mega Place" -> R.drawable.token_megaplace
            "Curve" -> R.drawable.token_curve
            "AAVE" -> R.drawable.token_aave
            "Sushi" -> R.drawable.token_sushiswap
            "1Inch" -> R.drawable.token_1inch
            "SaferX" -> R.drawable.token_saferx
            else -> R.drawable.deafult_token_9
        }
    }
}
