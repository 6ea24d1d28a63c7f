package app.buy.form

/** The buy order form's screen, held by its model as its router (app.buy.providers.OrderFormViewModel); the model calls no member yet. */
interface OrderFormFragment
