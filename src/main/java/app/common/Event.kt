package app.common

/** A value handed once to a screen through a relay (a picked contact to open, a chosen wallet); [content] is the value. */
class Event<out T>(val content: T?)
