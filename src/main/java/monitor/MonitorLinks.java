/*
 * Each round refreshes the hardware reading, then the routing and network monitors, and stores one
 * Metriclinks per physical control link with a shared timestamp. At the end the samples are
 * grouped per interface name and split into idle and app-running. Then the load of used bandwidth
 * and latency is printed per link, and all samples go to links.xml.
 */
package monitor;

import be.garletra.idlab.dust.coordinator.NetworkMonitor.ControlLink;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.LinkMonitor;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.NetworkController;

import Lists.ListLinks;
import Metrics.Metriclinks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;

/**
 * Samples every physical link that the NetworkController finds among the ARP neighbours.
 */
public class MonitorLinks extends Monitor {

    /**
     * Field initializers run after Monitor's constructor, so hardwareMonitor is already set when
     * it is passed here.
     */
    private final NetworkController networkController = new NetworkController(hardwareMonitor);
    private final List<Metriclinks> samples = new ArrayList<>();

    @Override
    public synchronized void measure() {
        // The flag is read once, before the slow monitor calls, so every link in this round gets
        // the same tag even if the flag flips meanwhile.
        boolean appRunning = isAppRunning;
        hardwareMonitor.measure();
        networkController.runRoutingMonitor();
        networkController.runNetworkMonitors();
        long time = System.currentTimeMillis();
        for (ControlLink link : networkController.getPhysicalControlLinks()) {
            LinkMonitor linkMonitor = link.getLinkMonitor();
            samples.add(new Metriclinks(time, link.getSourceInterface().getInterfaceName(), linkMonitor.getUsedBandwidth(),
                    linkMonitor.getTotalAvailableBandwidth(), linkMonitor.getLatency(), appRunning));
        }
    }

    /**
     * Prints the load on used bandwidth and latency per link and writes the samples to
     * results/links.xml.
     */
    @Override
    public synchronized void determineWorstCaseMetrics() throws JAXBException {
        // When there are no samples, the message prints and the loop finds nothing to do, but an
        // empty links.xml is still written.
        if (samples.isEmpty()) {
            System.out.println("No samples of any link: no load to give.");
        }
        // partitioningBy always yields both the true and false keys, so idle and running are empty
        // lists, never null, for a link seen in only one phase. printLoad then names the missing
        // phase.
        Map<String, Map<Boolean, List<Metriclinks>>> links = samples.stream().collect(Collectors.groupingBy(
                Metriclinks::getName, Collectors.partitioningBy(Metriclinks::isAppRunning)));
        for (Map.Entry<String, Map<Boolean, List<Metriclinks>>> link : links.entrySet()) {
            List<Metriclinks> idle = link.getValue().get(false);
            List<Metriclinks> running = link.getValue().get(true);
            printLoad("used bandwidth of link " + link.getKey() + " (bytes/s)",
                    idle.stream().mapToDouble(Metriclinks::getUsedBandwidth).summaryStatistics(),
                    running.stream().mapToDouble(Metriclinks::getUsedBandwidth).summaryStatistics());
            printLoad("latency of link " + link.getKey() + " (ms)",
                    idle.stream().mapToDouble(Metriclinks::getLatency).summaryStatistics(),
                    running.stream().mapToDouble(Metriclinks::getLatency).summaryStatistics());
        }

        ListLinks list = new ListLinks();
        list.setListLinks(samples);
        write(list, "links.xml");
    }
}
