package providers

import app.support.ListRow

/**
 * The rows of the support menu (app.text.SupportMenuProvider: five fixed links;
 * app.text.EmptySupportMenu, which app.di12.ProviderSwitch binds: none).
 */
interface SupportRowsProvider {
    fun getRows(): List<ListRow>
}
