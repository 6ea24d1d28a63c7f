package app.entry

/** Where a screen is opened from. */
enum class EntrySource { INTERNAL }
