package app.notifications

import app.notifications2.TransactionPushSettings

/** The transaction pushes' setting ([repository]: on the device and at the backend) as the notification settings change it. */
class NotificationsSettingsInteractor(val repository: TransactionPushSettings)
