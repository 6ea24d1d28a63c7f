package alerts

import app.gateway.PriceAlertsDataGateway
import app.asset4.Asset
import com.jakewharton.rxrelay3.BehaviorRelay

/** A price alert editor's model as its handlers read it (app.cylevan.DelegatingHandler kind 8): where its new alert goes. */
interface AlertHolder {
    val alertRepository: AlertRepository

    /** The alerts backend with the asset the new alert is for. */
    interface AlertRepository {
        val selectedAsset: BehaviorRelay<Asset>
        val gateway: PriceAlertsDataGateway
    }
}
