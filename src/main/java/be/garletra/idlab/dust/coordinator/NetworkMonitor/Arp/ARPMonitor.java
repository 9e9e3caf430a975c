/*
 * Builds a map from interface name to the IP addresses in the system ARP cache by running arp -an
 * and matching its text output. run picks the mode. With a set of interface names, each one is
 * queried in turn with -i. With none, the whole cache is read once and split by interface.
 * getNeighbors and printTable read whatever the last run left in the table.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Arp;

import be.garletra.idlab.dust.coordinator.Process.ProcessReader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ARPMonitor implements Runnable {
    private static final Logger logger = LoggerFactory.getLogger(ARPMonitor.class);
    private Set<String> nics;
    private Map<String, ARPEntry> arpTable;

    private static final String command = "arp -an";
    private static final String ipregex = "\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b";
    /**
     * Each match is either the text inside parentheses or the word after 'on ' that ends its line.
     * A line such as '? (X) at M on eth0' yields X and then eth0, and readAll relies on that order
     * to pair them.
     */
    private static final Pattern arpFilter =
            Pattern.compile("(?<=\\().*?(?=\\))|(?<=on )\\b\\S+(?=(\\r\\n|\\r|\\n))");

    public ARPMonitor() {
        arpTable = new HashMap<>();
        nics = null;
    }

    public ARPMonitor(Set<String> nics) {
        arpTable = new HashMap<>();
        this.nics = nics;
    }

    @Override
    public void run() {
        if (nics != null) {
            readPredefined();
        } else {
            readAll();
        }
    }

    /**
     * Replaces the entry of each named interface but keeps entries left by earlier reads. Only
     * dotted-quad addresses inside parentheses are taken.
     */
    public void readPredefined() {
        for (String nic : nics) {
            String command = ARPMonitor.command + " -i " + nic;
            Pattern ipFilter = Pattern.compile("(?<=\\()" + ipregex + "(?=\\))");
            arpTable.put(nic, new ARPEntry(nic, ProcessReader.readPatternMulti(command, ipFilter)));
        }
    }

    public void readAll() {
        // A fresh map on every call, so interfaces no longer in the cache drop out.
        arpTable = new HashMap<>();
        List<String> arpList = ProcessReader.readPatternMulti(command, arpFilter);

        if (arpList.size() % 2 != 0) {
            logger.error("Warning! Something went wrong when filtering arp output!");
        }

        Iterator<String> arpIterator = arpList.iterator();
        // Consumes two matches per step: the IP first, then the interface it was seen on. A last
        // match without its interface is left out.
        while (arpIterator.hasNext()) {
            String ip = arpIterator.next();
            if (!arpIterator.hasNext()) {
                break;
            }
            String nic = arpIterator.next();

            if (!arpTable.containsKey(nic)) {
                ARPEntry entry = new ARPEntry(nic);
                entry.addIp(ip);
                arpTable.put(nic, entry);
            } else {
                arpTable.get(nic).addIp(ip);
            }
        }
    }

    public Map<String, ARPEntry> getArpTable() {
        return arpTable;
    }

    /**
     * Merges the addresses of every interface into one set, so an address seen on two interfaces
     * appears once.
     */
    public Set<String> getNeighbors() {
        Set<String> neighborAddresses = new HashSet<>();
        for (ARPEntry entry : arpTable.values()) {
            neighborAddresses.addAll(entry.getIps());
        }
        return neighborAddresses;
    }

    public void printTable() {
        for (String nic : arpTable.keySet()) {
            for (String ip : arpTable.get(nic).getIps()) {
                logger.info(nic + " " + ip + "\n");
            }
        }
    }

}
