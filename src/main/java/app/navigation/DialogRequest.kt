package app.navigation

import ui.fragment.Message

/** Asks the screen to show its permission dialog (app.browser.PermissionViewModel: the browser's permission button). */
class DialogRequest : Message
