package app.alerts2

import app.domain.entities.PaginationEntity

/** A page of the inbox's notifications, before and after its rows are mapped (app.domain.interactors.MultiModeFunction kind 0). */
typealias NotificationPage<T> = PaginationEntity<T>
