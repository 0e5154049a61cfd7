package com.tencent.qcloud.tuikit.tuicallkit.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Interface for obtaining emoji resources to display in chat interface..
 *
 * 拓展 聊天界面自定义能力提供表情的接口。
 */
public interface IEmojiResource {
    /**
     * Get emoji resource ID.
     * <p>
     * 获取可以显示的表情 Id
     *
     * @return The list of emoji resource IDs. Emoji 资源组
     */
    List<Integer> getResIds();

    /**
     * Get pattern used to encode emoji.
     * <p>
     * 获取用来对表情进行编码的 Pattern，如：[em](.*?)，[em](\d*)
     *
     * @return The pattern string. Pattern 字符串
     */
    String getEncodePattern();

    /**
     * Get encoded value for emoji.
     * <p>
     * 通过 index 获取对应的 encode 值。（这个字索引是列表 {@link #getResIds()} 的下标，而不是 index 指定表情的索引）
     *
     * @param encodeIndex The index representing the emoji. 表情资源对应的索引
     * @return The encoded string for the emoji. 表情对应的编码值
     */
    String getEncodeValue(int encodeIndex);

    /**
     * Get emoji resource ID.
     * <p>
     * 通过表情的 EncodeValue 获取对应的 emoji 的资源 Id
     *
     * @param encodeValue The encoded value representing the emoji. 表情对应的编码值
     * @return The emoji resource ID. 表情资源 Id
     */
    int getResId(String encodeValue);

    /**
     * Get drawable for emoji.
     * <p>
     * 获取对应的 emoji 的 Drawable
     *
     * @param context     The context, used to get the drawable. Context，用来获取 Drawable
     * @param encodeIndex The index representing the emoji. 表情资源对应的索引
     * @param bounds      The bounds of the drawable. Drawable 的边界
     * @return The drawable for the emoji. 表情的 drawable
     */
    Drawable getDrawable(Context context, int encodeIndex, Rect bounds);
}
