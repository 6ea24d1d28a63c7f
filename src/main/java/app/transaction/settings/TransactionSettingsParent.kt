package app.transaction.settings

import app.di2.AppComponent
import app.transaction.di.TransactionSettingsComponent

/** The dialog's graph as the root component makes it (TransactionSettingsDialog.onPreCreate). */
fun AppComponent.transactionSettingsComponent() = TransactionSettingsComponent(this)
