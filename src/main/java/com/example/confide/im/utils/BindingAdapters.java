/*
 * Static helpers that apply simple view settings (visibility, bold text, exact width or height,
 * text watchers, drawables and remote images via Glide) from a boolean, number or source, plus a
 * builder that wraps HTML content in a fixed style header.
 */
package com.example.confide.im.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class BindingAdapters {

    /**
     * True removes the view from layout with GONE, false makes it VISIBLE.
     */
    public static void bindIsGone(View view, boolean isGone) {
        view.setVisibility((isGone) ? View.GONE : View.VISIBLE);
    }

    /**
     * Despite the parameter name, true makes the view VISIBLE and false sets it to GONE, the
     * inverse of bindIsGone.
     */
    public static void bindIsVisible(View view, boolean isGone) {
        view.setVisibility((isGone) ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE.
     */
    public static void bindIsInVisible(View view, boolean isInvisible) {
        view.setVisibility((isInvisible) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Each call adds another watcher and never removes earlier ones, so repeated binding stacks
     * listeners on the same EditText.
     */
    public static void bindTextWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public static void bindTextBold(TextView textView, boolean isBold) {
        textView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Sets the layout height to the value outright, not as a floor. Nothing happens when the view
     * has no layout params yet.
     */
    public static void bindMinimumHeight(View view, Number minimumHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = minimumHeight.intValue();
            view.setLayoutParams(params);
        }
    }

    /**
     * Same as bindMinimumHeight but for width; the value becomes the exact layout width.
     */
    public static void bindMinimumWidth(View view, Number minimumWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = minimumWidth.intValue();
            view.setLayoutParams(params);
        }
    }


    /**
     * A null or empty URL leaves the view untouched, so whatever image it already shows stays.
     * Without a placeholder, Glide loads the URL with no interim drawable.
     */
    public static void loadImage(ImageView view, String imageUrl, Drawable placeHolder) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (placeHolder == null) {
                Glide.with(view.getContext())
                        .load(imageUrl).into(view);
                return;
            }
            Glide.with(view.getContext())
                    .load(imageUrl)
                    .placeholder(placeHolder)
                    .into(view);
        }
    }


    /**
     * Prepends a style header that scales images and videos to full width and fixes paragraph font
     * size, line height and colour, then appends the given content unchanged.
     */
    private static String getFormatHtml(String content) {
        String result = "<head> <style> img{width:100% !important;height:auto !important; display: block;}" +
                "p{margin:0;} p{font-size :14px !important;line-height:20px !important;margin-bottom:1em; color:#333333;} " +
                "video {width:100% !important;height:auto !important; object-fit: fill;}" +
                "body{max-width:100%; height : auto; object-fit: fill;font-size :14px !important;line-height:20px !important; color:#333333;text-align:justify;} " +
                "</style> </head>";
        result = result + content;
        return result;
    }

    public static void loadDrawable(ImageView iv, int src) {
        iv.setImageResource(src);
    }

    /**
     * Changes the typeface on the TextView's paint directly rather than calling setTypeface on the
     * view itself.
     */
    public static void textStyleBold(TextView textView, boolean isBold) {

        Typeface tf = isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        textView.getPaint().setTypeface(tf);
    }

}
