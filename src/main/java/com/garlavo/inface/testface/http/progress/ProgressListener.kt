/*
 * Implemented by users of ProgressResponseBody, which calls it after every read with the running
 * total.
 */
package com.garlavo.inface.testface.http.progress

/**
 * Told about a response body as it is read. contentLength is -1 when the server did not send one.
 */
interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
