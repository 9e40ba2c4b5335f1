package ru.jaltanor.mobile.models.store

/**
 * The store's receipt e-mail row, with the e-mail the server has for the user (null when none).
 */
class StoreEmailItem(val email: String?)
