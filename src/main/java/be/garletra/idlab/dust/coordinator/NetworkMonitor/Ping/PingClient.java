/*
 * Measures the average round-trip time to one target by sending two quiet pings and reading the
 * summary line. The latency stays zero until run is first called, and each run overwrites it.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Ping;

import be.garletra.idlab.dust.coordinator.Process.ProcessReader;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingClient {
    private final String command;
    private static final Logger logger = LoggerFactory.getLogger(PingClient.class);
    private final String targetIp;

    private static Pattern pattern = Pattern.compile("(?<=rtt min/avg/max/mdev = ).*(?= ms)", Pattern.DOTALL);
    private double latency;
    private int pingCount;

    public PingClient(String targetIp) {
        this.targetIp = targetIp;
        this.pingCount = 2;
        this.command = "ping -q -c " + pingCount + " " + targetIp.trim();
        this.latency = 0;
    }

    public void run() {
        latency = filterAverageRTT();
    }

    private double filterAverageRTT() {

        try {
            // The summary 'a/b/c/d' lists min/avg/max/mdev, so index 1 is the average:
            // '0.4/0.5/0.6/0.1' gives 0.5.
            String averageRTT = ProcessReader.readPattern(command, pattern).split("/")[1];
            return Double.parseDouble(averageRTT);
        } catch (IndexOutOfBoundsException e) {
            logger.error("Failed to parse ping output!");
            return Double.MAX_VALUE;
        }
    }

    public double getLatency() {
        return latency;
    }

    public String getTargetIp() {
        return targetIp;
    }
}
