/*
 * Holds the caller and the lock option together; equality compares both fields.
 */
package app.main.rx

import app.alerts2.LockOption
import app.models.CallerType

data class LogoutButtonVisibilityModel(
    val caller: CallerType,
    val lockOption: LockOption
)
