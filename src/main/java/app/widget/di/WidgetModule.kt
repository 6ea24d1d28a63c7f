package app.widget.di

/** The widget graph's module (no bindings of its own are read). */
class WidgetModule
