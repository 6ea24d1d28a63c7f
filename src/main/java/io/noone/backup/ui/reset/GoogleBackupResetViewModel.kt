/*
 * A view model with no members of its own, built on BaseViewModel with a null argument.
 */
package io.noone.backup.ui.reset

import io.noone.singleactivity.ui.mvvm.BaseViewModel

class GoogleBackupResetViewModel : BaseViewModel(null) {
}
