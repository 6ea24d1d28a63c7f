package app.presenter

/** The exchange details' model as the fixed-rate details screen binds it (app.eltetro.ElteTroFragment). */
typealias StatePresenter<T, M> = app.exchangedetails.presentation.AlertController2<T, M>
