// Stand-in for Firestore's @IgnoreExtraProperties (Firestore is not served here): document fields
// that match no property of the model are skipped silently by DocumentSnapshot.toObject.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
