/*
 * Builds and throws the error for a polymorphic decode that finds no serializer. The message
 * depends on whether a class discriminator was read: a missing one gets its own message, and an
 * unknown subclass gets a message that says how to register one.
 */
package serialinternal

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

object SerializationErrors {
    /** Fails because no serializer for [className] is registered under [baseClass]; a null name means no class discriminator was read. */
    @JvmStatic
    fun throwUnregisteredSubtype(className: String?, baseClass: KClass<*>): Nothing {
        // Suffix shared by both messages, e.g. "in the polymorphic scope of 'Base'".
        val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
        throw SerializationException(
            if (className == null) {
                "Class discriminator was missing and no default serializers were registered $scope."
            } else {
                "Serializer for subclass '$className' is not found $scope.\n" +
                    "Check if class with serial name '$className' exists and serializer is registered in a corresponding SerializersModule.\n" +
                    "To be registered automatically, class '$className' has to be '@Serializable', and the base class '${baseClass.simpleName}' has to be sealed and '@Serializable'."
            }
        )
    }
}
