package session

import sheetaction.SheetAction

/**
 * Hands out the navigation step that a bottom sheet runs (app.text.PreferencesProvider gives the
 * QR scan of any wallet); each call may build a new one.
 */
fun interface StoreSource {
    fun get(): SheetAction
}
