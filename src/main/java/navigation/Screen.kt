package navigation

/**
 * A screen that a tab or a pager page shows, under the name the pager (app.screen.pager.ScreenPagerAdapter) imports:
 * the ScreenFactory, which makes the page's fragment; its key is its name.
 */
typealias Screen = ScreenFactory
