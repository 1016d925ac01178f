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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** Base of MineTest and CollectionTest: the phone's media provider, the mine tab, following started screens. */
abstract class MineTabTest : AppTest() {
    lateinit var media: PhoneMediaStore

    @Before
    fun phoneMedia() {
        media = PhoneMediaStore.register()
    }

    fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Follows the screen [from] started last, checking it is [T], and builds it with that intent. */
    inline fun <reified T : Activity> follow(from: Activity): ActivityController<T> {
        val intent = nextStarted(from)
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    /** Home screen as launched, switched to the mine tab. */
    fun mineTab(): Pair<MainHeadActivity, MineFragmentBinding> {
        val home = Robolectric.buildActivity(MainHeadActivity::class.java).setup().get()
        click(ActivityMainHeadBinding.bind(content(home)).llMefragment)
        val mine = home.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        return home to mine.binding
    }

    /** Writes a [size]-pixel-wide JPEG to [file]. */
    fun jpeg(file: File, size: Int): File {
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use {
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
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("create table files(_id integer primary key, _data text, _display_name text, mime_type text, date_modified integer)")
    }
    private val pending = mutableListOf<Uri>()

    companion object {
        fun register(): PhoneMediaStore = Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
    }

    private fun where(uri: Uri, sel: String?): String? =
        uri.lastPathSegment?.toLongOrNull()?.let { id -> "_id=$id" + (sel?.let { " and ($it)" } ?: "") } ?: sel

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    override fun update(uri: Uri, v: ContentValues?, sel: String?, args: Array<out String>?) = 0
    override fun query(uri: Uri, proj: Array<out String>?, sel: String?, args: Array<out String>?, sort: String?) =
        db.query("files", proj, where(uri, sel), args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        if (!v.containsKey("_data")) v.put("_data", File(PathConfig.getRootPath(), "Pictures/${System.nanoTime()}.jpg").path)
        File(v.getAsString("_data")).parentFile!!.mkdirs()
        v.put("date_modified", System.currentTimeMillis())
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, v))
    }

    override fun delete(uri: Uri, sel: String?, args: Array<out String>?): Int {
        query(uri, arrayOf("_data"), sel, args, null).use { while (it.moveToNext()) File(it.getString(0)).delete() }
        return db.delete("files", where(uri, sel), args)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }),
            ParcelFileDescriptor.parseMode(mode))

    /** MediaStore.createDeleteRequest: the uris wait for [approveDeletes]; the answer is the confirmation screen. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val clip = extras!!.getParcelable<ClipData>("clip_data")!!
        (0 until clip.itemCount).forEach { pending += clip.getItemAt(it).uri }
        val confirm = Intent("test.media.CONFIRM_DELETE").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, confirm, PendingIntent.FLAG_IMMUTABLE)) }
    }

    fun approveDeletes() = pending.onEach { delete(it, null, null) }.clear()
    fun add(file: File) = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("_data", file.path) })
    fun count() = db.query("files", null, null, null, null, null, null).use { it.count }
    fun rows(path: String) = db.query("files", null, "_data=?", arrayOf(path), null, null, null).use { it.count }
    fun lastPath(): String = db.query("files", arrayOf("_data"), null, null, null, null, "_id desc").use { it.moveToFirst(); it.getString(0) }
}
