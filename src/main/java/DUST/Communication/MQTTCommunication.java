/*
 * Wraps one Paho MqttClient. Callers register a byte-array callback per topic, call run to connect
 * and subscribe them all, publish raw bytes, and finally disconnect. The listener map is read only
 * inside run, so a topic registered after run is never subscribed.
 */
package DUST.Communication;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Delivers message bytes per MQTT topic through a broker.
 */
public class MQTTCommunication implements ICommunication {

    /**
     * QoS 1 asks the broker for at-least-once delivery, so a callback can see the same message
     * twice.
     */
    private static final int QOS = 1;
    private final MqttClient client;
    /**
     * Keyed by topic, so registering a topic again replaces its earlier callback; insertion order
     * sets the subscription order.
     */
    private final Map<String, Consumer<byte[]>> listeners = new LinkedHashMap<>();

    public MQTTCommunication(String brokerAddress) {
        try {
            client = new MqttClient(brokerAddress, MqttClient.generateClientId(), new MemoryPersistence());
        } catch (MqttException e) {
            // The client is only created here, not connected, so a malformed broker URI fails at
            // construction, before any network traffic.
            throw new IllegalArgumentException("Bad broker address " + brokerAddress, e);
        }
    }

    @Override
    public void registerListener(String topic, Consumer<byte[]> callback) {
        listeners.put(topic, callback);
    }

    /**
     * Connects to the broker and subscribes every registered topic.
     */
    @Override
    public void run() {
        try {
            client.connect();
            for (Map.Entry<String, Consumer<byte[]>> listener : listeners.entrySet()) {
                // Each subscription hands only the payload bytes to the registered consumer, and
                // it does so on Paho's callback thread rather than the caller's.
                client.subscribe(listener.getKey(), QOS, (topic, message) -> listener.getValue().accept(message.getPayload()));
            }
        } catch (MqttException e) {
            throw new IllegalStateException("Could not listen on " + client.getServerURI(), e);
        }
    }

    @Override
    public void publish(String topic, byte[] bytes) {
        try {
            // The message is not retained, so a subscriber that connects later never receives it.
            client.publish(topic, bytes, QOS, false);
        } catch (MqttException e) {
            throw new IllegalStateException("Could not publish on " + topic, e);
        }
    }

    public void disconnect() {
        try {
            client.disconnect();
            client.close();
        } catch (MqttException e) {
            throw new IllegalStateException("Could not disconnect from " + client.getServerURI(), e);
        }
    }
}
