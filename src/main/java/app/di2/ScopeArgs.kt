package app.di2

/** The session arguments a transaction details scope hands out (SessionAttacher.getSession). */
class ScopeArgs
