/*
 * Sends the content behind a content Uri as an OkHttp request body, opening the stream only when
 * writeTo runs.
 */
package com.garlavo.inface.testface.util

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class InputStreamRequestBody(
    private val contentType: MediaType,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
) : RequestBody() {

    override fun contentType(): MediaType = contentType

    /**
     * -1 marks the length as unknown, since the stream's size is never queried.
     */
    override fun contentLength(): Long = -1L

    override fun writeTo(sink: BufferedSink) {
        val inputStream = contentResolver.openInputStream(uri)
            ?: throw IOException("Could not open $uri")
        inputStream.use { sink.writeAll(inputStream.source()) }
    }
}
