package app.browser.pm

import app.base.BasePresenter
import app.browser.ShowBrowserModel

/** The in-app browser's model, over the page it was opened with ([model], the fragment's "show_browser_model" argument). */
open class BrowserPm(val model: ShowBrowserModel) : BasePresenter()
