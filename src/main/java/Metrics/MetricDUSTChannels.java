/*
 * Accumulates one channel's message and byte counts from MQTT callbacks and turns them into
 * per-second rates once, at the end. JAXB serializes it field by field.
 */
package Metrics;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Counts the messages and bytes received on one DUST channel and their rates over the run.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MetricDUSTChannels {

    private String name;
    private long messages;
    private long bytes;
    private double messagesPerSecond;
    private double bytesPerSecond;

    /**
     * JAXB needs this no-argument constructor.
     */
    public MetricDUSTChannels() {
    }

    public MetricDUSTChannels(String name) {
        this.name = name;
    }

    /**
     * Synchronized because Paho calls this from its own thread while determineRates or toString
     * may run on the testbench thread.
     */
    public synchronized void count(byte[] message) {
        messages++;
        bytes += message.length;
    }

    public synchronized void determineRates(double seconds) {
        messagesPerSecond = messages / seconds;
        bytesPerSecond = bytes / seconds;
    }

    @Override
    public synchronized String toString() {
        return "Channel " + name + ": " + messages + " messages, " + bytes + " bytes, "
                + messagesPerSecond + " messages/s, " + bytesPerSecond + " bytes/s";
    }
}
