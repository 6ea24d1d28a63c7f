package app.permission

/**
 * A runtime permission's answer as the screens report it to their models: granted, denied (the rationale may
 * still be shown), or denied with no rationale left to show (app.util6.ResultHandler, app.cylevan.SendFlowAdapter).
 */
enum class PermissionStatus { GRANTED, DENIED, DENIED_NOT_SHOWN }
