/*
 * Holds one link sample, written to links.xml through JAXB field access. MonitorLinks groups these
 * samples by name and by the app-running flag, and reads used bandwidth and latency to find each
 * link's load.
 */
package Metrics;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One sample of a link, under its interface name, tagged with whether the application under test
 * was running.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Metriclinks {

    /**
     * Milliseconds since the epoch, taken once per sampling round and shared by every link sample
     * of that round.
     */
    private long time;
    private String name;
    private long usedBandwidth;
    private long totalBandwidth;
    private double latency;
    private boolean appRunning;

    /**
     * JAXB needs this no-argument constructor.
     */
    public Metriclinks() {
    }

    public Metriclinks(long time, String name, long usedBandwidth, long totalBandwidth, double latency, boolean appRunning) {
        this.time = time;
        this.name = name;
        this.usedBandwidth = usedBandwidth;
        this.totalBandwidth = totalBandwidth;
        this.latency = latency;
        this.appRunning = appRunning;
    }

    public String getName() {
        return name;
    }

    public long getUsedBandwidth() {
        return usedBandwidth;
    }

    public double getLatency() {
        return latency;
    }

    public boolean isAppRunning() {
        return appRunning;
    }
}
