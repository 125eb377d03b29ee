package com.calranex.mqjz.ui.widget.photo_selector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object PhotoSelectorUtil {
    enum class CropType {
        PORTRAIT,
        Cover
    }

    private fun buildOptions(cropType: CropType): UCrop.Options {
        return when (cropType) {
            CropType.PORTRAIT -> UCrop.Options().apply {
                E(100f)
                A(true)
                S(1f, 1f)
            }

            CropType.Cover -> UCrop.Options().apply {
                E(100f)
                A(true)
                S(3f, 4f)
            }
        }
    }

    /**
     * The returned path ends with a separator, so callers can append a file name directly. The
     * folder is created only when it does not already exist.
     */
    private fun getSandboxMarkDir(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Mark")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    private fun getSandboxPath(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    private fun getVideoThumbnailDir(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Thumbnail")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    fun createSelectorStyle(context: Context): PictureSelectorStyle {

        val selectMainStyle = SelectMainStyle().apply {
            W0(true)
            J0(false)
            G0(true)
            P0(R.drawable.j1)
            H0(R.drawable.V1)
            R0(R.drawable.b2)
            U0(ContextCompat.getColor(context, R.color.D0))
            S0(R.string.O0)
            q0(R.drawable.W1)
            s0(DensityUtil.a(context, 52F))
            L0(R.string.G0)
            O0(14)
            N0(ContextCompat.getColor(context, R.color.l1))
            I0(DensityUtil.a(context, 6F))
            Q0(R.drawable.a2)
            X0(R.string.P0)
            Z0(ContextCompat.getColor(context, R.color.l1))
            D0(ContextCompat.getColor(context, R.color.Q0))
            B0(true)
            K0(true)
            o0(false)
        }
        val titleBarStyle = TitleBarStyle().apply {
            y(true)
            w(true)
            D(R.drawable.V0)
            O(R.drawable.z1)
            C(R.drawable.C1)
        }

        val bottomStyle = BottomNavBarStyle().apply {
            I(ContextCompat.getColor(context, R.color.f1))
            J(R.string.s0)
            L(ContextCompat.getColor(context, R.color.J0))
            M(16)
            T(false)
            N(R.string.u0)
            P(ContextCompat.getColor(context, R.color.l1))
        }

        val pictureSelectorStyle = PictureSelectorStyle()
        pictureSelectorStyle.apply {
            i(titleBarStyle)
            g(bottomStyle)
            h(selectMainStyle)
        }
        return pictureSelectorStyle
    }

    class MeOnMediaEditInterceptListener(
        private val outputCropPath: String,
        private val options: UCrop.Options
    ) : OnMediaEditInterceptListener {
        /**
         * Starts a UCrop session for one selected item. The result comes back to the fragment
         * under requestCode.
         */
        override fun onStartMediaEdit(
            fragment: Fragment,
            currentLocalMedia: LocalMedia,
            requestCode: Int
        ) {
            val currentEditPath = currentLocalMedia.k()
            // Strings that PictureMimeType.d accepts are parsed as URIs as they stand. Any other
            // string is treated as a file path and wrapped as a file URI.
            val inputUri =
                if (PictureMimeType.d(currentEditPath)) Uri.parse(currentEditPath)
                else Uri.fromFile(File(currentEditPath))
            // Each edit writes to a new timestamped "CROP_…jpeg" file under outputCropPath, so
            // earlier crops are not overwritten.
            val destinationUri = Uri.fromFile(
                File(
                    outputCropPath,
                    DateUtils.e("CROP_") + ".jpeg"
                )
            )
            val uCrop = UCrop.k(inputUri, destinationUri)
            // This changes the options object passed in, so the setting stays in effect for every
            // later edit through this listener.
            options.A(false)
            uCrop.v(options)
            uCrop.m(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    // If assertValidRequest rejects the context, nothing is loaded and the image
                    // view is left unchanged.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return
                    }
                    Glide.F(context).e(url).A0(180, 180).t1(imageView)
                }

                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    // The bitmap is delivered through the callback, not into a view. The load is
                    // bounded to the size UCrop asks for.
                    Glide.F(context).m().h(url).A0(maxWidth, maxHeight)
                        .q1(object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                                // Reports null when the load is cleared, so the callback receives
                                // an answer even when no bitmap arrives.
                                call.a(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                call.a(resource)
                            }
                        })
                }
            })
            uCrop.r(fragment.requireActivity(), fragment, requestCode)

        }
    }

    /**
     * Crops go to the "Sandbox" folder under the app's external files directory. Default UCrop
     * options are used, apart from the A(false) set at edit time.
     */
    fun getCustomEditMediaEvent(context: Context): OnMediaEditInterceptListener {
        return MeOnMediaEditInterceptListener(getSandboxPath(context), UCrop.Options())
    }

    /**
     * 压缩图片
     */
    class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            // Output names keep the source's extension from its first dot onward. For example,
            // "IMG_1.png" becomes "CMP_<timestamp>.png". A path with no dot gets ".jpg".
            Luban.o(context).y(source).p(100).E { filePath ->
                var indexOf = filePath.indexOf(".")
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                return@E DateUtils.e("CMP_") + postfix
            }.l { path ->
                return@l PictureMimeType.r(path) && !PictureMimeType.i(path)
                        || !PictureMimeType.q(path)
            }.C(object : OnNewCompressListener {
                override fun onStart() {
                    Log.d("ImageFileCompressEngine", "onStart")
                }

                // Reports one source-to-output pair for each compressed file.
                override fun onSuccess(source: String, compressFile: File) {
                    call.a(source, compressFile.absolutePath)
                    Log.d("ImageFileCompressEngine", "onSuccess ${compressFile.absolutePath}")
                }

                override fun onError(source: String, e: Throwable) {
                    // A failed file is still reported, with a null output, so the caller gets an
                    // entry for every source.
                    call.a(source, null)
                }

            }).r()

        }
    }

    class ImageFileDefaultCropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: java.util.ArrayList<String>,
            requestCode: Int
        ) {
            // dataSource is passed to UCrop together with the single source and destination URIs.
            val uCrop = UCrop.l(srcUri, destinationUri, dataSource)
            val options = UCrop.Options()
            options.c(true)
            options.E(100f)
            options.A(true)
            // When a setter is called twice, the later call is the one left in the options, so
            // A(false) is the value UCrop receives here.
            options.A(false)
            uCrop.v(options)
            uCrop.m(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return
                    }
                    Glide.F(context).e(url).A0(180, 180).t1(imageView)
                }

                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    Glide.F(context).m().h(url).A0(maxWidth, maxHeight)
                        .q1(object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call.a(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                call.a(resource)
                            }
                        })
                }
            })
            // This starts through q, while the edit listener starts through r.
            uCrop.q(fragment.requireActivity(), fragment, requestCode)
        }

    }

    /**
     * With no cropType, no options are set and UCrop runs with its defaults. PORTRAIT and Cover
     * differ only in the values passed to S.
     */
    class ImageFileCropEngine(private val cropType: CropType? = null) : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: java.util.ArrayList<String>,
            requestCode: Int
        ) {
            val uCrop = UCrop.l(srcUri, destinationUri, dataSource)
            if (cropType != null) {
                val options = buildOptions(cropType)
                uCrop.v(options)
            }
            uCrop.m(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return
                    }
                    Glide.F(context).e(url).A0(180, 180).t1(imageView)
                }

                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    Glide.F(context).m().h(url).A0(maxWidth, maxHeight)
                        .q1(object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call.a(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                call.a(resource)
                            }
                        })
                }
            })
            uCrop.q(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * Opens an external preview of data starting at position. The delete control is shown only
     * when isDisplayDelete is true.
     */
    fun preview(
        context: Context,
        position: Int,
        data: ArrayList<LocalMedia>,
        isDisplayDelete: Boolean = false,
        onDelete: ((Int) -> Unit)? = null
    ) {
        PictureSelector.a(context).k().p(GlideEngine.createGlideEngine())
            .t(createSelectorStyle(context))
            .o(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    // The index comes from the preview screen. Without an onDelete handler,
                    // nothing outside the preview reacts to the deletion.
                    onDelete?.invoke(position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    // Returning false leaves long-press handling to PictureSelector.
                    return false
                }
            })
            .v(position, isDisplayDelete, data)
    }
}
