package models

import app.models.MainImageStateModel
import io.noone.androidwallet.R

/**
 * The main screen's balance eye as the wallet list first shows it (app.bits.WalletViewMapper): enabled, balances visible
 * (the open-eye icon, as app.mainscreen.MainPresenter draws a visible balance).
 */
fun MainActionsModel(): MainImageStateModel = MainImageStateModel(true, R.drawable.ic_visibility)
