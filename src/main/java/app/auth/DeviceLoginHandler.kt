/*
 * Decides the result of a login from three values passed to invoke: a blocked flag, a stored
 * device id and a time. A blocked account, or a different device within 8 hours by the hour
 * difference below, is signed out with a toast and callback(false). Otherwise it writes to the
 * user's document in the "users" collection and, once the write completes, runs
 * NavigateHomeCallback with 0 for a new record or 1 for an update.
 */
package app.auth

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.user.UserCache
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue

class DeviceLoginHandler(
    private val auth: FirebaseAuth,
    private val context: Context,
    private val callback: (Boolean) -> Unit,
    private val lastLoginTime: Long,
    private val storedDeviceId: String,
    private val userId: String,
    private val userName: String?,
    private val email: String?,
    private val navController: NavController
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p1 and p3 must be a non-null Boolean and Long; a null or any other type throws at these
        // casts.
        val isBlocked = p1 as Boolean
        val deviceId = p2 as String?
        val time = p3 as Long
        if (isBlocked) {
            auth.signOut()
            Toast.makeText(context, "Your account is blocked!", Toast.LENGTH_LONG).show()
            callback.invoke(false)
        } else {
            // Integer division truncates: a gap of 27,000,000 ms is 7.5 hours but gives 7, so the
            // message at 35 says 1 hour remains.
            val hoursSinceLogin = (lastLoginTime - time) / (1000 * 60 * 60)
            // An empty device id is treated like a match; it is not null, so it falls to the
            // update branch at 61.
            if (deviceId != null && deviceId != "" && deviceId != storedDeviceId && hoursSinceLogin < 8) {
                auth.signOut()
                val remainingTime = 8 - hoursSinceLogin
                Toast.makeText(context, "सुरक्षा: आप $remainingTime घंटे बाद नए डिवाइस में लॉगिन कर पाएंगे!", Toast.LENGTH_LONG).show()
                callback.invoke(false)
            } else if (deviceId == null) {
                // With no device id on record, a full user record is built, with both timestamps
                // set by the server.
                val userData = hashMapOf(
                    *arrayOf(
                        Pair("user_id", userId),
                        Pair("user_name", userName),
                        Pair("email", email),
                        Pair("device_id", storedDeviceId),
                        Pair("isBlocked", false),
                        Pair("last_login", FieldValue.serverTimestamp()),
                        Pair("created_at", FieldValue.serverTimestamp())
                    )
                )
                val onComplete = NavigateHomeCallback(navController, callback, 0)
                val userIdValue = userData.get("user_id")
                if (userIdValue != null) {
                    // Null entries, such as a missing userName or email, are left out, so the
                    // document lacks those fields.
                    val nonNullValues = userData.filter { it.value != null }
                    val nonNullData = LinkedHashMap<Any?, Any>(nonNullValues.size)
                    for (element in nonNullValues) {
                        nonNullData.put(element.key, element.value!!)
                    }
                    val firestore = UserCache.getFirestore()
                    // set replaces the whole document; the listener fires on failure as well as
                    // success, so navigation happens either way.
                    firestore.collection("users").document(userIdValue.toString()).set(nonNullData).addOnCompleteListener { onComplete.invoke() }
                }
            } else {
                val firestore = UserCache.getFirestore()
                val updateData = hashMapOf(
                    *arrayOf(
                        Pair("device_id", storedDeviceId),
                        Pair("last_login", FieldValue.serverTimestamp())
                    )
                )
                val onComplete = NavigateHomeCallback(navController, callback, 1)
                // update only changes these two fields and fails if the document is missing, but
                // onComplete still runs.
                firestore.collection("users").document(userId).update(updateData).addOnCompleteListener { onComplete.invoke() }
            }
        }
    }
}
