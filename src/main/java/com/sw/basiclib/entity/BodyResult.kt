package com.sw.basiclib.entity

/**
 * Server reply whose payload is a typed object: resultCode 1 means success, any other code is a
 * failure described by resultMsg. Every parameter has a default, so Gson builds instances through
 * the no-argument constructor and a field missing from the JSON keeps its default.
 *
 * resultBody is typed T rather than T? so callers read it directly once resultCode is 1; a reply
 * without a body still leaves it null, and BaseViewModel never hands a failed reply's body on.
 */
@Suppress("UNCHECKED_CAST")
class BodyResult<T>(
    val resultCode: Int = 0,
    val resultMsg: String = "",
    val resultBody: T = null as T
)
