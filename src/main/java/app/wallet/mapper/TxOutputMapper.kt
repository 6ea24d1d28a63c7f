package app.wallet.mapper

/** The mapper of a transaction's outputs, the counterpart of TxInputMapper (DaoJMapperFactory's last kind builds it). */
class TxOutputMapper
