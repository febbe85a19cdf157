package com.aliyun.apsaravideo.sophon.mqtt;

/** Stand-in (project MQTT module): connection state posted on LiveDataBus "KEY_CONNECT_STATE". */
public class ConnectState {

    private final boolean connect;

    public ConnectState(boolean connect) {
        this.connect = connect;
    }

    public boolean isConnect() {
        return connect;
    }
}
