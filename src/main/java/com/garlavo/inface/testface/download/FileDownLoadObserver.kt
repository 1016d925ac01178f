/*
 * Turns Rx download events into callbacks and writes response bodies to disk. onComplete adds
 * nothing, so a subclass reacts only through onDownLoadSuccess and onDownLoadFail. saveFile copies
 * the body in 8 KB chunks and calls onProgress after every chunk.
 */
package com.garlavo.inface.testface.download

import io.reactivex.rxjava3.observers.DisposableObserver
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

/**
 * Observer for a file download: saveFile writes the body to disk (on a worker thread, through
 * map), then onDownLoadSuccess gets the result or onDownLoadFail the error.
 */
abstract class FileDownLoadObserver<T : Any> : DisposableObserver<T>() {

    override fun onNext(t: T) {
        onDownLoadSuccess(t)
    }

    override fun onError(e: Throwable) {
        onDownLoadFail(e)
    }

    override fun onComplete() {
    }

    abstract fun onDownLoadSuccess(t: T?)

    abstract fun onDownLoadFail(throwable: Throwable?)

    /**
     * progress is a whole percent of total bytes; total is -1 when the length is unknown, and
     * then progress stays 0. Called on the thread that runs saveFile.
     */
    abstract fun onProgress(progress: Int, total: Long)

    /**
     * Writes the body to destFileDir/destFileName, creating the folder and replacing an older
     * file. A failed write deletes the partial file and rethrows, so onDownLoadFail is called.
     */
    @Throws(IOException::class)
    fun saveFile(responseBody: ResponseBody, destFileDir: String, destFileName: String): File {
        val dir = File(destFileDir)
        // The folder is created only when absent. A mkdirs failure throws before any file is
        // opened, so there is nothing to delete.
        if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $destFileDir")
        val file = File(dir, destFileName)
        try {
            responseBody.use { body ->
                val total = body.contentLength()
                var sum = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val len = input.read(buf)
                            if (len == -1) break
                            output.write(buf, 0, len)
                            sum += len
                            // sum is a Long, so sum * 100 does not overflow on large files. With
                            // total 20000, reads of 8192, 8192 and 3616 bytes report 40, 81 and
                            // 100.
                            onProgress(if (total > 0) (sum * 100 / total).toInt() else 0, total)
                        }
                        output.flush()
                    }
                }
            }
        } catch (e: IOException) {
            // The partial file is removed before rethrowing, so a failed write leaves no truncated
            // file behind.
            file.delete()
            throw e
        }
        return file
    }
}
