package app.transaction.di

import app.di2.AppComponent
import app.schedulers.SchedulersProvider
import app.transaction.settings.SlippageController
import app.transaction.settings.SlippageRatioStore
import app.transaction.settings.TransactionSettings
import app.transaction.settings.TransactionSettingsDialog

/**
 * The transaction settings dialog's graph, kept while the dialog is (TransactionSettingsDialog.presenterStore):
 * one model, handed to the dialog again when its view is recreated.
 */
class TransactionSettingsComponent(private val root: AppComponent) {
    private val pm by lazy { SlippageController(TransactionSettings(SchedulersProvider()), ratioStore, root.resourcesRepository) }

    fun attachView(dialog: TransactionSettingsDialog) {
        dialog.transactionSettingsPm = pm
    }

    companion object {
        /** The slippage set, kept for the process: each dialog opens with it. */
        val ratioStore = SlippageRatioStore()
    }
}
