// Stand-in for uCrop (not served): no crop screen; the image is cropped at once, centred to the
// aspect ratio the options name (whole when none), and written as JPEG to the output the caller
// names. The result goes back to the fragment's onActivityResult as uCrop's result would, with the
// extras PictureSelector reads (one output, or a JSON list for several sources).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;
    private final Uri mSource;
    private final Uri mDestination;
    private final ArrayList<String> mDataSource;
    private Options mOptions = new Options();
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        mSource = source;
        mDestination = destination;
        mDataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination, null);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    /** Kept for the crop screen, which the stand-in does not show. */
    public void setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        try {
            if (mDataSource == null || mDataSource.size() <= 1) {
                int[] size = crop(context, mSource, mDestination);
                data.putExtra(EXTRA_OUTPUT_URI, mDestination);
                data.putExtra("com.yalantis.ucrop.ImageWidth", size[0]);
                data.putExtra("com.yalantis.ucrop.ImageHeight", size[1]);
                data.putExtra("com.yalantis.ucrop.CropAspectRatio", size[0] / (float) size[1]);
            } else {
                File dir = new File(mDestination.getPath()).getParentFile();
                JSONArray results = new JSONArray();
                for (int i = 0; i < mDataSource.size(); i++) {
                    String path = mDataSource.get(i);
                    Uri source = path.startsWith("content:") || path.startsWith("file:") ? Uri.parse(path) : Uri.fromFile(new File(path));
                    File out = new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpeg");
                    int[] size = crop(context, source, Uri.fromFile(out));
                    // offsetX and offsetY are always 0 here.
                    results.put(new JSONObject().put("outPutPath", out.getAbsolutePath())
                            .put("imageWidth", size[0]).put("imageHeight", size[1])
                            .put("offsetX", 0).put("offsetY", 0).put("aspectRatio", size[0] / (double) size[1]));
                }
                data.putExtra("customExtraData", results.toString());
            }
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
            data.putExtra(EXTRA_ERROR, e);
        }
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    public void startEdit(Context context, Fragment fragment, int requestCode) {
        start(context, fragment, requestCode);
    }

    /**
     * Example: a 400×300 image with aspect ratio 1:1 gives 400/300 > 1, so width becomes 300, and
     * the 300×300 crop starts at x 50, y 0.
     */
    private int[] crop(Context context, Uri source, Uri destination) throws Exception {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IllegalArgumentException("Cannot read " + source);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (mOptions.aspectRatioX > 0 && mOptions.aspectRatioY > 0) {
            float ratio = mOptions.aspectRatioX / mOptions.aspectRatioY;
            if (width / (float) height > ratio) width = Math.round(height * ratio);
            else height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        File out = new File(destination.getPath());
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return new int[]{width, height};
    }

    public static class Options {
        float aspectRatioX;
        float aspectRatioY;
        /**
         * This field and the next two are stored but never read here; uCrop applies them to its
         * crop screen.
         */
        private float mMaxScaleMultiplier = 10f;
        private boolean mHideBottomControls;
        private boolean mDarkStatusBarBlack;

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            mMaxScaleMultiplier = maxScaleMultiplier;
        }

        public void setHideBottomControls(boolean hide) {
            mHideBottomControls = hide;
        }

        public void isDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
            mDarkStatusBarBlack = isDarkStatusBarBlack;
        }

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }
    }
}
