/*
 * An exception that carries an HTTP status code with its message.
 */
package ru.melrivio

class ApiException(val code: Int, message: String) : Exception(message)
