/*
 * Describes one image folder. Its display name is derived from its path each time the path is set.
 */
package com.garlavo.inface.testface.util.pictures

/**
 * One folder of images: its path, its name, its first image and how many images it holds.
 */
class FolderBean {
    /**
     * Setting the path also sets name to its last segment, e.g. "/sdcard/DCIM/Photos" gives
     * "Photos".
     */
    var dir: String? = null
        set(value) {
            field = value
            // A trailing slash is trimmed first, so "/sdcard/DCIM/" gives "DCIM". A path with no
            // slash is its own name, and null clears the name.
            name = value?.trimEnd('/')?.substringAfterLast('/')
        }

    var firstImgPath: String? = null

    var name: String? = null
        /**
         * The private setter leaves dir as the only way to change name, so the two cannot drift
         * apart.
         */
        private set

    var count: Int = 0
}
