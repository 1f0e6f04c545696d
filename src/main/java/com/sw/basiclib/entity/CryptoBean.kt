package com.sw.basiclib.entity

/**
 * Encrypted server reply. data holds the cipher text of a whole BodyResult, which the caller
 * decrypts and parses; it is null when the server sent nothing, and callers check for that first.
 */
class CryptoBean(
    val data: String? = null
)
