/*
 * Base for progress handlers. Subclasses turn a bean into a Message in sendMessage and decode it
 * in handleMessage, which ResponseHandler invokes on its Looper's thread.
 */
package com.garlavo.inface.testface.http.progress

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Moves progress reports from the download thread to the thread of a Looper, where onProgress
 * runs.
 */
abstract class ProgressHandler {

    /**
     * Called from the thread that reads the body.
     */
    abstract fun sendMessage(progressBean: ProgressBean)

    protected abstract fun handleMessage(message: Message)

    /**
     * progress and total are in bytes; done is true once the whole body has been read.
     */
    abstract fun onProgress(progress: Long, total: Long, done: Boolean)

    /**
     * Holds the ProgressHandler and hands every message it receives to that handler's
     * handleMessage.
     */
    protected class ResponseHandler(
        private val progressHandler: ProgressHandler,
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            progressHandler.handleMessage(msg)
        }
    }
}
