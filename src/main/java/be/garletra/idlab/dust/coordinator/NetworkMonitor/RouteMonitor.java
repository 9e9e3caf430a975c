/*
 * Runs "route -n" through ProcessReader, keeps the output lines that match a dotted IPv4 pattern,
 * and stores each one as a RoutingEntry keyed by its destination. run() only calls readAll, so the
 * class can be handed to a scheduler. Entries build up across calls, and a later route with the
 * same destination replaces the earlier one.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor;

import be.garletra.idlab.dust.coordinator.NetworkMonitor.Route.RoutingEntry;
import be.garletra.idlab.dust.coordinator.Process.ProcessReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Monitors the routing table of the device.
 */
public class RouteMonitor implements Runnable {
    private static Logger logger = LoggerFactory.getLogger(RouteMonitor.class);
    private Map<String, RoutingEntry> routingTable = new HashMap<>();
    private static final String command = "route -n";
    private static final String ipregex = "\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b.*";

    @Override
    public void run() {
        readAll();
    }

    public void readAll() {
        Pattern pattern = Pattern.compile(ipregex);
        List<String> routeLines = ProcessReader.readPatternMulti(command, pattern);
        for (String line : routeLines) {
            // Collapsing runs of spaces is required so that split(" ") yields one array element
            // per column, with no empty strings in between.
            line = line.trim().replaceAll(" +", " "); // Replace double whitespaces with single whitespaces
            String[] items = line.split(" ");
            // Columns are read by position. In the standard route -n layout, 0, 1 and 2 are
            // destination, gateway and genmask, 4 is the metric and 7 is the interface, so 3, 5
            // and 6 (flags, ref, use) are ignored.
            RoutingEntry entry = new RoutingEntry(items[0], items[1], items[2], items[7], Integer.parseInt(items[4]));
            this.routingTable.put(entry.getDestination(), entry);
        }
    }

    public List<RoutingEntry> getRoutes() {
        return new ArrayList<>(routingTable.values());
    }

    public void printTable() {
        for (Map.Entry<String, RoutingEntry> destination : this.routingTable.entrySet()) {
            logger.info(destination.getKey() + " " + destination.getValue().getNetMask() + "\n");
        }
    }
}
