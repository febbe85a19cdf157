package com.telnevan.tools;

import java.io.File;
import java.util.Properties;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import standin.StandInServer;

/**
 * Starts, once per JVM, the stand-ins that the app talks to: the back-end server (stubs/standin) and an MQTT broker.
 * Surefire runs it as a listener before the tests; the start command calls {@link #start()}.
 */
public final class StandIns extends RunListener {
    private static boolean started;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    public static synchronized void start() throws Exception {
        if (started) return;
        StandInServer server;
        try {
            server = StandInServer.start(new File("stubs/standin-data.json"));
        } catch (Exception e) {   // a second phone: another run on this machine already serves them
            if (!(e instanceof java.net.BindException || e.getCause() instanceof java.net.BindException)) throw e;
            System.out.println("stand-ins already running (another run): sharing its server and broker");
            started = true;
            return;
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", server.data().getJSONObject("mqtt").getString("port"));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        new Server().startServer(new MemoryConfig(p));
        // one client before the app's: a cold broker has dropped the first connection it took (EOF on connect)
        try {
            MqttClient warmUp = new MqttClient("tcp://127.0.0.1:" + p.getProperty("port"), "standins-warm-up", new MemoryPersistence());
            warmUp.connect();
            warmUp.subscribe("standins/warm-up", 1);
            warmUp.disconnect();
            warmUp.close();
        } catch (MqttException e) {
            System.out.println("MQTT warm-up: " + e);
        }
        started = true;
    }
}
