/*
 * Declares an empty public class with no fields or methods.
 */
package ru.jaltanor.mobile._new.data.local.pack;

public class PackInfo_$$ExternalSynthetic0 {
}
