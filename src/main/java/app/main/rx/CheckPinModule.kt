package app.main.rx

import app.main.di.CheckPinComponent
import app.models.AuthDestination
import app.models.BackupType
import io.noone.androidwallet.App

/** What the PIN check screen's component is opened with: where a right PIN leads, and the backup's type for a backup. */
class CheckPinModule(val destination: AuthDestination, val backupType: BackupType?)

/** The PIN check's component, kept for [owner] until [closeScope]; a second call returns the same one. */
fun App.Companion.openScope(owner: Any, module: CheckPinModule): CheckPinComponent? =
    componentManager.getOrCreate(owner) { CheckPinComponent(appComponent, module) }

fun App.Companion.closeScope(owner: Any) = componentManager.release(owner)
