/*
 * Binds values from Rx streams onto views of several screens, one kind per instance chosen by
 * actionCode. viewObject is cast to the fragment, sheet or view model that branch needs. Each
 * branch reads a view binding and sets text, visibility, the enabled state or adapter content.
 * invoke returns Unit in every branch except 5, which builds and returns a switched Observable
 * instead of touching views.
 */
package app.ui.factory

import android.view.View
import assetinfo.AssetInfoSheet
import assetinfomodels.AssetInfoHeader
import bannerui.BannerFragment
import databinding.FragmentBannerBinding
import app.databinding.ScreenAlertDetailsBinding as FragmentPriceAlertBinding
import databinding.FragmentSearchBinding
import databinding.FragmentSetLimitsBinding
import databinding.SheetAssetInfoBinding
import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel
import io.reactivex.rxjava3.core.Observable as o_2
import app.limits.SetLimitsDialogFragment as SetLimitsFragment
import app.browser.BrowserFragment as LoadingFragment
import com.example.utils.databinding.ScreenBrowserBinding as OverlayBinding
import zg.MarketPresenter as PortfolioViewModel
import pricealerts.PriceAlertFragment
import queries.QueryMapper
import rows.RowAdapter
import rows.RowItem
import search.SearchFragment
import styling.applyStyle
import app.media.ViewUtils.hide as gone
import app.media.ViewUtils.hide
import app.media.ViewUtils.show
import app.media.ViewUtils.showIf

// One instance binds one kind of value, chosen by actionCode.
class ViewBinder(val viewObject: Any, val actionCode: Int) : (Any) -> Any {
    /**
     * Bindings are read with !!, so each branch needs its binding to be non-null when called, or
     * it throws NullPointerException.
     */
    override fun invoke(input: Any): Any {

        when (actionCode) {

            0 -> {
                val item = input as RowItem
                ((viewObject as RowsFragment).rowAdapter.value as RowAdapter).submit(item)
            }

            1 -> {
                val header = input as AssetInfoHeader
                val sheet = viewObject as AssetInfoSheet
                (sheet.binding!! as SheetAssetInfoBinding).header.tvTitle.text = header.title
                // A null marker hides the marker view; otherwise the view is shown with the marker
                // text.
                header.marker?.let {
                    show((sheet.binding!! as SheetAssetInfoBinding).header.tvAdditionalMarker)
                    (sheet.binding!! as SheetAssetInfoBinding).header.tvAdditionalMarker.text = it
                } ?: gone((sheet.binding!! as SheetAssetInfoBinding).header.tvAdditionalMarker)
                // The style is applied whenever markerStyle is set, even if the marker view was
                // just hidden.
                header.markerStyle?.let {
                    applyStyle((sheet.binding!! as SheetAssetInfoBinding).header.tvAdditionalMarker, it)
                }
            }

            2 -> {
                val value = input as String
                // Example: "12.345" splits into "12" and "345", the decimals become "34", and the
                // output is "12.34". "12" has no second part and stays "12". "1.2.3" becomes
                // "1.2".
                val list = value.split(".")
                // Keeps at most two digits after the point.
                val parsedDecimals = list.getOrNull(1)?.take(2)

                // An empty value splits to one empty part, so the output is empty and the confirm
                // button is disabled.
                val outputFormat = parsedDecimals?.let {
                    String.format("%s.%s", list[0], parsedDecimals)
                } ?: value

                val fragment = viewObject as SetLimitsFragment
                // Only a shortened value is written back: the field text, the cursor at its end
                // and the view model amount. An unchanged value touches none of them.
                if (value != outputFormat) {
                    (fragment.binding!! as FragmentSetLimitsBinding).etLimit.setText(outputFormat)
                    (fragment.binding!! as FragmentSetLimitsBinding).etLimit.setSelection(outputFormat.length)
                    (fragment.viewModel as SetLimitsViewModel).amount.value = outputFormat
                }

                (fragment.binding!! as FragmentSetLimitsBinding).btnConfirm.setEnabled(!outputFormat.isBlank())
            }

            3 -> {
                val isLoaded = input as Boolean
                val fragment = viewObject as LoadingFragment
                if (isLoaded) {
                    (fragment.viewBinding!! as OverlayBinding).progressBar.visibility = View.GONE
                } else {
                    (fragment.viewBinding!! as OverlayBinding).progressBar.visibility = View.VISIBLE
                }
            }

            4 -> {
                input as Unit
                hide(((viewObject as BannerFragment).viewBinding!! as FragmentBannerBinding).root)
            }

            5 -> {
                // switchMapSingle drops the Single for an older query once a newer string arrives.
                // Each query is mapped by a QueryMapper with code 12.
                val switched = (input as o_2<String>).switchMapSingle(
                    QueryMapper(
                        viewObject as PortfolioViewModel,
                        12
                    )
                )
                return switched
            }

            6 -> {
                val pair = (input as Pair<*, *>)
                val actionName = pair.first as Boolean
                val isCounterInProcess = pair.second as Boolean
                val fragment = viewObject as PriceAlertFragment
                // The first flag shows or hides the add button, and the second enables or disables
                // it.
                showIf((fragment.binding!! as FragmentPriceAlertBinding).btnAddAlert, actionName)
                (fragment.binding!! as FragmentPriceAlertBinding).btnAddAlert.setEnabled(isCounterInProcess)
            }

            else -> {
                val hasNoResults = input as Boolean
                val fragment = viewObject as SearchFragment
                if (hasNoResults) {
                    show((fragment.viewBinding!! as FragmentSearchBinding).tvNoSearchResult)
                } else {
                    gone((fragment.viewBinding!! as FragmentSearchBinding).tvNoSearchResult)
                }
            }
        }
        return Unit

    }
}
