/*
 * A mutable holder; DownloadProgressHandler copies its three fields into a fresh instance before
 * posting.
 */
package com.garlavo.inface.testface.http.progress

/**
 * One progress report: bytes read so far, the total length, and whether the body has ended.
 */
class ProgressBean {
    var bytesRead: Long = 0
    var contentLength: Long = 0
    var isDone: Boolean = false
}
