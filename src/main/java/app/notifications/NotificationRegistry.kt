package app.notifications

/** The notification registry the order-book feature's graph hands on (app.component.FeatureComponent.notificationRegistry); its members are read nowhere. */
interface NotificationRegistry
