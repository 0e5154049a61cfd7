/*
 * Wraps Glide in a fluent builder whose every step does nothing once its context is gone. A Build
 * is created through one of the static with overloads. After that, load, type, thumbnail and
 * listener calls replace the shared request builder, while crop, cache, placeholder and format
 * calls collect in a separate RequestOptions. Nothing starts until an into overload merges those
 * options into the request and hands it a target. The static helpers pause, resume or clear
 * requests directly through Glide.
 */
package com.example.confide.im.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.example.confide.MApplication;
import com.pelsafen.extension.ImageViewExtensionKt;

public class GlideConfig {

    /**
     * Library-neutral cache choices that diskCacheStrategy maps one-to-one onto the Glide
     * constants of the same name.
     */
    public enum DiskCacheStrategy {
        ALL,
        NONE,
        RESOURCE,
    }

    /**
     * Decode formats that format maps one-to-one onto Glide's own DecodeFormat values.
     */
    public enum DecodeFormat {
        PREFER_ARGB_8888,
        PREFER_RGB_565,
    }

    public static Build with(Context context) {
        return new Build(context);
    }

    public static Build with(Fragment fragment) {
        return new Build(fragment);
    }

    public static Build with(View view) {
        return new Build(view);
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Requests paused here stay paused until resumeRequests is called for a context that resolves
     * to the same request manager.
     */
    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * Uses the application's request manager rather than one tied to the view's own screen.
     */
    public static void clear(ImageView imageView) {
        Glide.with(MApplication.Companion.get()).clear(imageView);
    }

    /**
     * Holds one request under construction. When the context was unusable at construction,
     * requestManager, requestBuilder and options all stay null, and every later call returns
     * without effect.
     */
    public static class Build {
        private Context context;
        private RequestManager requestManager;
        /**
         * Raw type, so the same field can hold the Drawable, Bitmap or GIF builder produced by
         * asBitmap or asGif.
         */
        private RequestBuilder requestBuilder;
        /**
         * Kept apart from requestBuilder and merged only in into, so option calls may come before
         * or after load.
         */
        private RequestOptions options;

        private Build(Context context) {
            this.context = context;
            if (available()) {
                requestManager = Glide.with(context);
                requestBuilder = requestManager.asDrawable();
                options = new RequestOptions();
            }
        }

        private Build(Activity context) {
            this.context = context;
            if (available()) {
                requestManager = Glide.with(context);
                requestBuilder = requestManager.asDrawable();
                options = new RequestOptions();
            }
        }

        /**
         * A detached Fragment has a null context, which makes available() false and leaves every
         * field null.
         */
        private Build(Fragment fragment) {
            context = fragment.getContext();
            if (available()) {
                requestManager = Glide.with(fragment);
                requestBuilder = requestManager.asDrawable();
                options = new RequestOptions();
            }
        }

        private Build(View view) {
            context = view.getContext();
            if (available()) {
                requestManager = Glide.with(view);
                requestBuilder = requestManager.asDrawable();
                options = new RequestOptions();
            }
        }

        /**
         * False for a null context, or for an Activity that is finishing or destroyed; any other
         * context counts as usable. Each step checks again because the Activity can die between
         * chained calls.
         */
        public boolean available() {
            if (context == null) {
                return false;
            }
            if (context instanceof Activity) {
                Activity mActivity = (Activity) context;
                return !mActivity.isFinishing() && !mActivity.isDestroyed();
            }
            return true;
        }

        /**
         * Replaces requestBuilder with a fresh Bitmap builder and discards any earlier load,
         * thumbnail or listener, so call it before those.
         */
        public Build asBitmap() {
            if (requestManager != null && available()) {
                requestBuilder = requestManager.asBitmap();
            }
            return this;
        }

        /**
         * Like asBitmap, this starts a new builder and drops earlier request settings.
         */
        public Build asGif() {
            if (requestManager != null && available()) {
                requestBuilder = requestManager.asGif();
            }
            return this;
        }

        public Build load(int mRes) {
            if (requestBuilder != null && available()) {
                requestBuilder = requestBuilder.load(mRes);
            }
            return this;
        }

        /**
         * Only this overload passes its argument through getImageUrlPath before Glide sees it.
         */
        public Build load(String mUrl) {
            if (requestBuilder != null && available()) {
                requestBuilder = requestBuilder.load(ImageViewExtensionKt.getImageUrlPath(mUrl));
            }
            return this;
        }

        public Build load(Uri mUri) {
            if (requestBuilder != null && available()) {
                requestBuilder = requestBuilder.load(mUri);
            }
            return this;
        }

        public Build load(Object obj) {
            if (requestBuilder != null && available()) {
                requestBuilder = requestBuilder.load(obj);
            }
            return this;
        }

        /**
         * With 0.25, Glide also loads a copy at a quarter of the target size and shows it until
         * the full image arrives.
         */
        public Build thumbnail(float sizeMultiplier) {
            if (requestBuilder != null && available()) {
                requestBuilder = requestBuilder.thumbnail(sizeMultiplier);
            }
            return this;
        }

        public Build thumbnail(RequestBuilder<Drawable> thumbnailRequest) {
            if (requestBuilder != null && available()) {
                requestBuilder = requestBuilder.thumbnail(thumbnailRequest);
            }
            return this;
        }

        public Build listener(RequestListener listener) {
            if (requestBuilder != null && available()) {
                requestBuilder = requestBuilder.listener(listener);
            }
            return this;
        }

        public Build centerCrop() {
            if (options != null && available()) {
                options = options.centerCrop();
            }
            return this;
        }

        public Build fitCenter() {
            if (options != null && available()) {
                options = options.fitCenter();
            }
            return this;
        }

        /**
         * Wraps CircleCrop as a bitmap transform and merges it into the options collected so far.
         */
        public Build circleCrop() {
            if (options != null && available()) {
                options = options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            }
            return this;
        }

        public Build transform(BitmapTransformation transformation) {
            if (options != null && available()) {
                options = options.transform(transformation);
            }
            return this;
        }

        public Build transform(Transformation<Bitmap> transformation) {
            if (options != null && available()) {
                options = options.transform(transformation);
            }
            return this;
        }

        /**
         * Fixes the decode size, for example 200 by 200, instead of measuring the target view.
         */
        public Build override(int width, int height) {
            if (options != null && available()) {
                options = options.override(width, height);
            }
            return this;
        }

        /**
         * A null strategy leaves the current setting unchanged; the default branch maps anything
         * else to ALL.
         */
        public Build diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            if (options != null && diskCacheStrategy != null && available()) {
                switch (diskCacheStrategy) {
                    case ALL:
                        options = options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                        break;
                    case NONE:
                        options = options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                        break;
                    case RESOURCE:
                        options = options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                        break;
                    default:
                        options = options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                        break;
                }
            }
            return this;
        }

        public Build placeholder(int id) {
            if (options != null && available()) {
                options = options.placeholder(id);
            }
            return this;
        }

        public Build placeholder(Drawable drawable) {
            if (options != null && available()) {
                options = options.placeholder(drawable);
            }
            return this;
        }

        public Build error(int id) {
            if (options != null && available()) {
                options = options.error(id);
            }
            return this;
        }

        public Build error(Drawable drawable) {
            if (options != null && available()) {
                options = options.error(drawable);
            }
            return this;
        }

        public Build skipMemoryCache(boolean skipMemoryCache) {
            if (options != null && available()) {
                options = options.skipMemoryCache(skipMemoryCache);
            }
            return this;
        }

        public Build format(DecodeFormat format) {
            if (options != null && available()) {
                switch (format) {
                    case PREFER_ARGB_8888:
                        options = options.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
                        break;
                    case PREFER_RGB_565:
                        options = options.format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
                        break;
                }
            }
            return this;
        }

        /**
         * Starts the load only when construction succeeded and the context is still usable.
         * Options are merged at this point, so option calls made after this are not part of the
         * started request.
         */
        public void into(ImageView into) {
            if (requestBuilder != null && options != null && available()) {
                requestBuilder.apply(options).into(into);
            }
        }

        /**
         * Hands over the decoded Bitmap to a custom target; the builder's resource type should
         * match, as it does after asBitmap.
         */
        public void into(CustomTarget<Bitmap> target) {
            if (requestBuilder != null && options != null && available()) {
                requestBuilder.apply(options).into(target);
            }
        }

        public void into(BitmapImageViewTarget into) {
            if (requestBuilder != null && options != null && available()) {
                requestBuilder.apply(options).into(into);
            }
        }

        public void into(DrawableImageViewTarget into) {
            if (requestBuilder != null && options != null && available()) {
                requestBuilder.apply(options).into(into);
            }
        }

    }
}
