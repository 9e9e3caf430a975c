package be.garletra.idlab.dust.coordinator.NetworkMonitor;

import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Iperf.IperfClient;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Ping.PingClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class that measures the latency and speed of a connection/network link between two access points.
 */
public class LinkMonitor {
    private static final Logger logger = LoggerFactory.getLogger(LinkMonitor.class);
    private String targetIp;
    private PingClient pingClient;
    private IperfClient iperfClient;
    private Transceiver transceiver;
    private int skipCounter;
    private boolean allowIperfRun = true; // Used to disallow running iperf after it succeeded once.
    private boolean disabled = false; //Set to true if repeated failures occur, to stop the measurements.
    private int maxFailures = 3; //The maximum amount of iperf failures we allow before disabling.

    /**
     * Creates and configures measurements for a connection between the coordinator agent and the access point.
     * <p>
     * The latency is measured using ICMP ping packets.
     * The transfer rate is measured using an iperf client, with the device as the client,
     * and the access point as the server.
     * The access point is reachable through the specified interface.
     *
     * @param targetIp     The IP address of the access point.
     * @param transceiver  The transceiver through which the AP is reachable.
     */
    public LinkMonitor(String targetIp, Transceiver transceiver) {
        this.targetIp = targetIp;
        this.pingClient = new PingClient(targetIp);
        this.iperfClient = new IperfClient(targetIp);
        this.transceiver = transceiver;
        this.skipCounter = 0;
    }

    /**
     * Measures the latency and available bandwidth of the link.
     * The latency is obtained by running ICMP ping packets.
     * The transfer rate is measured using an iperf client, with the coordinator agent as the client,
     * and the access point as the server.
     */
    public void measure() {
        if (!disabled) { //Don't measure if it's disabled
            // Ping runs every cycle once iperf has succeeded. While iperf is still pending, ping
            // runs only when the skip counter has reached the failure count, the same condition
            // under which measureIperf retries iperf. With zero failures that holds (0 >= 0), so
            // the first cycle runs ping and then iperf.
            if (!allowIperfRun || (allowIperfRun && skipCounter >= iperfClient.getFailureCounter())) { // Only run ping if we dont want to run iperf or if iperf was skipped
                measurePing();
            }
            if (allowIperfRun) { // Only run iperf again if it hasnt succeeded yet.
                measureIperf();
            }
            // Checked after measureIperf so a failure from this cycle counts at once. With
            // maxFailures 3, the third failure disables the monitor and later calls to measure do
            // nothing.
            if (iperfClient.getFailureCounter() >= maxFailures) { // Stop all measurements if iperf has failed too many times.
                disabled = true;
            }
        }
    }

    private void measurePing() {
        pingClient.run();
    }

    /**
     * Backoff grows with the failure count: after n failures, n calls are skipped before the next
     * retry. For example, after one failure one call is skipped and the next call retries; after
     * two failures two calls are skipped.
     */
    private void measureIperf() {
        // First execution
        if (iperfClient.getFailureCounter() == 0) {
            logger.info("Measuring target ip " + this.targetIp);
            iperfClient.run();
            // Checked again after run because the run itself may raise the failure counter.
            if (iperfClient.getFailureCounter() == 0) {
                allowIperfRun = false; // Prevent iperf from running in future runs if it gets a successful result
            }
        }
        // If it failed multiple times, start skipping.
        else if (skipCounter < iperfClient.getFailureCounter()) {
            logger.info("Iperf failed measuring " + this.targetIp + ". Skipping for now.");
            skipCounter++;
        }
        // Run again + reset if it has skipped enough times.
        else if (skipCounter >= iperfClient.getFailureCounter()) {
            logger.info("Retrying iperf measurements for " + this.targetIp + ".");
            iperfClient.run();
            if (iperfClient.getFailureCounter() == 0) {
                allowIperfRun = false; // A successful retry also ends the iperf runs.
            }
            // Reset only on a retry, so the next skip phase starts from zero against the updated
            // failure count.
            skipCounter = 0;
        }
    }

    /**
     * @return the maximum transfer rate of the transceiver's receiver.
     */
    public long getTotalAvailableBandwidth() {
        return transceiver.getReceiver().getMaxTransferRate();
    }

    /**
     * @return the used transfer rate of the transceiver's receiver.
     */
    public long getUsedBandwidth() {
        return transceiver.getReceiver().getUsedTransferRate();
    }

    /**
     * @return the latency of the link as measured by ping.
     */
    public double getLatency() {
        return pingClient.getLatency();
    }
}
