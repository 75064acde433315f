/*
 * Reports whether the device runs Android 15, either as a release with SDK_INT 35 or higher, or as
 * an SDK 34 preview whose codename is at least "VanillaIceCream". The init block makes SDK
 * extension queries whose results are not kept.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionCompat {
    init {
        // Calls made on API 30+ whose results are not kept.
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    fun isCodenameAtLeast(targetCodename: String): Boolean {
        val currentCodename = Build.VERSION.CODENAME
        // Release builds report "REL", so a codename check is only true on preview builds.
        return if (Build.VERSION.CODENAME != "REL") {
            val locale = Locale.ROOT
            // The comparison ignores case and orders codenames alphabetically.
            currentCodename.uppercase(locale).compareTo(targetCodename.uppercase(locale)) >= 0
        } else {
            false
        }
    }

    fun isAtLeastAndroid15(): Boolean {
        if (Build.VERSION.SDK_INT >= 35) {
            return true
        }
        if (Build.VERSION.SDK_INT >= 34) {
            return isCodenameAtLeast("VanillaIceCream")
        }
        return false
    }
}
