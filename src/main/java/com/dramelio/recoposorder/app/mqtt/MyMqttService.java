/*
 * Runs an MQTT client that keeps the device subscribed to a topic named after its client ID. Each
 * start reads the broker address and account from the settings, derives the client ID from the
 * device serial and the current shop, sets a last-will message and asks reconnect to connect. The
 * connect callback then subscribes. Client, options and the connected flag are static, so every
 * start and callback works on one shared client. Failed connects and lost connections retry after
 * 30 seconds until onDestroy clears connected.
 */
package com.dramelio.recoposorder.app.mqtt;

import app.lan.sync.OrderHelper;


import app.state.AppState;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.dramelio.recoposorder.mvvm.model.bean.MqttBean;
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;

import org.eclipse.paho.android.service.MqttAndroidClient;

public class MyMqttService extends Service {

    /**
     * Overwritten on each start with the address MqttHelper derives from the server setting.
     */
    public static String brokerUrl = "tcp://203.0.113.19:1883";
    public static String subscribeTopic, deviceTopic;
    public String clientId;
    public static MqttAndroidClient mqttClient;
    public static MqttConnectOptions connectOptions;
    public String username = "mosquitto";
    public String password = "YOUR_MQTT_PASSWORD";

    /**
     * Means the service wants a connection, not that one is open; reconnect does nothing while it
     * is false.
     */
    public static boolean connected;

    public static IMqttActionListener connectCallback = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken mqttToken) {
            OrderHelper.logDebug("连接成功 " + brokerUrl);
            try {
                // QoS 1: the broker delivers each message at least once, so duplicates are
                // possible.
                if (mqttClient != null) {
                    //订阅主题
                    mqttClient.subscribe(subscribeTopic, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken mqttToken, Throwable throwable) {
            throwable.printStackTrace();
            // The retry Handler binds to the calling thread's Looper and runs reconnect 30 s
            // later; onStartCommand also calls this method directly, with a null token, when
            // setting the will fails.
            OrderHelper.logDebug("连接失败 :" + throwable.getMessage());
            //连接失败，重连
            new Handler().postDelayed(MyMqttService::reconnect, 30000);
        }
    };

    public static void reconnect() {
        if (!connected) return; //后台重连不再继续
        try {
            // Returns quietly while the client is not built yet or already connected.
            if (mqttClient == null || mqttClient.isConnected()) return;
            mqttClient.connect(connectOptions, null, connectCallback);
        } catch (Exception e) {
            OrderHelper.logDebug("连接MQTT失败:" + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 the service runs in the foreground with a low-importance notification on
        // channel mqtt_service; on older versions it stays a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("mqtt_service", "service_for_mqtt", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), "mqtt_service").build();
            startForeground(2, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops pending reconnects and releases the static client so a new start builds a fresh one.
        connected = false;
        if (mqttClient != null) {
            try {
                mqttClient.disconnect();
            } catch (Exception e) {
                OrderHelper.logDebug("断开MQTT失败:" + e.getMessage());
            }
            try {
                // Releases the client's link to the Paho Android service before the reference is
                // dropped.
                mqttClient.unregisterResources();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mqttClient = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String server = SharedPrefsUtil.getString2(this.getBaseContext(), "baseUrl");
        if (TextUtils.isEmpty(server)) {
            // With no stored server, the .mx host is used when LanguageCountry.isEsMx() is true,
            // and the other built-in host otherwise.
            if (LanguageCountry.isEsMx()) server = "https://api.shop-mx.example/pos/";
            else server = "https://api.shop.example/pos/";
        }
        brokerUrl = MqttHelper.mqttServer(server);
        // The broker account comes from the settings; the built-in one stands while none is stored.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getString2(this.getBaseContext(), "mqttUsername"))) {
            username = SharedPrefsUtil.getString2(this.getBaseContext(), "mqttUsername");
            password = SharedPrefsUtil.getString2(this.getBaseContext(), "mqttPassword");
        }
        // Example: serial SN01 with shop 7 gives SN01_7; with no current shop it becomes SN01_
        // with nothing after the underscore.
        clientId = DeviceUtil.getSerialNumber()+"_"+(AppState.getCurrentShop() != null ? AppState.getCurrentShop().getId() : "");
        deviceTopic = clientId;
        subscribeTopic = deviceTopic;
        OrderHelper.logDebug("初始化MQ" + brokerUrl + " ClientId:" + clientId);
        // Built only when no client exists, so later starts keep the existing client with its
        // original broker address and client ID.
        if (mqttClient == null) {
            mqttClient = new MqttAndroidClient(this, brokerUrl, clientId);
            mqttClient.setCallback(mqttCallback);
        }

        if (connectOptions == null) {
            // Built once and never reset in this class, so later starts reuse these options; only
            // the will below is set again.
            connectOptions = new MqttConnectOptions();
            //不清除会话
            connectOptions.setCleanSession(false);
            //设置超时时间，单位为秒
            connectOptions.setConnectionTimeout(10);
            //最小单位s
            connectOptions.setKeepAliveInterval(20);
            //设置用户名
            connectOptions.setUserName(username);
            //设置密码
            connectOptions.setPassword(password.toCharArray());
        }

        //遗嘱
        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        String topic = deviceTopic;
        // QoS 2, not retained: if the client drops without disconnecting, the broker publishes
        // this JSON exactly once to the device's own topic.
        int qos = 2;
        boolean retained = false;
        if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(topic)) {
            try {
                byte[] payload = message.getBytes();
                if (topic != null && payload != null) {
                    // Rejects wildcard or otherwise invalid topics; on failure the will is not set
                    // on this start and onFailure schedules a retry, but the connect below still
                    // runs.
                    MqttTopic.validate(topic, false);
                    connectOptions.setWill(topic, payload, qos, retained);
                } else {
                    throw new IllegalArgumentException();
                }
            } catch (Exception e) {
                connectCallback.onFailure(null, e);
            }
        }
        // Must be set before reconnect, whose gate returns early while it is false.
        connected = true;
        //连接服务器
        reconnect();
        // Asks the system to recreate the service after it is killed; the intent is not read, so a
        // null one does no harm.
        return START_STICKY;
    }

    //接收消息
    public MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void messageArrived(String topic, MqttMessage message) {
            try {
                String contents = new String(message.getPayload());
                OrderHelper.logDebug("收到消息:" + contents);
                // Payloads without the text type are dropped before JSON parsing; parse errors end
                // in the catch below.
                if (!contents.contains("type")) {
                    return;
                }
                MqttBean mqttBean = GsonUtil.fromJson(contents, MqttBean.class);
                switch (mqttBean.getType()) {
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            // Same 30-second retry as a failed connect; if the service is destroyed in between,
            // reconnect sees connected false and stops.
            OrderHelper.logDebug("连接断开 ");
            //连接丢失后一般在这里面进行重连
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, 30000);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };
}
