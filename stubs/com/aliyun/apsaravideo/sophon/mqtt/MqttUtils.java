package com.aliyun.apsaravideo.sophon.mqtt;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.gaojijiao.utils.Urls;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for the project's MQTT module (com.aliyun.apsaravideo.sophon.mqtt, held by the project, not in the repo):
 * the MQTT "service" on the Eclipse Paho client. startMqttSevice reads the broker from the school server
 * (GET /app/mqtt/config → MqttConfig), connects as clientId and subscribes to the client's own topic (QoS 1).
 * LiveDataBus keys, in: KEY_STOP_SERVICE (any value: disconnect), KEY_GET_CONNECT_STATE (reply with the known
 * state), KEY_SEND_MESSAGE (SendMessage: publish the JSON of its message to the topic of its clientID);
 * out: KEY_CONNECT_STATE (ConnectState), KEY_RECEIVE_MESSAGE (MqttMessageBean), KEY_MQTT_ERRO and KEY_MQTT_LOG (text).
 */
public class MqttUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mqtt-worker");
        t.setDaemon(true);
        return t;
    });
    /** Bumped by every start/stop; worker tasks of an older generation do nothing. */
    private static int generation;
    private static String clientId;
    /** Null while connecting or stopped. */
    private static Boolean connected;
    private static volatile MqttClient client;
    private static volatile MqttConfig config;
    private static Object stopData, stateData, sendData;

    public static void startMqttSevice(Context context, String id) {
        listen();
        final int gen;
        synchronized (MqttUtils.class) {
            if (id.equals(clientId) && !Boolean.FALSE.equals(connected)) {
                return;
            }
            gen = ++generation;
            clientId = id;
            connected = null;
        }
        WORKER.execute(() -> connect(gen, id));
    }

    private static void stop() {
        synchronized (MqttUtils.class) {
            generation++;
            clientId = null;
            connected = null;
        }
        WORKER.execute(MqttUtils::close);
    }

    /** Observes the module's input keys on the bus's current channels (LiveDataBus.clear() makes new ones). */
    private static void listen() {
        LiveDataBus bus = LiveDataBus.get();
        if (stopData != bus.with("KEY_STOP_SERVICE")) {
            MutableLiveData<Object> data = bus.with("KEY_STOP_SERVICE");
            stopData = data;
            data.observeForever(o -> stop());
        }
        if (stateData != bus.with("KEY_GET_CONNECT_STATE")) {
            MutableLiveData<Object> data = bus.with("KEY_GET_CONNECT_STATE");
            stateData = data;
            data.observeForever(o -> {
                synchronized (MqttUtils.class) {
                    if (clientId != null && connected != null) {
                        post("KEY_CONNECT_STATE", new ConnectState(connected));
                    }
                }
            });
        }
        if (sendData != bus.with("KEY_SEND_MESSAGE")) {
            MutableLiveData<SendMessage> data = bus.with("KEY_SEND_MESSAGE", SendMessage.class);
            sendData = data;
            data.observeForever(m -> WORKER.execute(() -> send(m)));
        }
    }

    private static void connect(int gen, String id) {
        if (!setState(gen, null)) {
            return;
        }
        close();
        try {
            log("MQTT开始连接：" + id);
            MqttConfig c = fetchConfig();
            final MqttClient cl = new MqttClient("tcp://" + c.getHost() + ":" + c.getPort(), id, new MemoryPersistence());
            cl.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    if (client == cl && setState(gen, false)) {
                        error("MQTT连接断开：" + cause);
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    String payload = new String(message.getPayload(), UTF8);
                    log("MQTT收到消息：" + payload);
                    try {
                        post("KEY_RECEIVE_MESSAGE", JSON.parseObject(payload, MqttMessageBean.class));
                    } catch (RuntimeException e) {
                        error("MQTT消息解析失败：" + payload);
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            if (!TextUtils.isEmpty(c.getUsername())) {
                options.setUserName(c.getUsername());
                options.setPassword(String.valueOf(c.getPassword()).toCharArray());
            }
            client = cl;
            config = c;
            cl.connect(options);
            cl.subscribe(topic(id), 1);
            if (setState(gen, true)) {
                log("MQTT连接成功：" + id);
            }
        } catch (Exception e) {
            if (setState(gen, false)) {
                error("MQTT连接失败：" + e);
            }
        }
    }

    /** Sets the state if gen is still current and posts a known state on KEY_CONNECT_STATE. */
    private static synchronized boolean setState(int gen, Boolean state) {
        if (gen != generation) {
            return false;
        }
        connected = state;
        if (state != null) {
            post("KEY_CONNECT_STATE", new ConnectState(state));
        }
        return true;
    }

    private static MqttConfig fetchConfig() throws IOException {
        Request request = new Request.Builder().url(Urls.getBaseUrlPath(Urls.URL_GET_MQTT_CONFIG)).build();
        JSONObject body = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        MqttConfig c = body.getObject("data", MqttConfig.class);
        if (!body.getBooleanValue("success") || c == null || TextUtils.isEmpty(c.getHost())) {
            throw new IOException("获取MQTT配置失败：" + body.getString("message"));
        }
        return c;
    }

    private static String topic(String id) {
        return TextUtils.isEmpty(config.getTopic()) ? id : config.getTopic() + "/" + id;
    }

    private static void send(SendMessage m) {
        MqttClient cl = client;
        String payload = JSON.toJSONString(m.getMessage());
        try {
            if (cl == null || !cl.isConnected()) {
                throw new IllegalStateException("MQTT未连接");
            }
            cl.publish(topic(m.getClientID()), payload.getBytes(UTF8), 1, false);
            log("MQTT发送消息给" + m.getClientID() + "：" + payload);
        } catch (Exception e) {
            error("MQTT发送消息失败：" + e);
        }
    }

    private static void close() {
        MqttClient cl = client;
        client = null;
        if (cl == null) {
            return;
        }
        try {
            if (cl.isConnected()) {
                cl.disconnect();
            }
        } catch (MqttException ignored) {
        }
        try {
            cl.close(true);
        } catch (MqttException ignored) {
        }
        log("MQTT已断开：" + cl.getClientId());
    }

    private static void log(String text) {
        post("KEY_MQTT_LOG", text);
    }

    private static void error(String text) {
        post("KEY_MQTT_ERRO", text);
        log(text);
    }

    /** Sets the value on the main thread (LiveData requires it); one post per value, none is merged. */
    private static void post(String key, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> LiveDataBus.get().with(key).setValue(value));
    }
}
