/*
 * Encrypts and decrypts strings with AES in CBC mode, and turns the device's Android ID into a
 * salted SHA-256 hex string. Both cipher methods build the key and IV from the same constants, so
 * text encrypted here decrypts only with those constants. Each cipher method returns null on empty
 * input or on any exception.
 */
package com.sydevik.study25.utils

import android.content.Context
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SecurityUtils {
    private const val ALGORITHM = "AES/CBC/PKCS5Padding"
    private const val INIT_VECTOR = "Study25_Fixed_IV"
    private const val SECRET_KEY = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER"

    fun encrypt(value: String): String? {
        // Empty input gives null rather than an empty ciphertext.
        if (value.isEmpty()) return null
        return try {
            // In UTF-8 the IV must be 16 bytes and the key 16, 24 or 32 bytes, or init throws and
            // null is returned.
            val iv = IvParameterSpec(INIT_VECTOR.toByteArray(Charsets.UTF_8))
            val skeySpec = SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), "AES")

            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

            val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            // NO_WRAP keeps the output on one line, and decrypt decodes with the same flag.
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    fun decrypt(encrypted: String): String? {
        if (encrypted.isEmpty()) return null
        return try {
            val iv = IvParameterSpec(INIT_VECTOR.toByteArray(Charsets.UTF_8))
            val skeySpec = SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), "AES")

            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

            // A wrong key, bad padding or invalid Base64 throws here, and the catch turns that
            // into null.
            val original = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))
            String(original, Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    fun getHashedDeviceId(context: Context): String {
        // With no Android ID, the fixed text unknown is hashed, so every such device gets the same
        // result.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
        return sha256(androidId + "DEVICE_ID_SALT_PLACEHOLDER")
    }

    private fun sha256(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, so the result is 64 characters long.
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
