package services

/**
 * The buy model's stored preferences, as app.di.bundle.ServiceBundle holds them (its first field); no file of the first
 * commit calls a member of it.
 */
interface Preferences
