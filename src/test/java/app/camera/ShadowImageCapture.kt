package app.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.Executor
import javax.imageio.ImageIO

/**
 * Stand-in for the camera hardware's shot, which the host has not got: a capture to a file writes a
 * real JPEG (4:3, as the screen asks) into that file and reports it saved, on the caller's executor,
 * as CameraX does once the device hands it the picture.
 */
@Implements(ImageCapture::class)
class ShadowImageCapture {

    @Implementation
    protected fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val file = options.file!!
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until 64) for (y in 0 until 48) setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8) or 0x60)
        }, "jpg", file)
        taken += file
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }

    companion object {
        /** The files the captures wrote, in order. */
        val taken = mutableListOf<File>()

        @JvmStatic
        @Resetter
        fun reset() = taken.clear()
    }
}
