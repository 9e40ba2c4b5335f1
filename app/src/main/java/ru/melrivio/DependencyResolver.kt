package ru.melrivio

import kotlin.reflect.KClass

internal class DependencyResolver(vararg module: AdMarker) {
    private val modules = module.toSet()

    // Keys of the form `returnType:functionName:moduleClassName`, one for every
    // method declared by every module; primitive return types are boxed.
    //
    // If several functions return the same type, whichever key is found first
    // in the set is used
    val dependencyKeys = collectDependencyKeys()

    /**
     * Matches the first key whose return-type prefix equals the class's JVM name.
     */
    fun <T : Any> resolve(clazz: KClass<*>): T {
        val targetName = clazz.java.name.toBoxedClass()

        val targetKey = dependencyKeys
            .find { key ->
                returnTypePattern.find(key)?.value == targetName
            } ?: throw Exception("Dependency failed. No such dependency ${clazz.simpleName}")

        // The method is looked up with getMethod, so only public no-argument module functions can
        // be resolved. A wrong result type surfaces as ClassCastException where the caller uses
        // it.
        val (returnType, fnName, moduleName) = targetKey.split(':')
        val module = modules.find {
            val name = it.javaClass.name
            name == moduleName
        } ?: throw Exception("Dependency failed. No such module/dependency ${clazz.simpleName}")
        @Suppress("UNCHECKED_CAST")
        return module.javaClass.getMethod(fnName).invoke(module) as T
    }

    inline fun <reified T : Any> resolveReified(): T = resolve(T::class)

    /**
     * Lazily matches everything before the first ':', which is the return type.
     */
    private val returnTypePattern = Regex("(.*?)(?=:)")

    /**
     * For module ru.melrivio.M with fun foo(): Int the key is "java.lang.Integer:foo:ru.melrivio.M".
     */
    private fun collectDependencyKeys(): HashSet<String> = modules.map { module ->
        val moduleName = ":${module.javaClass.name}"

        val resolvers = module.javaClass.declaredMethods.map { fn ->
            val returnTypeName = fn.returnType.name
                .toBoxedClass()

            "$returnTypeName:${fn.name}$moduleName"
        }

        resolvers
    }.flatten().toHashSet()

    private fun String.toBoxedClass(): String = when (this) {
        Int::class.java.name -> Int::class.javaObjectType.name
        Boolean::class.java.name -> Boolean::class.javaObjectType.name
        Byte::class.java.name -> Byte::class.javaObjectType.name
        Char::class.java.name -> Char::class.javaObjectType.name
        Double::class.java.name -> Double::class.javaObjectType.name
        Float::class.java.name -> Float::class.javaObjectType.name
        Long::class.java.name -> Long::class.javaObjectType.name
        Short::class.java.name -> Short::class.javaObjectType.name
        // "void" maps to java.lang.Void.
        Void.TYPE.name -> Void::class.java.name
        else -> this
    }
}
