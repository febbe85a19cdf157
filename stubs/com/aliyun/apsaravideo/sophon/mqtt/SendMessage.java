package com.aliyun.apsaravideo.sophon.mqtt;

/** Stand-in (project MQTT module): posted on LiveDataBus "KEY_SEND_MESSAGE" to send message to client clientID. */
public class SendMessage {

    private String clientID;
    private MqttMessageBean message;

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public MqttMessageBean getMessage() {
        return message;
    }

    public void setMessage(MqttMessageBean message) {
        this.message = message;
    }
}
