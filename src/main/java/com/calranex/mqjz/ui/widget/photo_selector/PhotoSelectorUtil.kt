/*
 * Configures PictureSelector image picking, preview, compression and UCrop cropping. Each crop
 * entry point builds a UCrop request from a source and a destination URI, attaches a Glide-backed
 * UCropImageEngine, and launches the crop screen from the fragment's activity so that the result
 * reaches that fragment under the given request code. The compression engine runs Luban over the
 * selected URIs and reports one result per source through the key-value callback. The directory
 * helpers create their folders under the app's external files directory on first use. preview
 * applies the style from createSelectorStyle to the preview screen.
 */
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

/**
 * Stateless holder. Every engine and listener it returns builds its own UCrop request on each
 * call.
 */
object PhotoSelectorUtil {
    /**
     * Chooses the crop frame shape that buildOptions applies in ImageFileCropEngine.
     */
    enum class CropType {
        PORTRAIT,
        Cover
    }

    /**
     * Each call returns a new UCrop.Options, so a caller that changes the returned value does not
     * affect later crops. Both branches allow zooming up to 100 times and hide the bottom
     * controls.
     */
    private fun buildOptions(cropType: CropType): UCrop.Options {
        return when (cropType) {
            CropType.PORTRAIT -> UCrop.Options().apply {
                setMaxScaleMultiplier(100f)
                setHideBottomControls(true)
                // A 1:1 ratio gives a square frame. The Cover branch uses 3 wide by 4 high.
                withAspectRatio(1f, 1f)
            }

            CropType.Cover -> UCrop.Options().apply {
                setMaxScaleMultiplier(100f)
                setHideBottomControls(true)
                withAspectRatio(3f, 4f)
            }
        }
    }

