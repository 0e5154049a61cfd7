package com.example.confide.im.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Face codes such as "[name]" and their pictures, loaded from the assets folder "emoji"
 * (name.png). Text with codes is shown with the pictures; unicode emoji need nothing.
 */
public class FaceManager {
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+]");
    private static final Map<String, Bitmap> faces = new LinkedHashMap<>();

    public static void loadFaceFiles() {
        try {
            String[] files = Utils.getApp().getAssets().list("emoji");
            if (files == null) {
                return;
            }
            for (String file : files) {
                try (InputStream in = Utils.getApp().getAssets().open("emoji/" + file)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        faces.put("[" + file.replaceFirst("\\.[^.]*$", "") + "]", bitmap);
                    }
                }
            }
        } catch (IOException e) {
            // no face pictures
        }
    }

    public static boolean isFaceChar(String faceChar) {
        return faces.containsKey(faceChar);
    }

    /**
     * The text with each known face code drawn as its picture, sized to the text.
     */
    public static CharSequence emojiJudge(String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (!faces.isEmpty()) {
            setFaceSpans(spannable, text, 48);
        }
        return spannable;
    }

    /**
     * Draws the face codes of the text inside the view; while typing the edit's own text is
     * spanned so the cursor stays where it is. Text without codes is left alone.
     */
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        if (typing && textView != null && textView.getText() instanceof Editable
                && textView.getText().toString().equals(text)) {
            clearFaceSpans((Editable) textView.getText());
        }
        if (textView == null || text == null || faces.isEmpty() || !FACE_PATTERN.matcher(text).find()) {
            return;
        }
        int size = (int) textView.getTextSize();
        if (typing && textView.getText() instanceof Editable) {
            Editable editable = (Editable) textView.getText();
            if (editable.toString().equals(text)) {
                setFaceSpans(editable, text, size);
                return;
            }
        }
        SpannableString spannable = new SpannableString(text);
        setFaceSpans(spannable, text, size);
        textView.setText(spannable);
    }

    private static void clearFaceSpans(Editable editable) {
        for (ImageSpan old : editable.getSpans(0, editable.length(), ImageSpan.class)) {
            editable.removeSpan(old);
        }
    }

    private static void setFaceSpans(Spannable spannable, String text, int size) {
        Matcher matcher = FACE_PATTERN.matcher(text);
        while (matcher.find()) {
            Bitmap bitmap = faces.get(matcher.group());
            if (bitmap == null) {
                continue;
            }
            ImageSpan span = new ImageSpan(Utils.getApp(), Bitmap.createScaledBitmap(bitmap, size, size, true));
            spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
