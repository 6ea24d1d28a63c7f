package app.items

/** The rows a list shows before its content arrives: one placeholder row (app.media.ServiceFactory's empty row, ViewModelFactory's loading row). */
class ItemsWrapper(val items: List<Any>)