    /**
     * Resolves the "Mark" folder, creates it if it is absent, and returns it with a trailing
     * separator so that a caller can append a file name directly. If getExternalFilesDir returns
     * null, File(null, "Mark") is the relative path "Mark".
     */
    private fun getSandboxMarkDir(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Mark")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    /**
     * Same pattern as getSandboxMarkDir for the "Sandbox" folder. getCustomEditMediaEvent writes
     * its edited crops here.
     */
    private fun getSandboxPath(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    /**
     * Same pattern for the "Thumbnail" folder.
     */
    private fun getVideoThumbnailDir(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Thumbnail")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    /**
     * Builds three sub-styles and attaches them to one PictureSelectorStyle. The colours are
     * resolved through ContextCompat with the given context, and the drawables, strings and
     * colours come from the picture library's R class.
     */
    fun createSelectorStyle(context: Context): PictureSelectorStyle {

        val selectMainStyle = SelectMainStyle().apply {
            setSelectNumberStyle(true)
            setPreviewSelectNumberStyle(false)
            setPreviewDisplaySelectGallery(true)
            setSelectBackground(R.drawable.ps_default_num_selector)
            setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
            setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
            setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e))
            setSelectNormalText(R.string.ps_send)
            setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
            // Converts 52dp to pixels for each thumbnail in the preview gallery strip. At a
            // density of 2.0 that is about 104 pixels.
            setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52F))
            setPreviewSelectText(R.string.ps_select)
            setPreviewSelectTextSize(14)
            setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white))
            setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6F))
            setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
            setSelectText(R.string.ps_send_num)
            setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white))
            setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black))
            setCompleteSelectRelativeTop(true)
            setPreviewSelectRelativeBottom(true)
            setAdapterItemIncludeEdge(false)
        }
        val titleBarStyle = TitleBarStyle().apply {
            setHideCancelButton(true)
            setAlbumTitleRelativeLeft(true)
            setTitleAlbumBackgroundResource(R.drawable.ps_album_bg)
            setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
            setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
        }

        val bottomStyle = BottomNavBarStyle().apply {
            setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey))
            setBottomPreviewNormalText(R.string.ps_preview)
            setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b))
            setBottomPreviewNormalTextSize(16)
            setCompleteCountTips(false)
            setBottomPreviewSelectText(R.string.ps_preview_num)
            setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white))
        }

        // The style is assembled only after all three parts are configured, and a new instance is
        // returned on every call.
        val pictureSelectorStyle = PictureSelectorStyle()
        pictureSelectorStyle.apply {
            setTitleBarStyle(titleBarStyle)
            setBottomBarStyle(bottomStyle)
            setSelectMainStyle(selectMainStyle)
        }
        return pictureSelectorStyle
    }

    /**
     * Opens UCrop when the selector asks to edit a media item, writing the result into
     * outputCropPath. The options instance is kept for the listener's lifetime and is changed on
     * each edit.
     */
    class MeOnMediaEditInterceptListener(
        private val outputCropPath: String,
        private val options: UCrop.Options
    ) : OnMediaEditInterceptListener {
        override fun onStartMediaEdit(
            fragment: Fragment,
            currentLocalMedia: LocalMedia,
            requestCode: Int
        ) {
            // availablePath may be a content string or a file path, which is why the next step
            // checks its form.
            val currentEditPath = currentLocalMedia.availablePath
            // Strings that PictureMimeType.isContent accepts are parsed as URIs as they stand. Any other
            // string is treated as a file path and wrapped as a file URI.
            val inputUri =
                if (PictureMimeType.isContent(currentEditPath)) Uri.parse(currentEditPath)
                else Uri.fromFile(File(currentEditPath))
            // The output is named by DateUtils.getCreateFileName with the "CROP_" prefix and a
            // ".jpeg" suffix, inside outputCropPath.
            val destinationUri = Uri.fromFile(
                File(
                    outputCropPath,
                    DateUtils.getCreateFileName("CROP_") + ".jpeg"
                )
            )
            val uCrop = UCrop.of(inputUri, destinationUri)
            // This changes the stored options object itself, so the value stays set on it for
            // every later edit by this listener.
            options.setHideBottomControls(false)
            uCrop.withOptions(options)
            // The String overload loads a 180 by 180 image into a view. The Uri overload decodes a
            // bitmap bounded by maxWidth and maxHeight and hands it to UCrop's callback.
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    // When assertValidRequest returns false, nothing is loaded and the view keeps
                    // its current content.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView)
                }

                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(object : CustomTarget<Bitmap?>() {
                            // Reports null to UCrop when Glide clears the target.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call.onCall(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                call.onCall(resource)
                            }
                        })
                }
            })
            // requireActivity throws if the fragment is not attached, so this must run while the
            // fragment is attached.
            uCrop.startEdit(fragment.requireActivity(), fragment, requestCode)

        }
    }

    /**
     * Crops go to the "Sandbox" folder under the app's external files directory. Default UCrop
     * options are used, apart from the setHideBottomControls(false) set at edit time.
     */
    fun getCustomEditMediaEvent(context: Context): OnMediaEditInterceptListener {
        // Each call creates a new listener with its own options, so edits from different listeners
        // do not share settings.
        return MeOnMediaEditInterceptListener(getSandboxPath(context), UCrop.Options())
    }

    /**
     * 压缩图片
     */
    class ImageFileCompressEngine : CompressFileEngine {
        /**
         * Luban is given the full list of sources. Files below the ignoreBy threshold of 100 are
         * skipped. In the filter, && binds before ||, so a path is kept when it is a non-http
         * image or when it is not a GIF. Each source is then reported once to call: with the
         * compressed path on success, or with null on error.
         */
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            // Output names keep the source file name's extension from its last dot onward. For example,
            // "IMG_1.png" becomes "CMP_<timestamp>.png". A file name with no dot gets ".jpg".
            Luban.with(context).load(source).ignoreBy(100).setRenameListener { filePath ->
                var indexOf = filePath.lastIndexOf(".")
                // The dot only counts if it comes after the last separator. For
                // "/data/v1.2/IMG_1", the last dot sits inside the directory name, so ".jpg" is
                // used. With no dot, indexOf is -1, which is never greater than the separator
                // index, so ".jpg" is used.
                val postfix = if (indexOf > filePath.lastIndexOf(File.separator)) filePath.substring(indexOf) else ".jpg"
                return@setRenameListener DateUtils.getCreateFileName("CMP_") + postfix
            }.filter { path ->
                return@filter PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                        || !PictureMimeType.isUrlHasGif(path)
            }.setCompressListener(object : OnNewCompressListener {
                // onStart only logs the event and does not touch the callback.
                override fun onStart() {
                    Log.d("ImageFileCompressEngine", "onStart")
                }

                // The result is keyed by the original source string so that the selector can match
                // it to the item it came from.
                override fun onSuccess(source: String, compressFile: File) {
                    call.onCallback(source, compressFile.absolutePath)
                    Log.d("ImageFileCompressEngine", "onSuccess ${compressFile.absolutePath}")
                }

                override fun onError(source: String, e: Throwable) {
                    // A null path tells the selector that this source has no compressed file.
                    call.onCallback(source, null)
                }

            }).launch()

        }
    }

    /**
     * Crop engine with fixed options and no aspect ratio. dataSource is passed to UCrop.of along
     * with the source and destination URIs.
     */
    class ImageFileDefaultCropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: java.util.ArrayList<String>,
            requestCode: Int
        ) {
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            val options = UCrop.Options()
            // Requests the dark status bar setting, then allows zooming up to 100 times.
            options.isDarkStatusBarBlack(true)
            options.setMaxScaleMultiplier(100f)
            options.setHideBottomControls(true)
            // When a setter is called twice, the later call is the one left in the options, so
            // setHideBottomControls(false) is the value UCrop receives here.
            options.setHideBottomControls(false)
            uCrop.withOptions(options)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView)
                }

                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    // Same Glide loading as in MeOnMediaEditInterceptListener: bounded by UCrop's
                    // size limits, with null sent when the target is cleared.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call.onCall(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                call.onCall(resource)
                            }
                        })
                }
            })
            // This starts through start, while the edit listener starts through startEdit.
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }

    }

    /**
     * With no cropType, no options are set and UCrop runs with its defaults. PORTRAIT and Cover
     * differ only in the values passed to withAspectRatio.
     */
    class ImageFileCropEngine(private val cropType: CropType? = null) : CropFileEngine {
        /**
         * Only the options depend on cropType. The URIs, dataSource, image engine and launch call
         * are the same as in ImageFileDefaultCropEngine.
         */
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: java.util.ArrayList<String>,
            requestCode: Int
        ) {
            // dataSource is forwarded unchanged along with the source and destination URIs.
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            if (cropType != null) {
                val options = buildOptions(cropType)
                uCrop.withOptions(options)
            }
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView)
                }

                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int, maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call.onCall(null)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                call.onCall(resource)
                            }
                        })
                }
            })
            // requireActivity throws if the fragment is not attached, and the crop result comes
            // back to this fragment under requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * Opens the external preview for data, starting at position. When isDisplayDelete is true, the
     * delete control is shown. Its presses are forwarded to onDelete with the index the preview
     * reports, and nothing happens if onDelete is null.
     */
    fun preview(
        context: Context,
        position: Int,
        data: ArrayList<LocalMedia>,
        isDisplayDelete: Boolean = false,
        onDelete: ((Int) -> Unit)? = null
    ) {
        // A new style and Glide engine are created on every preview call.
        PictureSelector.create(context).openPreview().setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(createSelectorStyle(context))
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    onDelete?.invoke(position)
                }

                // Returns false for every long press and ignores both arguments.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            .startActivityPreview(position, isDisplayDelete, data)
    }
}
