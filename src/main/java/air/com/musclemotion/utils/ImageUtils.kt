/*
 * Turns an image file into a multipart upload part inside an RxJava Observable, shrinking the
 * image first when it is too large. prepareAvatarResource wraps the path in Observable.create, and
 * prepareFileResource works recursively: each pass halves the width and height with Glide, writes
 * a JPEG beside the original, deletes the original and checks the new file again. Failures are
 * logged and passed to the emitter's onError.
 */
package air.com.musclemotion.utils

import air.com.musclemotion.App
import air.com.musclemotion.common.Logger
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MultipartBody

/**
 * Size limit in bytes; because the check below is strict, a file of exactly this size is still
 * shrunk.
 */
const val AVATAR_MAX_SIZE = 1048576

fun prepareAvatarResource(path: String): Observable<MultipartBody.Part> {
    return Observable.create { source ->
        prepareFileResource(File(path), source)
    }
}

// Files below the size limit are uploaded as is; larger ones are halved in size and checked again.
fun prepareFileResource(originalFile: File, source: ObservableEmitter<MultipartBody.Part>) {
    if (originalFile.length() < AVATAR_MAX_SIZE) {
        try {
            source.onNext(AppUtils.prepareAvatarResource(originalFile.absolutePath))
        } catch (e: UnsupportedEncodingException) {
            Logger.e("ImageUtils", e.message, e)
            source.onError(e)
        }
    } else {
        // The timestamp prefix gives the smaller copy a new name in the same folder, so writing it
        // cannot overwrite the file being read.
        val timeStamp = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().time)
        val compressedFile = File(originalFile.parentFile, "${timeStamp}_${originalFile.name}")

        var out: FileOutputStream? = null
        try {

            // This first load only supplies the decoded dimensions; submit().get() blocks the
            // calling thread until Glide finishes.
            val originalBitmap = Glide.with(App.getApp().applicationContext).asBitmap().load(originalFile).fitCenter().submit().get()

            // Halves each side, e.g. 4000x3000 becomes 2000x1500, which is about a quarter of the
            // pixels per pass.
            val bitmap = Glide.with(App.getApp().applicationContext).asBitmap().load(originalFile).override(originalBitmap.width / 2 , originalBitmap.height / 2 ).fitCenter().submit().get()

            out = FileOutputStream(compressedFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

            // Each pass deletes the file it started from, so only the last copy stays on disk.
            originalFile.delete()
            prepareFileResource(compressedFile, source)
        } catch (e: Throwable) {
            Logger.e("ImageUtils", e.message, e)
            source.onError(e)

        } finally {
            out?.flush()
            out?.close()
        }
    }
}
