package timemodule

/** The module of the clock the graphs read (app.di2.RootComponentBuilder makes a default one). */
class TimeModule
