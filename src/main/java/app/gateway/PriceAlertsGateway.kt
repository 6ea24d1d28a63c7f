package app.gateway

/** The backend's price alerts (create, edit, delete, observe): app.api3.ProfileRepository. */
typealias PriceAlertsGateway = app.api3.ProfileRepository
