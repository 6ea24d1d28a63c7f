package app.text

/**
 * What app.text.ServiceProvider (the first commit's Dagger factory) makes on each get; the first
 * commit names no member of it.
 */
class SupportService
