/*
 * Drives sampling. Measure starts a new java.util.Timer thread that calls the memory, processor
 * and link monitors in that order, first at once and then every periodMs. stop cancels that timer,
 * so Measure must run before stop.
 */
package Timer;

import monitor.MonitorLinks;
import monitor.MonitorMemory;
import monitor.MonitorProcessor;

import java.util.TimerTask;

/**
 * Samples the three monitors every period on a background timer until stopped.
 */
public class TimerForMeasurements {

    private final int periodMs;
    private final MonitorLinks monitorLinks;
    private final MonitorProcessor monitorProcessor;
    private final MonitorMemory monitorMemory;
    private java.util.Timer timer;

    public TimerForMeasurements(int periodMs, MonitorLinks monitorLinks, MonitorProcessor monitorProcessor, MonitorMemory monitorMemory) {
        this.periodMs = periodMs;
        this.monitorLinks = monitorLinks;
        this.monitorProcessor = monitorProcessor;
        this.monitorMemory = monitorMemory;
    }

    public void Measure() {
        timer = new java.util.Timer("measurements");
        // Fixed-delay scheduling: a slow round pushes the next one later instead of letting rounds
        // bunch up.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                monitorMemory.measure();
                monitorProcessor.measure();
                monitorLinks.measure();
            }
        }, 0, periodMs);
    }

    public void stop() {
        timer.cancel();
    }
}
