/*
 * Holds one memory sample as JAXB writes it to memory.xml. MonitorMemory splits these samples on
 * the app-running flag and summarizes used memory.
 */
package Metrics;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One memory sample, tagged with whether the application under test was running.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Metricmemory {

    /**
     * Wall-clock milliseconds at the moment the sample was taken.
     */
    private long time;
    private long usedMemory;
    private long totalMemory;
    private boolean appRunning;

    /**
     * JAXB needs this no-argument constructor.
     */
    public Metricmemory() {
    }

    public Metricmemory(long time, long usedMemory, long totalMemory, boolean appRunning) {
        this.time = time;
        this.usedMemory = usedMemory;
        this.totalMemory = totalMemory;
        this.appRunning = appRunning;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public boolean isAppRunning() {
        return appRunning;
    }
}
