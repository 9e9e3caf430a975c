/*
 * Measures throughput to one server by running a one-second iperf client in kilobyte format and
 * reading the rate from its output. Each run either stores the rate in bytes per second and clears
 * failureCounter, or stores zero and increments it. failureCounter therefore counts consecutive
 * failed runs. getBandwidth gives zero until the first run.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Iperf;

import be.garletra.idlab.dust.coordinator.Process.ProcessReader;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IperfClient implements Runnable {

    private String serverAddress;
    private static final Logger logger = LoggerFactory.getLogger(IperfClient.class);
    /**
     * Takes the text between 'sec' and '/sec' on one line of the report, which holds the
     * transferred amount and the rate.
     */
    private static final Pattern pattern = Pattern.compile("(?<=sec).*(?=/sec)");
    private Long bandwidth;
    private int failureCounter;

    public IperfClient(String serverAddress) {
        this.serverAddress = serverAddress;
        failureCounter = 0;
    }

    public int getFailureCounter() {
        return failureCounter;
    }

    @Override
    public void run() {
        String[] keys = formatInput();
        // Too few tokens, or a rate that is no number, counts as a failed run and reports zero
        // bandwidth.
        if (keys.length < 4 || !validateInput(keys)) {
            logger.warn("Warning: IPerf Client Process was not read properly!");
            failureCounter++;
            bandwidth = 0L;
            return;
        }
        // The capture '  1234 KBytes  9876.5 KBytes' becomes the tokens [1234, KBytes, 9876.5,
        // KBytes]. keys[2] loses its fraction to give 9876, and 9876 * 1024 gives 10113024.
        bandwidth = Long.parseLong(keys[2].split("\\.")[0]) * 1024L;
        logger.debug(bandwidth + "Bytes");
        failureCounter = 0;
    }

    private String getCommand() {
        return "iperf -c " + serverAddress + " -N -t 1 -f K";
    }

    private String[] formatInput() {
        // Runs of spaces collapse to one and the ends are trimmed, so split gives one token per
        // field.
        return ProcessReader.readPattern(getCommand(), pattern).replaceAll(" +", " ").trim().split(" ");
    }

    /**
     * Problems are logged; a rate that is missing or does not parse gives false, so run parses
     * keys[2] only when this returns true.
     */
    private boolean validateInput(String[] keys) {
        try {
            Long.parseLong(keys[2].split("\\.")[0]);
        } catch (NumberFormatException e) {
            logger.error("Problem with formatting!");
            logger.error("Badly formatted string: " + Arrays.toString(keys));
            e.printStackTrace();
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            logger.error("Array index out of bounds!");
            logger.error("Badly formatted string: " + Arrays.toString(keys));
            e.printStackTrace();
            return false;
        }
        String size = keys[3];

        // A unit other than KBytes is only logged and the input is still accepted, so run scales
        // the number as if it were kilobytes.
        if (!size.equals("KBytes")) {
            logger.error("Problem with formatting!");
            logger.error("Badly formatted string: " + Arrays.toString(keys));
        }
        return true;
    }

    public long getBandwidth() {
        if (bandwidth == null) {
            return 0;
        } else {
            return bandwidth;
        }
    }

    public String getServerAddress() {
        return serverAddress;
    }
}
