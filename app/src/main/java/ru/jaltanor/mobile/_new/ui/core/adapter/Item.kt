/*
 * Marker interface for every row the fingerprint adapter displays; it declares no members.
 */
package ru.jaltanor.mobile._new.ui.core.adapter

interface Item
