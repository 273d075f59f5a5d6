/*
 * Exception that also carries the numeric code the server answered.
 */
package com.ralreza.prototype.exception

class ServerException(val code: Int, msg: String?) : Exception(msg)
