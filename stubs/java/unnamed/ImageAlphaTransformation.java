// Stand-in for ImageAlphaTransformation (a default-package class the app imports as unnamed.*), in no artifact here.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Redraws the image on an ARGB_8888 bitmap with an alpha channel, so the view's alpha changes show through it. */
public class ImageAlphaTransformation extends BitmapTransformation {
    private static final byte[] ID = ImageAlphaTransformation.class.getName().getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.getConfig() == Bitmap.Config.ARGB_8888 && toTransform.hasAlpha()) return toTransform;
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        new Canvas(result).drawBitmap(toTransform, 0, 0, null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageAlphaTransformation;
    }

    @Override
    public int hashCode() {
        return ImageAlphaTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
