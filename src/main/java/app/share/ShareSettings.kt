package app.share

/** The settings of the asset screen's share sheet (its model takes them through a Provider). */
class ShareSettings
