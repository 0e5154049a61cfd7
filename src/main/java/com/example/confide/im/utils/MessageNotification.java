/*
 * Turns an incoming IM message into a system notification. The parsed MessageInfo supplies the
 * title and text, the app's launch intent becomes the tap action, and the sender id picks the
 * notification id. Nothing is shown when parsing yields null or the user has turned notifications
 * off for the app.
 */
package com.example.confide.im.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;
import com.example.confide.im.bean.MessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A local notification for an incoming message: the sender's name and the message summary; a tap
 * opens the app. Typing notices are not notified.
 */
public class MessageNotification {
    private static final String CHANNEL_ID = "im_message";

    public static void notify(V2TIMMessage message) {
        MessageInfo info = ChatMessageParser.parseMessage(message);
        if (info == null) {
            return;
        }
        Context context = Utils.getApp();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        // From API 26 every notification needs a channel. Creating a channel that already exists
        // with the same values changes nothing, so this call on every message only has an effect
        // the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the PendingIntent is null, so the notification still shows but a
        // tap does nothing. FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = info.getDisplayName();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(TextUtils.isEmpty(title) ? message.getSender() : title)
                .setContentText(info.getExtra())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        try {
            // The id is the sender's hash, so a new message from the same sender replaces that
            // sender's earlier notification. A null sender always uses id 0.
            manager.notify(message.getSender() != null ? message.getSender().hashCode() : 0, builder.build());
        } catch (SecurityException e) {
            // notification permission not granted
        }
    }
}
