package com.aliyun.apsaravideo.sophon.mqtt;

/** Stand-in (project MQTT module): the JSON payload of one MQTT message, e.g. {"type":"enter_monitor"}. */
public class MqttMessageBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
