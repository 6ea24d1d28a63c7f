package app.alertdetails

/**
 * A price alert's details: the rows built by [itemsMapper] (titles, the fiat price) and [conditionsMapper] (the
 * alert's conditions), and the amount typed in [form] (app.navigation.ActionHandler's two-value apply builds them).
 */
class AlertDetailsViewModel(
    val itemsMapper: AlertItemsMapper,
    val conditionsMapper: AlertConditionsMapper,
    val form: AlertForm,
)
