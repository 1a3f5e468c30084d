/*
 * Builds and posts system notifications for chat messages, group messages and server pushes, and
 * creates the two channels they use. It also offers helpers for cancelling, checking whether the
 * app is in front and waking the screen. Each post names a channel id from string resources, so on
 * Android 8.0 and above createChannels must run first for posts to show. SettingsPrefs decides
 * between the detailed notification (title and text) and the generic one. currentChatId marks the
 * open conversation so that its messages are skipped or removed again. A tap opens
 * ContainerActivity when isMainReady is true and FlashActivity otherwise, chosen when the
 * notification is built.
 */
package app.chat

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renvelix.tm.R
import com.renvelix.tm.entity.PushNotify
import com.renvelix.tm.ui.container.ContainerActivity
import com.renvelix.tm.ui.entry.flash.FlashActivity
import com.tencent.imsdk.v2.V2TIMGroupInfo

object NotificationHelper {
    /**
     * The senders below compare this with chat and group ids; a null here also matches a null id,
     * since Kotlin == treats two nulls as equal.
     */
    var currentChatId: String? = null

    @SuppressLint("WrongConstant")
    private fun showNotification(
        context: Context,
        headImgUrl: String?,
        title: String?,
        message: String?,
        isForeground: Boolean
    ) {
        val intent = Intent(
            context,
            if (ContainerActivity.isMainReady()) ContainerActivity::class.java else FlashActivity::class.java
        )
        // The channel follows the vibrate setting: ring_and_vibrate_channel_id when it is on,
        // ring_channel_id otherwise.
        val notification: Notification =
            NotificationCompat.Builder(
                context,
                if (SettingsPrefs.INSTANCE.isVibrate()) context.getString(R.string.ring_and_vibrate_channel_id) else context.getString(
                    R.string.ring_channel_id
                )
            )
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .build()

        //显示
        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is the current time in whole seconds truncated to Int, so two notifications
        // posted in the same second share an id and the later one replaces the earlier; for
        // example, 5,200 ms and 5,900 ms both give id 5.
        val id: Int = (System.currentTimeMillis() / 1000).toInt()
        mNotificationManager.notify(
            id,
            notification
        )
        // When the conversation is in front, the notification is posted and cancelled at once, so
        // nothing stays in the shade; the screen is woken in both cases.
        if (isForeground) mNotificationManager.cancel(id)
        wakeScreen(context)
    }

