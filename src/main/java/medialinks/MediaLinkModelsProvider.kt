package medialinks

import app.support.ListRow

/**
 * The project's media and support links that the About screen lists. They are a remote setting, and no
 * remote-settings service is in this build: the rows are the ones it is built with (none by default).
 */
class MediaLinkModelsProvider(private val rows: List<ListRow> = emptyList()) {
    fun links(): List<ListRow> = rows
}
