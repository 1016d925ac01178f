/*
 * Starts the app from its launcher intent against the test server, saves what a user would see to
 * target/start-screen.png and prints the visible texts. The splash activity is set up and given
 * two seconds of later time, then its window is drawn into a bitmap. Each shown dialog fragment's
 * window is drawn on top over a dim layer, at the bottom or centred as its gravity says, and the
 * texts are printed for the activity window first, then each dialog window in the same order.
 */
package com.garlavo.inface.testface

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garlavo.inface.testface.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): the backend stand-in runs, the app
 * starts at its launcher activity, and the screen that shows is saved as a PNG and its texts printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        println("backend stand-in: " + server.baseUrl())
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Gives the splash's delayed steps time to run before the snapshot.
        later(2000)
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val windows = mutableListOf(screen)
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window }.forEach { window ->
                val decor = window.decorView
                // Dims everything drawn so far with semi-transparent black, as a dialog's
                // background dim would.
                canvas.drawColor(Color.argb(0x99, 0, 0, 0))
                // A bottom-gravity dialog sits on the screen's bottom edge, any other is centred;
                // a 1480 px screen and a 600 px dialog give a centred top of 440.
                val top = if (window.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM)
                    screen.height - decor.height else (screen.height - decor.height) / 2
                // Save and restore keep this translation from shifting the next dialog.
                canvas.save()
                canvas.translate(((screen.width - decor.width) / 2).toFloat(), top.toFloat())
                decor.draw(canvas)
                canvas.restore()
                windows += decor
            }
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to " + png.absolutePath)
        windows.forEach { printTexts(it) }
    }

    private fun printTexts(view: View) {
        // A view that is not shown is skipped with all its children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
