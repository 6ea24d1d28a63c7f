package app.mapping

/** The mapper app.di4.ContactDaoFactory's last kind provides; nothing reads a member of it. */
class ModelMapper
