package app.allowance

/** The allowance module of the report graph (app.di2.ReportMembersInjector); it holds nothing, and nothing reads it. */
class AllowanceResponseMapper
