/*
 * Hashes text and files with MessageDigest.
 */
package com.calranex.base.util

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as 32 lower-case hex digits.
 */
object Md5Util {
    /**
     * %02x gives two digits per byte, and a negative byte is printed as its unsigned value, e.g.
     * -1 as ff.
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    /**
     * toByteArray encodes as UTF-8.
     */
    fun stringMd5(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray()).toHex()

    /**
     * The digest of the file's bytes, or null when it can't be read.
     */
    fun getMd5FromFile(file: File): String? = runCatching {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            // Streams 8 KB at a time; read returns -1 at end of file.
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().toHex()
    }.getOrNull()
}
