// Stand-in for Umeng's shared image (see com.umeng.socialize.UMShareAPI): holds the bitmap and how
// it would be compressed.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public final Bitmap bitmap;
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
