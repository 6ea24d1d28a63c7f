package app.asset2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.wallet.assets.AssetDetailsFragment
import common.Optional
import dialogs.MarketViewModel
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.math.RoundingMode

/**
 * The overview tab of an asset's details (app.wallet.assets.AssetDetailsFragment, history.OverviewTab): the asset's price
 * now and its daily / weekly change, from the market row the details were opened with ("market_view_model"); opened
 * without one, the price of the user's wallet of the asset. The first commit's fuller overview (balance card, price chart,
 * market figures: app/ui/BalanceItemAdapter) is not in this build.
 */
class AssetFragment : Fragment() {

    private var walletPrice: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val price = TextView(context).also { content.addView(it) }
        val market = requireParentFragment().arguments?.getParcelable<MarketViewModel>("market_view_model")
        if (market == null) {
            val details = requireParentFragment() as AssetDetailsFragment
            walletPrice = details.assetDetailsPm.assetRepository.combineStates().map { Optional(it.wallet) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { wallet ->
                    price.text = wallet.value?.let {
                        getString(R.string.web_create_alert_current_price, it.name, it.fiatSymbol + it.fiatPrice.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    }
                }
            return content
        }
        price.text = getString(R.string.web_create_alert_current_price, market.name, market.price)
        market.growth24h?.let { content.addView(TextView(context).apply { text = "${getString(R.string.oc_daily_change)} ${it.text}" }) }
        market.growth7d?.let { content.addView(TextView(context).apply { text = "${getString(R.string.oc_weekly_change)} ${it.text}" }) }
        return content
    }

    override fun onDestroyView() {
        walletPrice?.dispose()
        super.onDestroyView()
    }
}
