package binding

/** The in-app browser screen's binding, which holds its webView (app.swap2.ClickListener kind 2). */
typealias WebViewBinding = com.example.utils.databinding.ScreenBrowserBinding
