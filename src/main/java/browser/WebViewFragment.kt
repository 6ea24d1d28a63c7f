package browser

/** The in-app web browser screen (its binding's webView; app.swap2.ClickListener kind 2 steps back in its history). */
typealias WebViewFragment = app.browser.BrowserFragment
