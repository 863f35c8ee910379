/*
 * Builds and posts an ongoing notification with a custom layout that opens a named activity. run
 * turns activityClass into a PendingIntent and fills the zs_item_notify RemoteViews with the
 * title, HTML-rendered content and an optional button. It then configures a Notification.Builder
 * with the given priority, with the visibility on API 21 and above, and on API 26 and above with a
 * channel named after the package at the given importance. notify uses notificationId, so posting
 * again with the same id replaces the earlier notification.
 */
package com.zalvaza.sdk.adbridge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.zalvaza.sdk.R;

public class NotificationPoster implements Runnable {
    public final String activityClass;
    public final String title;
    public final String content;
    public final String buttonText;
    public final int priority;
    public final WebBridge bridge;
    public final int visibility;
    public final int importance;
    public final int notificationId;

    public NotificationPoster(WebBridge bridge, String activityClass, String title, String content, String buttonText, int priority, int visibility, int importance, int notificationId) {
        this.bridge = bridge;
        this.activityClass = activityClass;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.priority = priority;
        this.visibility = visibility;
        this.importance = importance;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        String pkgName = bridge.activity.getApplicationInfo().packageName;
        NotificationManager nm = (NotificationManager) bridge.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pi = null;
        try {
            // If the class name does not resolve, the stack trace is printed and pi stays null, so
            // the notification is posted without a content intent.
            Class cls = Class.forName(activityClass);
            Intent intent = new Intent(bridge.activity, cls);
            // Request code 0 with an equivalent intent means repeated posts for the same activity
            // match the same PendingIntent.
            pi = PendingIntent.getActivity(bridge.activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        RemoteViews views = new RemoteViews(pkgName, R.layout.zs_item_notify);
        views.setTextViewText(R.id.title, title);
        // Only the custom view renders the content as HTML; setContentText below receives the raw
        // string.
        views.setTextViewText(R.id.des, Html.fromHtml(content));
        // An empty or null buttonText sets the button to GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(buttonText)) {
            views.setViewVisibility(R.id.btn, View.GONE);
        } else {
            views.setViewVisibility(R.id.btn, View.VISIBLE);
            views.setTextViewText(R.id.btn, buttonText);
        }
        // setOngoing(true) together with setAutoCancel(false) means tapping the notification opens
        // the activity without removing it; it stays until it is cancelled by its id.
        Notification.Builder builder = new Notification.Builder(bridge.activity).setContentTitle(title).setContentText(content).setOngoing(true).setContentIntent(pi).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(false).setContent(views).setWhen(System.currentTimeMillis()).setPriority(this.priority);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(visibility);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and the channel name are both the package name, so every notification
            // from this class shares one channel.
            builder.setChannelId(bridge.activity.getApplicationInfo().packageName);
            NotificationChannel channel = new NotificationChannel(pkgName, bridge.activity.getApplicationInfo().packageName, importance);
            nm.createNotificationChannel(channel);
        }
        nm.notify(notificationId, builder.build());
    }
}
