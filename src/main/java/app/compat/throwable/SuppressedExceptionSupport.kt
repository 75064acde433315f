/*
 * Finds Throwable's addSuppressed and getSuppressed methods by reflection once, when the object
 * initializes; each lookup yields null if the running Throwable lacks that method.
 */
package app.compat.throwable

import java.lang.reflect.Method

internal object SuppressedExceptionSupport {
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" &&
            method.parameterTypes.size == 1 &&
            method.parameterTypes[0] == Throwable::class.java
    }

    private val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "getSuppressed"
    }
}
