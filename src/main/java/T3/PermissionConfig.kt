package T3

/**
 * What a permission screen's model (app.ui2.BaseViewModel2) starts from, handed in by the screen that makes the
 * model; the base keeps it as its initialState. No first-commit line reads a member of it.
 */
class PermissionConfig
