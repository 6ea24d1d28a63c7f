package com.valtatix.foundation.util

/** The SDK's logging sink, as the relay's users hold it (no member of it is called here). */
interface Logger
