package app.core

/** The permission answer under the package the alert screen's callbacks import it from (app.cylevan.SendFlowAdapter). */
typealias PermissionStatus = app.permission.PermissionStatus
