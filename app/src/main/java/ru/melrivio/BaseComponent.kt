package ru.melrivio

/**
 * A module whose members DependencyResolver hands out by their types.
 */
internal interface BaseComponent : AdMarker
