package app.gateway

import android.content.Context

/**
 * Built by app.di4.ContextDaoFactory from the application context; the first commit calls no member of it.
 */
class BalanceMapperFunction(val context: Context)
