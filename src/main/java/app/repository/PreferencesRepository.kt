package app.repository

/**
 * The user's stored preferences, as app.wallet.request.Dependencies holds them for the wallet requests it builds.
 * The first commit names no member of it.
 */
interface PreferencesRepository
