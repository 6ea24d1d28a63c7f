package app.asset2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import dialogs.MarketViewModel
import io.noone.androidwallet.R

/**
 * The overview tab of an asset's details (app.wallet.assets.AssetDetailsFragment, history.OverviewTab): the asset's price
 * now and its 24 h / 7 d change, from the market row the details were opened with ("market_view_model"). The first
 * commit's fuller overview (balance card, price chart, market figures: app/ui/BalanceItemAdapter) is not in this build.
 */
class AssetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val market = requireParentFragment().arguments?.getParcelable<MarketViewModel>("market_view_model") ?: return content
        content.addView(TextView(context).apply {
            text = getString(R.string.web_create_alert_current_price, market.name, market.price)
        })
        market.growth24h?.let { content.addView(TextView(context).apply { text = "${getString(R.string.oc_daily_change)} ${it.text}" }) }
        market.growth7d?.let { content.addView(TextView(context).apply { text = "${getString(R.string.oc_weekly_change)} ${it.text}" }) }
        return content
    }
}
