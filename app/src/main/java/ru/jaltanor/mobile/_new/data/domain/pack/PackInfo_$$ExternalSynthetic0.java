/*
 * An empty public class in this package, with no fields, constructors or methods.
 */
package ru.jaltanor.mobile._new.data.domain.pack;

public class PackInfo_$$ExternalSynthetic0 {

}
