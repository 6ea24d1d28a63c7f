package app.backup

import app.event.UiEvent

/**
 * The wallet backup screen's header action (app.browser.ActionClickListener's last kind posts it): it leaves the
 * screen, as the screen's back event does.
 */
typealias BackupClickEvent = UiEvent.Back
