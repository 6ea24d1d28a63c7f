package app.mvp

/** A screen's model, under the name the transaction settings dialog gives it (app.transaction.settings.TransactionSettingsDialog.getModel). */
typealias MvpPresenter = me.dmdev.rxpm.PresentationModel
