package util

/** A value handed to a screen's component as it is built (app.di2.AuthComponentBuilder holds three); nothing reads it yet. */
class Box<T>
