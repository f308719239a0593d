/*
 * Runs as a started Android service that cannot be bound, and does all its work in onCreate. On
 * Android 8.0 and later it moves itself to the foreground. It then has IpAddressUtil recompute the
 * device address, and starts SyncManager's shared task if that task exists and is not already
 * running. Repeated start requests reach only onStartCommand, so they never restart the task.
 */
package com.dramelio.recoposorder.mvvm.model.lan.andserver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.sync.SyncManager
import com.melvitix.tool.util.IpAddressUtil
import java.util.concurrent.TimeUnit

class AndServer : Service() {
    val channelId = "and_service"
    val channelName: CharSequence = "service_for_and"


    override fun onCreate() {
        super.onCreate()

        // 主要是适配8.0以上，如果不需要可以不要
        //创建通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            //4.创建通道对象
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            // The channel must exist before a notification is built on it. IMPORTANCE_LOW shows
            // that notification without sound.
            notificationManager.createNotificationChannel(channel)
            //5.新建通知
           val notification = Notification.Builder(applicationContext, channelId).build()

            // 6. 设置为前台服务
            startForeground(2, notification)
        }

        // 重新计算IP
        IpAddressUtil.getDeviceIp()

        IpAddressUtil.refresh()


        val period = TimeUnit.SECONDS.toMillis(10).coerceAtMost(Int.MAX_VALUE.toLong())
        // 同步任务尚未启动时启动它
        val task = SyncManager.task
        if (task != null)
        {
            // A null task is skipped. The server starts only if it is not running yet.
            if (!task.isRunning)
            {
                task.startup()
            }
        }
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate and its startup steps again.
        return START_STICKY
    }
}
