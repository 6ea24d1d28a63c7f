package permissions

/** PermissionChecker under the name this package's importers use (common.PermissionChecker). */
typealias PermissionChecker = common.PermissionChecker