    private fun showMessageNotification(context: Context, isForeground: Boolean) {
        val intent = Intent(
            context,
            if (ContainerActivity.isMainReady()) ContainerActivity::class.java else FlashActivity::class.java
        )
        // Here the channel depends on isForeground rather than the vibrate setting: ring only when
        // in front, ring and vibrate otherwise.
        val notification: Notification =
            NotificationCompat.Builder(
                context,
                if (isForeground) context.getString(R.string.ring_channel_id) else context.getString(
                    R.string.ring_and_vibrate_channel_id
                )
            )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("您收到了一条消息")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .build()

        //显示
        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val id: Int = (System.currentTimeMillis() / 1000).toInt()
        mNotificationManager.notify(
            id,
            notification
        )
        // Same post-then-cancel rule as showNotification, but this path never wakes the screen.
        if (isForeground) {
            mNotificationManager.cancel(id)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(context: Context, channelId: String?, importance: Int) {
        // The id doubles as the visible channel name; every channel made here gets the same
        // vibration, lights and public lock-screen settings, so the two channels differ only by
        // id.
        val channel: NotificationChannel =
            NotificationChannel(channelId, channelId, importance)
        channel.enableVibration(true)
        channel.enableLights(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Calling this again for an id that already exists does not reset that channel's
        // importance or behaviour, which the user may have changed in system settings.
        notificationManager.createNotificationChannel(channel)
    }

    fun sendChatNotification(context: Context, tencentId: String?, title: String?, content: String) {
        // Returns early when this chat is open or the app is in the foreground or visible; past
        // this guard currentChatId never equals tencentId, so the flag passed below is false and
        // the notification stays posted.
        if (currentChatId == tencentId || !NotificationHelper.isAppInBackground(context)) {
            return
        }

        if (SettingsPrefs.INSTANCE.isNotificationDetail()) {
            NotificationHelper.showNotification(
                context,
                "",
                title,
                content,
                currentChatId == tencentId
            )

        } else {
            NotificationHelper.showMessageNotification(context, currentChatId == tencentId)
        }
    }

    /**
     * Unlike sendChatNotification, this path has no background check: a message for the open group
     * is still posted and then cancelled through the isForeground flag.
     */
    fun notifyGroupMessage(context: Context, info: V2TIMGroupInfo, content: String) {
        if (SettingsPrefs.INSTANCE.isNotificationDetail()) {
            NotificationHelper.showNotification(
                context,
                info.faceUrl,
                info.groupName,
                content,
                currentChatId == info.groupID
            )
        } else {
            NotificationHelper.showMessageNotification(context, currentChatId == info.groupID)
        }
    }

    fun cancelAllNotifications(context: Context) {
        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancelAll()
    }

    /**
     * Below Android 8.0 nothing is created; channels do not exist there and NotificationCompat
     * ignores the channel ids given to the builders.
     */
    fun createChannels(context: Application) {
        //Android 8.0开始 创建推送通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建响铃并震动通知通道
            val soundAndVibChannelId = context.getString(R.string.ring_and_vibrate_channel_id)
            createChannel(
                context,
                soundAndVibChannelId,
                NotificationManager.IMPORTANCE_HIGH
            )

            //创建响铃通知通道
            val soundChannelId = context.getString(R.string.ring_channel_id)
            createChannel(
                context,
                soundChannelId,
                NotificationManager.IMPORTANCE_HIGH
            )
        }
    }

    fun isAppInBackground(context: Context): Boolean {
        // Starts as true, so a null process list, or no entry matching the package name, counts as
        // being in the background.
        var isInBackground = true
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        if (runningProcesses != null) {
            for (runningProcess in runningProcesses) {
                if (runningProcess.processName == context.packageName) {
                    // There is no break, so if several entries share the package name the last one
                    // decides; only FOREGROUND and VISIBLE importance count as not in the
                    // background.
                    isInBackground =
                        runningProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }
        }
        return isInBackground
    }

    //判断应用的通知是否可用
    fun areNotificationsEnabled(context: Context?): Boolean {
        return if (context != null) {
            NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        } else {
            // A null context is treated as notifications being disabled.
            false
        }
    }

    /**
     * 弹出服务器推送的系统消息
     */
    fun showPushNotification(context: Context, pushNotify: PushNotify) {

        // Posts only when the app is not in front and the push allows it; otherwise the push is
        // dropped without a notification.
        if (NotificationHelper.isAppInBackground(context) && pushNotify.canShow) {
            val intent = Intent(
                context,
                if (ContainerActivity.isMainReady()) ContainerActivity::class.java else FlashActivity::class.java
            )
            // Always uses the ring-and-vibrate channel, with the push content as the title and no
            // body text; this path neither cancels the notification nor wakes the screen.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(
                    context,
                    context.getString(R.string.ring_and_vibrate_channel_id)
                ) //vibrate
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(pushNotify.content)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )

            val notification: Notification = builder.build()
            val mNotificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val id: Int = (System.currentTimeMillis() / 1000).toInt()
            mNotificationManager.notify(
                id, notification
            )

        }
    }

    //屏幕未亮时点亮屏幕
    @SuppressLint("InvalidWakeLockTag")
    fun wakeScreen(context: Context) {
        val pm: PowerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn: Boolean = pm.isInteractive

        if (!isScreenOn) {
            val wl: PowerManager.WakeLock = pm.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "bright"
            )
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken; the 2000 ms
            // timeout caps how long it is held, and the release right after lets the screen follow
            // its normal timeout.
            wl.acquire(2000)
            wl.release()
        }
    }


}
