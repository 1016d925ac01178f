/*
 * Covers the collection screens reached from the mine tab: the photo and video tabs, the listing
 * of the camera folder, and the gallery's page counter, save, share and delete. PhoneMediaStore is
 * registered as the media authority before each test by the MineTabTest base. The app's MediaStore
 * queries, inserts, file opens and delete requests therefore land in an in-memory SQLite table
 * whose rows point at real files. Deleting follows the confirmation path: the provider's call()
 * holds the uris and returns a PendingIntent, and the test then approves the deletes and feeds an
 * OK result back to the activity. Helpers measure RecyclerViews by hand so item views exist to be
 * clicked.
 */
package com.garlavo.inface.testface

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlavo.inface.testface.activity.CollectionActivity
import com.garlavo.inface.testface.activity.GalleryActivity
import com.garlavo.inface.testface.activity.MainHeadActivity
import com.garlavo.inface.testface.adapter.PicPagerAdapter
import com.garlavo.inface.testface.databinding.*
import com.garlavo.inface.testface.fragment.MineFragment
import com.garlavo.inface.testface.fragment.PhotosFragment
import com.garlavo.inface.testface.fragment.VideoFragment
import com.garlavo.inface.testface.util.PathConfig
import com.garlavo.inface.testface.widget.ShareDialogFragment
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The collection: the camera's photos and recordings, and the gallery with save, share and delete. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionTest : MineTabTest() {
    /**
     * The camera's photo folder under the app's root path. Only pictures in this folder count as
     * the camera's.
     */
    private val photos get() = File(PathConfig.getRootPath(), "DCIM/Photos")

    @Before
    fun user() {
        loggedIn()
    }

    /** A photo the camera saved and the phone's media scanner listed. */
    private fun cameraPhoto(name: String) = jpeg(File(photos, name), 64).also { media.add(it) }

    /**
     * The collection is opened the way a user opens it, from the mine tab's entry, and the started
     * screen is followed.
     */
    private fun collection(): CollectionActivity {
        val (home, mine) = mineTab()
        click(mine.llLeastUse)
        return follow<CollectionActivity>(home)
    }

    /**
     * The listing loads asynchronously, so the binding is returned only once either the empty
     * state or the grid is visible.
     */
    private fun photosOf(c: CollectionActivity): FragmentPhotosBinding {
        val fragment = c.supportFragmentManager.fragments.first { it is PhotosFragment }
        return FragmentPhotosBinding.bind(fragment.requireView()).also { b ->
            waitUntil { b.llNoimage.visibility == View.VISIBLE || b.mGridView.visibility == View.VISIBLE }
        }
    }

    /**
     * A RecyclerView under Robolectric has no view holders until it is measured and laid out. A
     * 1080x1920 pass creates them. The !! fails if the position is not in view.
     */
    private fun RecyclerView.cell(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun collectionHasPhotoAndVideoTabs() {
        val c = collection()
        val b = c.binding
        assertEquals(listOf("照片", "视频"), (0 until b.tablayout.tabCount).map { b.tablayout.getTabAt(it)!!.text.toString() })
        // userVisibleHint marks the fragment of the selected page. Exactly one fragment may have
        // it.
        assertTrue(c.supportFragmentManager.fragments.single { it.userVisibleHint } is PhotosFragment)
        b.tablayout.getTabAt(1)!!.select()
        later(500)
        assertEquals(1, b.mainViewPager.currentItem)
        assertTrue(c.supportFragmentManager.fragments.single { it.userVisibleHint } is VideoFragment)
        click(b.ivBack)
        assertTrue(c.isFinishing)
    }

    @Test
    fun photosListTheCameraFolderOrTheEmptyState() {
        val empty = photosOf(collection())
        assertEquals(View.VISIBLE, empty.llNoimage.visibility)
        // An empty folder shows the empty layout and a toast.
        assertEquals("未扫描到任何图片", lastToast())

        cameraPhoto("IMG_1.jpg")
        cameraPhoto("IMG_2.jpg")
        // Pictures elsewhere are not the camera's, even in a fuller folder.
        (1..3).forEach { media.add(jpeg(File(PathConfig.getRootPath(), "DCIM/Other/x$it.jpg"), 8)) }
        val c = collection()
        val b = photosOf(c)
        assertEquals(View.GONE, b.llNoimage.visibility)
        assertEquals("Photos", b.mDirName.text.toString())
        assertEquals("2", b.mDirCount.text.toString())
        click(b.mGridView.cell(1))
        val open = nextStarted(c)
        assertEquals(GalleryActivity::class.java.name, open.component!!.className)
        // The gallery gets the tapped position and the full list of paths.
        assertEquals(1, open.getIntExtra("pos", -1))
        val paths = open.getSerializableExtra("paths") as List<*>
        assertEquals(2, paths.size)
        // Paths follow the adapter's order. Each is the photos folder joined with the adapter's
        // file name.
        assertEquals(File(photos, (b.mGridView.adapter as PicPagerAdapter).getItem(1)).path, paths[1])
    }

    @Test
    fun videosListTheRecordingsWithThePlayMark() {
        val c = collection()
        // The page is set directly on the pager here, without going through the tabs.
        c.binding.mainViewPager.currentItem = 1
        val fragment = c.supportFragmentManager.fragments.first { it is VideoFragment }
        assertEquals(View.VISIBLE, FragmentVideoBinding.bind(fragment.requireView()).llNovideo.visibility)

        // The recording is not added to the media table, so videos are listed from the folder
        // itself. Its 64 zero bytes are enough for it to be listed.
        File(PathConfig.getRootPath(), "DCIM/Videos").mkdirs()
        File(PathConfig.getRootPath(), "DCIM/Videos/VID_1.avi").writeBytes(ByteArray(64))
        val again = collection()
        again.binding.mainViewPager.currentItem = 1
        val b = FragmentVideoBinding.bind(again.supportFragmentManager.fragments.first { it is VideoFragment }.requireView())
        assertEquals(View.GONE, b.llNovideo.visibility)
        assertEquals(1, b.gridVideo.adapter!!.itemCount)
        // Video cells show the play mark.
        assertEquals(View.VISIBLE, ItemAlbumBinding.bind(b.gridVideo.cell(0)).videoPlay.visibility)
    }

    /**
     * The paths go in as an ArrayList, which is Serializable, together with the start position, as
     * the photo grid sends them.
     */
    private fun gallery(paths: List<File>, pos: Int): Pair<GalleryActivity, ActivityGalleryBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra("paths", ArrayList(paths.map { it.path })).putExtra("pos", pos)
        val g = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        return g to ActivityGalleryBinding.bind(content(g))
    }

    private fun more(g: GalleryActivity, b: ActivityGalleryBinding): DialogShareBinding {
        click(b.ivMore)
        // The last ShareDialogFragment is taken because earlier dialogs may still be in the
        // fragment list.
        val dialog = g.supportFragmentManager.fragments.last { it is ShareDialogFragment }
        return DialogShareBinding.bind(dialog.requireView())
    }

    @Test
    fun galleryPagesAndSavesToTheAlbum() {
        val (g, b) = gallery((1..3).map { cameraPhoto("IMG_$it.jpg") }, 1)
        // Position 1 of three is shown one-based as "2/3".
        assertEquals("2/3", b.tvPageNumber.text.toString())
        // A smooth scroll needs the clock moved on before the counter updates.
        b.banner.setCurrentItem(b.banner.currentItem + 1, true)
        later(500)
        assertEquals("3/3", b.tvPageNumber.text.toString())
        val before = media.count()
        click(more(g, b).llSave)
        assertEquals("保存成功", lastToast())
        // Saving inserts one media row. The descriptor the app opened to write it must be closed
        // afterwards.
        assertEquals(before + 1, media.count())
        val saved = media.lastPath()
        assertFalse(media.opened!!.fileDescriptor.valid())
        // With no _data given, the provider puts the copy under Pictures/, so it is a new file
        // outside the camera folder. It decodes at the original 64-pixel width.
        assertFalse(saved.startsWith(photos.path))
        assertEquals(64, BitmapFactory.decodeFile(saved).width)
    }

    @Test
    fun galleryShares() {
        val (g, b) = gallery(listOf(cameraPhoto("IMG_1.jpg")), 0)
        click(more(g, b).llWeixin)
        assertEquals("未安装微信", lastToast())
        assertNull(nextStarted(g))
        // WeChat installed, with its screen that takes shared images.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ShareImgUI")
        shadowOf(g.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(g.packageManager).addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
        click(more(g, b).llWeixin)
        val send = nextStarted(g)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(wechat, send.resolveActivity(g.packageManager))
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream uri must be readable through the content resolver and decode to the
        // original image.
        assertEquals(64, BitmapFactory.decodeStream(g.contentResolver.openInputStream(stream)).width)
    }

    @Test
    fun galleryDeleteRemovesThePhotoAndRefreshesTheList() {
        val shots = (1..4).map { cameraPhoto("IMG_$it.jpg") }
        val list = collection()
        // The list is opened first, so the test can check that it refreshes after the delete.
        assertEquals("4", photosOf(list).mDirCount.text.toString())
        val (g, b) = gallery(shots, 2)
        click(more(g, b).llDelete)
        // The phone asks the user; the user allows and the phone deletes the row and the file.
        assertNotNull(shadowOf(g).lastIntentSenderRequest)
        media.approveDeletes()
        // Simulates the user's OK on request code 1 after the provider has deleted the rows and
        // files.
        shadowOf(g).callOnActivityResult(1, Activity.RESULT_OK, null)
        assertEquals("删除成功", lastToast())
        assertTrue(g.isFinishing)
        // Only the third file, the one shown at position 2, is gone, along with its row.
        assertEquals(listOf(true, true, false, true), shots.map { it.exists() })
        assertEquals(0, media.rows(shots[2].path))
        val refreshed = FragmentPhotosBinding.bind(list.supportFragmentManager.fragments.first { it is PhotosFragment }.requireView())
        waitUntil { refreshed.mDirCount.text.toString() == "3" }

        // Deleting the rest leaves the empty state.
        for (shot in shots - shots[2]) {
            val (next, nb) = gallery(listOf(shot), 0)
            click(more(next, nb).llDelete)
            media.approveDeletes()
            shadowOf(next).callOnActivityResult(1, Activity.RESULT_OK, null)
        }
        waitUntil { refreshed.llNoimage.visibility == View.VISIBLE }
    }
}

