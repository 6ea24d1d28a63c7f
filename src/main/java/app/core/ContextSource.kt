package app.core

/** The report graph's context (app.di2.ReportMembersInjector hands it to its presenter's scoped factory, which reads nothing of it). */
class ContextSource
