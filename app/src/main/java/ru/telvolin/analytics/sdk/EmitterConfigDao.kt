package ru.telvolin.analytics.sdk

/**
 * DAO slot of the database's getEmitterConfigDao (implemented by EmitterConfigDaoImpl); no job reads or
 * writes through it.
 */
interface EmitterConfigDao