/** Base of MineTest and CollectionTest: the phone's media provider, the mine tab, following started screens. */
abstract class MineTabTest : AppTest() {
    lateinit var media: PhoneMediaStore

    @Before
    fun phoneMedia() {
        media = PhoneMediaStore.register()
    }

    /**
     * The first child of android.R.id.content is the root of the activity's inflated layout, which
     * view bindings can bind to.
     */
    fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Home screen as launched, switched to the mine tab. */
    fun mineTab(): Pair<MainHeadActivity, MineFragmentBinding> {
        val home = Robolectric.buildActivity(MainHeadActivity::class.java).setup().get()
        click(ActivityMainHeadBinding.bind(content(home)).llMefragment)
        // The tab's fragment is found by type after the click that shows it.
        val mine = home.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        return home to mine.binding
    }

    /** Writes a [size]-pixel-wide JPEG to [file]. */
    fun jpeg(file: File, size: Int): File {
        // The parent folders are created so the file can be written under any new path.
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use {
            // The height is three quarters of the width, so 64 gives 64x48. The colour is solid
            // and the quality is 90.
            Bitmap.createBitmap(size, size * 3 / 4, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return file
    }
}

/**
 * Stands in for the phone's MediaStore provider ("media"): one table of files found by their path
 * (_data), new album images written under Pictures/, delete requests held until the user allows them.
 */
class PhoneMediaStore : ContentProvider() {
    /**
     * create(null) makes an in-memory database, so nothing outlives the provider. The one table
     * holds every kind of media.
     */
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("create table files(_id integer primary key, _data text, _display_name text, mime_type text, date_modified integer)")
    }
    /**
     * Uris from delete requests, held until approveDeletes() runs.
     */
    private val pending = mutableListOf<Uri>()
    /**
     * The last descriptor handed out by openFile, so a test can check that the app closed it.
     */
    var opened: ParcelFileDescriptor? = null

    companion object {
        /**
         * Robolectric creates the provider and registers it under MediaStore.AUTHORITY, so the
         * app's MediaStore calls reach it.
         */
        fun register(): PhoneMediaStore = Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
    }

    /**
     * If the uri ends in a numeric id, that row is required and ANDed with the selection. For
     * example, ".../7" with "_data=?" gives "_id=7 and (_data=?)". Collection uris keep the
     * selection unchanged.
     */
    private fun where(uri: Uri, sel: String?): String? =
        uri.lastPathSegment?.toLongOrNull()?.let { id -> "_id=$id" + (sel?.let { " and ($it)" } ?: "") } ?: sel

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * Updates change nothing and report 0 rows.
     */
    override fun update(uri: Uri, v: ContentValues?, sel: String?, args: Array<out String>?) = 0
    override fun query(uri: Uri, proj: Array<out String>?, sel: String?, args: Array<out String>?, sort: String?) =
        db.query("files", proj, where(uri, sel), args, null, null, sort)

    /**
     * The values are copied, so the caller's ContentValues are left unchanged.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        // Rows without a path get a new file name under Pictures/, made unique by nanoTime.
        if (!v.containsKey("_data")) v.put("_data", File(PathConfig.getRootPath(), "Pictures/${System.nanoTime()}.jpg").path)
        File(v.getAsString("_data")).parentFile!!.mkdirs()
        v.put("date_modified", System.currentTimeMillis())
        // The returned uri is always under the external images uri with the new row id, whatever
        // uri was passed in.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, v))
    }

    override fun delete(uri: Uri, sel: String?, args: Array<out String>?): Int {
        // Files are found and deleted before their rows are dropped, because the paths are read
        // from those rows.
        query(uri, arrayOf("_data"), sel, args, null).use { while (it.moveToNext()) File(it.getString(0)).delete() }
        return db.delete("files", where(uri, sel), args)
    }

    /**
     * The path is looked up by the uri alone. The descriptor opens in the mode the caller asked
     * for and is kept in opened.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }),
            ParcelFileDescriptor.parseMode(mode)).also { opened = it }

    /** MediaStore.createDeleteRequest: the uris wait for [approveDeletes]; the answer is the confirmation screen. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        // The request's uris arrive as ClipData under "clip_data". Each one is queued, not
        // deleted.
        val clip = extras!!.getParcelable<ClipData>("clip_data")!!
        (0 until clip.itemCount).forEach { pending += clip.getItemAt(it).uri }
        val confirm = Intent("test.media.CONFIRM_DELETE").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The PendingIntent is returned under "result". The app sends it and later gets an
        // activity result.
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, confirm, PendingIntent.FLAG_IMMUTABLE)) }
    }

    /**
     * Each held uri is deleted through delete(), which removes both the file and the row. Then the
     * queue is emptied.
     */
    fun approveDeletes() = pending.onEach { delete(it, null, null) }.clear()
    fun add(file: File) = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("_data", file.path) })
    fun count() = db.query("files", null, null, null, null, null, null).use { it.count }
    fun rows(path: String) = db.query("files", null, "_data=?", arrayOf(path), null, null, null).use { it.count }
    /**
     * The newest row has the highest _id, so it is sorted first.
     */
    fun lastPath(): String = db.query("files", arrayOf("_data"), null, null, null, null, "_id desc").use { it.moveToFirst(); it.getString(0) }
}
