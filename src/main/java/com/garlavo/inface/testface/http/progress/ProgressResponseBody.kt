/*
 * Reports download progress by wrapping another body's source in a counting ForwardingSource.
 * Reads pass through unchanged; only the callback is added.
 */
package com.garlavo.inface.testface.http.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * Wraps a response body so every read reports the running byte count to progressListener. The
 * last call, when the source is exhausted, has done = true. A null body reads as empty.
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody?,
    private val progressListener: ProgressListener
) : ResponseBody() {

    /**
     * Lazy, so the source is wrapped once and every source() call returns the same counting
     * stream; a new wrapper per call would restart the count at zero.
     */
    private val bufferedSource: BufferedSource by lazy {
        trackedSource(responseBody?.source() ?: Buffer()).buffer()
    }

    override fun contentType(): MediaType? = responseBody?.contentType()

    override fun contentLength(): Long = responseBody?.contentLength() ?: -1L

    override fun source(): BufferedSource = bufferedSource

    private fun trackedSource(source: Source): Source = object : ForwardingSource(source) {
        var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            // read returns -1 once the source is exhausted.
            totalBytesRead += if (bytesRead != -1L) bytesRead else 0
            // For example, reads of 8192, 8192 and then -1 report (8192, false), (16384, false)
            // and (16384, true).
            progressListener.onProgress(totalBytesRead, contentLength(), bytesRead == -1L)
            return bytesRead
        }
    }
}
