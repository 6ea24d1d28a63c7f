package layout

/** ItemDappBinding under the name this package's importers use (io.noone.android.feature.dapp_browser.databinding.ItemDappBinding). */
typealias ItemDappBinding = io.noone.android.feature.dapp_browser.databinding.ItemDappBinding
