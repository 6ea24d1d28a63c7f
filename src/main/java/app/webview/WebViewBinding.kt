package app.webview

/** The in-app browser screen's binding, which holds its webView (app.ui.RowClickListener kind 1 reloads it). */
typealias WebViewBinding = com.example.utils.databinding.ScreenBrowserBinding
