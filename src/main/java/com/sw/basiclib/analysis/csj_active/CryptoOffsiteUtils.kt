package com.sw.basiclib.analysis.csj_active

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the backend's encrypted replies (CryptoBean.data) and seals request parameters (encryptMap): Base64 text of AES/CBC/PKCS5Padding
 * cipher text, with the key and IV that the backend encrypts with.
 */
class CryptoOffsiteUtils private constructor() {

    fun decrypt(data: String?): String {
        // Each call gets a new Cipher, because a Cipher keeps state between init and doFinal and
        // the one instance is shared.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(IV))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }

    /** The request parameters (JSON text) as the backend takes them: encrypted the same way, under "data". */
    fun encryptMap(json: String): HashMap<String, String> {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(IV))
        // NO_WRAP keeps the Base64 on one line, so the "data" value has no line breaks.
        return hashMapOf("data" to Base64.encodeToString(cipher.doFinal(json.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP))
    }

    companion object {
        private val KEY = "sw-offsite-key16".toByteArray(Charsets.UTF_8)
        private val IV = "sw-offsite-iv-16".toByteArray(Charsets.UTF_8)
        private val instance = CryptoOffsiteUtils()

        @JvmStatic
        fun getInstance(): CryptoOffsiteUtils = instance
    }
}
