package navigation

/**
 * What the limits screen shows (LimitsViewModel.navigationTarget): the limit, the limit while it
 * loads, or the panel for a limit value that needs attention.
 */
enum class SettingsScreen {
    LIMITS,
    LIMITS_LOADING,
    LIMITS_VALUE_ERROR,
}
