package app.model

/**
 * A row's model that a WalletConnect request dialog's item hands to its listener when the row is
 * tapped (app.ui.popup.TypeClickListener, kinds other than 0). Nothing in the first commit says
 * more of it than its name.
 */
interface ItemModel
