package Zf

/** The notifications tab's page model (app.inbox2.LiveInboxDetailsPm) under the name app.factories.ScreenPresenterProvider builds for tab 0. */
typealias TransfersNotificationsPm = app.inbox2.LiveInboxDetailsPm
