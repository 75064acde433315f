/*
 * Checks that SecurityUtils encryption round-trips HTML with non-Latin text, that empty or
 * malformed input gives null, and that the hashed device id is the same on each call and is 64
 * lowercase hex characters.
 */
package com.sydevik.study25.utils

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityUtilsTest {
    @Test
    fun encryptDecryptRoundTrip() {
        val html = "<h1>इकाई 1</h1><p>notes</p>"
        val encrypted = SecurityUtils.encrypt(html)!!
        // The ciphertext must differ from the input, so encryption cannot pass the text through
        // unchanged.
        assertNotEquals(html, encrypted)
        assertEquals(html, SecurityUtils.decrypt(encrypted))
    }

    @Test
    fun emptyOrBadInputGivesNull() {
        assertNull(SecurityUtils.encrypt(""))
        assertNull(SecurityUtils.decrypt(""))
        assertNull(SecurityUtils.decrypt("not base64 cipher text"))
    }

    @Test
    fun hashedDeviceIdIsStableSha256Hex() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val id = SecurityUtils.getHashedDeviceId(context)
        assertEquals(id, SecurityUtils.getHashedDeviceId(context))
        assert(id.matches(Regex("[0-9a-f]{64}")))
    }
}
