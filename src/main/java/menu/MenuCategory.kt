package menu

/**
 * The menu a set of rows belongs to; app.text.SupportMenuProvider names the support menu's.
 */
enum class MenuCategory {
    SUPPORT,
}
