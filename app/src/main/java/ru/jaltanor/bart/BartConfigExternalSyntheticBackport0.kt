/*
 * Declares an empty class with no members, fields or behavior.
 */
package ru.jaltanor.bart

class `BartConfig$$ExternalSyntheticBackport0`
