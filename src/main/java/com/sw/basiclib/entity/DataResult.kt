package com.sw.basiclib.entity

/**
 * Server reply that carries its payload under data instead of resultBody. Endpoints typed
 * DataResult<String> return the payload as raw text that the caller parses itself. resultCode 1
 * means success, as for BodyResult.
 */
@Suppress("UNCHECKED_CAST")
class DataResult<T>(
    val resultCode: Int = 0,
    val resultMsg: String = "",
    val data: T = null as T
)
