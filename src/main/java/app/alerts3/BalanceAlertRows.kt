package app.alerts3

import alerts2.AmountInputRvModel
import alerts2.DropDownRvModel
import alerts2.HeaderRvModel
import app.alertdetails.AlertDetailsPm
import app.event.SettingsEvent
import app.event.UiEvent
import app.list.LoadingItemModel
import app.media.ImageUrls
import app.pm.sendAction as emit
import io.noone.androidwallet.R
import me.dmdev.rxpm.action
import resources.ResourcesRepository
import validation.ValidationParams

/**
 * A balance alert's rows (the first commit's builder, app/navigation/ActionHandler's apply): the watched assets (their count,
 * symbols and first three icons), the amount title and the target input ([amount] in the fiat of [fiatSymbol]).
 */
internal fun balanceAlertRows(
    resources: ResourcesRepository,
    symbols: List<String>,
    icons: List<ImageUrls>,
    amount: String,
    fiatSymbol: String,
): List<LoadingItemModel> {
    val title = if (symbols.size == 1) {
        resources.getString(R.string.alert_one_asset)
    } else {
        String.format(resources.getString(R.string.alert_assets_count), symbols.size)
    }
    return listOf(
        DropDownRvModel(title, symbols.joinToString(", "), ArrayList(icons.take(3))),
        HeaderRvModel(resources.getString(R.string.alert_amount)),
        AmountInputRvModel(amount, fiatSymbol, ValidationParams(12, 2)),
    )
}

/** Done or back on a balance alert screen: the alert list refreshes, then the screen closes. */
internal fun AlertDetailsPm.refreshAndBackAction() = action<Unit> {
    doOnNext {
        uiEvents.emit(SettingsEvent.Refresh)
        uiEvents.emit(UiEvent.Back)
    }
}
