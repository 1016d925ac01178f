/*
 * Delivers progress to onProgress on the main thread. sendMessage, called on the reading thread,
 * posts a copy of the bean to a ResponseHandler bound to the main Looper, and handleMessage
 * unpacks it there.
 */
package com.garlavo.inface.testface.http.progress

import android.os.Looper
import android.os.Message

/**
 * Progress handler whose onProgress runs on the main thread, so it can update views directly.
 */
abstract class DownloadProgressHandler : ProgressHandler() {

    private val handler = ResponseHandler(this, Looper.getMainLooper())

    /**
     * The values are copied before posting, because the sender reuses one bean for every update
     * and would otherwise change it before the main thread reads it.
     */
    override fun sendMessage(progressBean: ProgressBean) {
        val snapshot = ProgressBean().apply {
            bytesRead = progressBean.bytesRead
            contentLength = progressBean.contentLength
            isDone = progressBean.isDone
        }
        handler.obtainMessage(DOWNLOAD_PROGRESS, snapshot).sendToTarget()
    }

    override fun handleMessage(message: Message) {
        // Only DOWNLOAD_PROGRESS messages are handled, and message.obj is the snapshot posted by
        // sendMessage.
        if (message.what == DOWNLOAD_PROGRESS) {
            val bean = message.obj as ProgressBean
            onProgress(bean.bytesRead, bean.contentLength, bean.isDone)
        }
    }

    private companion object {
        const val DOWNLOAD_PROGRESS = 1
    }
}
