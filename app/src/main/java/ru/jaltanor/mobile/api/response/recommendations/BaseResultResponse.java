/*
 * Declares an empty package-private class with no fields or methods.
 */
package ru.jaltanor.mobile.api.response.recommendations;

class BaseResultResponse {
}
