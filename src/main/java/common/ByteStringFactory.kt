package common

import bytestring.ByteString

object ByteStringFactory {
    /** The UTF-8 bytes of [text]. */
    @JvmStatic
    fun of(text: String): ByteString = ByteString(text.toByteArray(Charsets.UTF_8))
}
