/*
 * Builds three monitors, a sampling timer and an MQTT client from a TOML file, then runs one timed
 * test. The constructor puts every monitor in idle mode and registers one counter per configured
 * channel before any connection exists. startTestbench then subscribes, starts sampling, switches
 * all monitors to app-running after the baseline, and waits out the total time. At the end it
 * reports each monitor's load and each channel's rates, and writes dust-channels.xml.
 */
package DUST;

import Application.Application_2;
import DUST.Communication.MQTTCommunication;
import Lists.ListDUSTChannels;
import Metrics.MetricDUSTChannels;
import Timer.TimerForMeasurements;

import com.moandjiezana.toml.Toml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import monitor.Monitor;
import monitor.MonitorLinks;
import monitor.MonitorMemory;
import monitor.MonitorProcessor;

/**
 * Measures an application's load on memory, processor, links and DUST channels against an idle
 * baseline, with the settings of a TOML file.
 */
public class DUSTAgent {

    private final MonitorMemory monitorMemory = new MonitorMemory();
    private final MonitorProcessor monitorProcessor = new MonitorProcessor();
    private final MonitorLinks monitorLinks = new MonitorLinks();
    private final TimerForMeasurements timer;
    private final MQTTCommunication communication;
    private final List<MetricDUSTChannels> channels = new ArrayList<>();
    private final long baselineSeconds;
    private final long totalSeconds;

    private DUSTAgent(Toml config) {
        // Only the side effect is kept: every monitor starts with the idle flag, so the first
        // samples form the baseline.
        new Application_2(monitorMemory, monitorProcessor, monitorLinks);
        // TOML integers are read as Long, so samplePeriodMs is narrowed to int for the timer.
        timer = new TimerForMeasurements(config.getLong("samplePeriodMs").intValue(), monitorLinks, monitorProcessor, monitorMemory);
        communication = new MQTTCommunication(config.getString("broker"));
        for (String name : config.<String>getList("channels")) {
            MetricDUSTChannels channel = new MetricDUSTChannels(name);
            // Registration must happen here, before communication.run, because run is the only
            // place where topics get subscribed.
            communication.registerListener(name, channel::count);
            channels.add(channel);
        }
        baselineSeconds = config.getLong("baselineSeconds");
        totalSeconds = config.getLong("totalSeconds");
    }

    public static DUSTAgent createADUSTAgent(String tomlPath) {
        return new DUSTAgent(new Toml().read(new File(tomlPath)));
    }

    /**
     * Runs the whole test: the idle baseline, the application, then the metrics.
     */
    public void startTestbench() throws JAXBException, InterruptedException {
        long start = System.currentTimeMillis();
        communication.run();
        timer.Measure();

        // Samples taken during this sleep are tagged idle, because the flags below are still
        // false.
        Thread.sleep(baselineSeconds * 1000);
        monitorLinks.setIsAppRunning(true);
        monitorMemory.setIsAppRunning(true);
        monitorProcessor.setIsAppRunning(true);
        System.out.println("Start nu de applicatie op!!!!");

        // The deadline is counted from the start, so the baseline is part of totalSeconds. With
        // baselineSeconds 1 and totalSeconds 5, it waits about 4 more seconds; Math.max keeps the
        // wait from going negative.
        Thread.sleep(Math.max(0, start + totalSeconds * 1000 - System.currentTimeMillis()));
        monitorLinks.determineWorstCaseMetrics();
        monitorMemory.determineWorstCaseMetrics();
        monitorProcessor.determineWorstCaseMetrics();
        timer.stop();

        // Rates divide by the real elapsed time, which includes connecting. For example, 3
        // messages over a little more than 5 s give just under 0.6 messages/s.
        double seconds = (System.currentTimeMillis() - start) / 1000.0;
        for (MetricDUSTChannels channel : channels) {
            channel.determineRates(seconds);
            System.out.println(channel);
        }
        ListDUSTChannels list = new ListDUSTChannels();
        list.setListDUSTLinks(channels);
        Monitor.write(list, "dust-channels.xml");
        communication.disconnect();
    }
}
