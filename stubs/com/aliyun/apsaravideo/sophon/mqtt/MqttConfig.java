package com.aliyun.apsaravideo.sophon.mqtt;

/**
 * Stand-in (project MQTT module): broker settings, the "data" of GET /app/mqtt/config (fastjson bean).
 * A client listens on topic "&lt;topic&gt;/&lt;clientId&gt;" (just "&lt;clientId&gt;" when topic is empty);
 * username/password are sent only when set.
 */
public class MqttConfig {

    private String host;
    private int port;
    private String username;
    private String password;
    private String topic;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
