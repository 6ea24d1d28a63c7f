package Cs

import buy.repository.CreateTxMapper

/**
 * The exchange service's order mapper under the short name app.bravivik.EmptyModelA / EmptyModelB extend; those fill
 * JalvenoExchangeRepository's float and fixed order-mapper slots (buy.repository.RepositoryFactory). [classId] is the
 * number each subclass is built with.
 */
open class e_2(@JvmField val classId: Int) : CreateTxMapper()
