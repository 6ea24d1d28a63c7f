package app.platform

/** PermissionChecker under the name this package's importers use (common.PermissionChecker). */
typealias PermissionChecker = common.PermissionChecker
