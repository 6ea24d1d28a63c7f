package app.meta

/**
 * The module of the main screen's component (app.di2.MainComponent): a new instance is the key of
 * each main-screen scope, and the component's factories receive it as their module.
 */
class NavigatorHolder @JvmOverloads constructor(val kind: Int = 0) {
    /** The price-alert subscriber binding (app.di5.PriceAlertsProvider): the alerts' gateway and the push token use case. */
    fun bindPriceAlertSubscriber(
        priceAlertsGateway: app.api3.ProfileRepository,
        sendPushTokenUseCase: app.push4.SendPushTokenUseCase,
    ) = app.domain.interactors.PriceAlertSubscriber(priceAlertsGateway, sendPushTokenUseCase)
}
