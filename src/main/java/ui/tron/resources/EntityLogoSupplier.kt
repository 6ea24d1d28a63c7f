package ui.tron.resources

import app.alerts2.PriceAlertCryptoEntity
import app.media.ImageUrls

/**
 * The light and dark logo of a price-alert asset as one [ImageUrls] (moved out of
 * [DelegatingSupplier], its kind 1, so that the entity needs no other kind's classes).
 */
class EntityLogoSupplier(@JvmField val target: PriceAlertCryptoEntity) : () -> Any? {
    override fun invoke(): Any? { val u = target; return ImageUrls(u.lightLogo, u.darkLogo) }
}
