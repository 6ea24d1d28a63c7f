/*
 * Extends the alerts list adapter with two extra row kinds: a clickable price alert card with an
 * icon and a small text title. onCreateViewHolder builds these for view types 7 and 8 and leaves
 * all other types to the base adapter. Each holder binds only its own model class and ignores any
 * other item passed to it.
 */
package app.ui.alert

import alertui.AlertClickListener
import app.media.loadImageFromModel
import android.view.ViewGroup
import app.alerts.settings.AlertSettingsPriceWithImageRvModel
import app.alerts.settings.AlertSettingsSmallTitleRvModel
import app.alerts5.AlertsAdapter
import app.alertsettings.ui.BalanceAlertClickHandler
import app.alertsettings.ui.PriceAlertClickHandler
import app.alertsettings.ui.RefreshClickHandler
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.inflater
import app.ui.binding.FrameTextBinding
import app.ui.binding.IconLabelCardBinding
import io.noone.androidwallet.R

/**
 * The refresh and balance handlers go to the base class in reverse order from this constructor's
 * parameters.
 */
internal class AlertAdapter(
    balanceClickHandler: BalanceAlertClickHandler,
    val backListener: PriceAlertClickHandler,
    refreshClickHandler: RefreshClickHandler
) : AlertsAdapter(refreshClickHandler, balanceClickHandler) {
    inner class AlertViewHolder(
        private val binding: IconLabelCardBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Items of other classes leave the card untouched.
         */
        override fun bind(item: LoadingItemModel) {
            if (item is AlertSettingsPriceWithImageRvModel) {
                binding.icon.loadImageFromModel(item.icon)
                binding.title.text = item.title
                // The click listener receives the adapter, the bound item and index 0.
                binding.root.setOnClickListener(AlertClickListener(this@AlertAdapter, item, 0))
            }
        }
    }

    inner class TextViewHolder(
        private val binding: FrameTextBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: LoadingItemModel) {
            if (item is AlertSettingsSmallTitleRvModel) {
                binding.value.text = item.title
            }
        }
    }

    // View types 7 and 8 are handled here, everything else by the base adapter.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 7) {
            // attachToRoot is false because RecyclerView attaches the holder view itself.
            return AlertViewHolder(
                parent.inflater.inflate(R.layout.item_icon_card, parent, false).let {
                    IconLabelCardBinding.bind(it)
                }
            )
        } else {
            if (viewType == 8) {
                return TextViewHolder(
                    parent.inflater.inflate(R.layout.item_simple_text1, parent, false).let {
                        FrameTextBinding.bind(it)
                    }
                )
            }
        }

        return super.onCreateViewHolder(parent, viewType)
    }
}
