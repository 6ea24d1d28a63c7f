package email

/** EmailTypeEntity under the name this package's importers use (app.email.EmailTypeEntity). */
typealias EmailTypeEntity = app.email.EmailTypeEntity
