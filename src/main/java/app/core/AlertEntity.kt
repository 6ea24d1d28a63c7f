package app.core

/** The alert being edited, if any (app.pricealert.ServiceFactory kind 0 hands it to the alert's state). */
typealias AlertEntity = common.Optional<app.alerts2.PriceAlertItemEntity>
