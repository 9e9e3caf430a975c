/*
 * Keeps two groups of ControlLinks: physical links taken from the routing monitor's ARP table and
 * virtual links added by hand. runRoutingMonitor refreshes the network interfaces and then
 * reconciles the physical map with the ARP table, adding interface/IP pairs that are new and
 * dropping pairs that have gone. runNetworkMonitors measures every link in both groups.
 * getLinkMessages turns them into Link messages whose bandwidth comes from the matching
 * transceiver's transmitter. A physical link lasts from the refresh that first sees its pair until
 * the refresh that no longer does, so its LinkMonitor state persists in between.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor;

import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.HardwareMonitor;
import be.garletra.idlab.dust.coordinator.Messages.LinkOuterClass;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Arp.ARPEntry;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Route.RoutingMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Combines all logic to measure the individual links between access points.
 * <p>
 * It contains the {@link RoutingMonitor} which finds all links to direct neighbours.
 * Every link is represented by a {@link ControlLink}, and it is stored in physicalControlLinks.
 * This class filters out all invalid link and adds every valid link to the list of control links.
 * <p>
 * The {@link NetworkController#getLinkMessages()} method can be used to get all measured links as a set of {@link LinkOuterClass.Link} protobuf messages.
 */
public class NetworkController {
    private static Logger logger = LoggerFactory.getLogger(NetworkController.class);
    private RoutingMonitor routingMonitor;
    private HardwareMonitor hardwareMonitor;
    private Map<String, ControlLink> physicalControlLinks;
    /**
     * A list rather than a map, so adding the same interface/IP twice stores two links, and both
     * are measured and reported.
     */
    private List<ControlLink> virtualControlLinks;

    public NetworkController(HardwareMonitor hardwareMonitor) {
        this.hardwareMonitor = hardwareMonitor;
        this.routingMonitor = new RoutingMonitor();
        physicalControlLinks = new HashMap<>();
        virtualControlLinks = new ArrayList<>();
    }

    public void runRoutingMonitor() {
        routingMonitor.checkNetworkInterfaces();
        validateNeighbourLinks();
    }

    /**
     * The same ARP map instance is passed to both steps, so additions and removals are judged
     * against one table.
     */
    public void validateNeighbourLinks() {
        // Get the neighbours from the ARP table
        Map<String, ARPEntry> arpTable = routingMonitor.getArpMonitor().getArpTable();

        // Detect any newly added links, or links with new target ips
        addLinks(arpTable);

        // Remove any links that don't exist anymore.
        cleanupLinks(arpTable);
    }

    private void addLinks(Map<String, ARPEntry> arpTable) {
        for (Map.Entry<String, ARPEntry> tableEntry : arpTable.entrySet()) {
            for (String ip : tableEntry.getValue().getIps()) {
                String mapKey = tableEntry.getKey() + ip;
                if (!physicalControlLinks.containsKey(mapKey)) {
                    // The transceiver is looked up by interface name. ARP entries on interfaces
                    // the hardware monitor does not list are skipped, and they are tried again on
                    // the next refresh.
                    Optional<Transceiver> first = hardwareMonitor.getTransceivers().stream().filter(transceiver -> transceiver.getInterfaceName().equals(tableEntry.getKey())).findFirst();
                    if (!first.isPresent()) {
                        continue;
                    }
                    // Add new/updated links
                    ControlLink link = new ControlLink(ip, first.get());
                    physicalControlLinks.put(mapKey, link);
                }
            }
        }
    }

    /**
     * A physical link is removed when its interface has left the ARP table, or when its target IP
     * is no longer among that interface's IPs. Removing through the iterator keeps the loop valid
     * while the map shrinks.
     */
    private void cleanupLinks(Map<String, ARPEntry> arpTable) {
        Iterator<Map.Entry<String, ControlLink>> iterator = physicalControlLinks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ControlLink> linkEntry = iterator.next();
            ControlLink link = linkEntry.getValue();
            String interfaceName = link.getSourceInterface().getInterfaceName();
            if (!arpTable.containsKey(interfaceName)) {
                iterator.remove();
            } else {
                ARPEntry entry = arpTable.get(interfaceName);
                if (!entry.getIps().contains(link.getTargetIp())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Physical links are measured first, then virtual ones. Each call goes to that link's
     * LinkMonitor, which may decide to skip iperf or stop measuring entirely.
     */
    public void runNetworkMonitors() {
        logger.info("Testing " + physicalControlLinks.size() + " physically connected links.");
        for (ControlLink link : physicalControlLinks.values()) {
            link.measure();
        }

        logger.info("Testing " + virtualControlLinks.size() + " virtual links.");
        for (ControlLink link : virtualControlLinks) {
            link.measure();
        }
    }

    /**
     * If no transceiver has this interface name, only a warning is logged and no link is added.
     */
    public void addCustomLink(String transceiverName, String targetIp) {
        Optional<Transceiver> first = hardwareMonitor.getTransceivers().stream().filter(transceiver -> transceiver.getInterfaceName().equals(transceiverName)).findFirst();
        if (first.isPresent()) {

            addCustomLink(first.get(), targetIp);
        } else {
            logger.warn("No transceiver with name " + transceiverName + " found!");
        }
    }

    public void addCustomLink(Transceiver transceiver, String targetIp) {
        ControlLink controlLink = new ControlLink(targetIp, transceiver);
        virtualControlLinks.add(controlLink);
    }

    /**
     * Both the interface name and the target IP must match. Every matching entry is removed, not
     * just the first.
     */
    public void removeCustomLink(String sourceInterfaceName, String targetIp) {
        Iterator<ControlLink> iterator = virtualControlLinks.iterator();
        while (iterator.hasNext()) {
            ControlLink controlLink = iterator.next();
            if (controlLink.getSourceInterface().getInterfaceName().equals(sourceInterfaceName) && controlLink.getTargetIp().equals(targetIp)) {
                iterator.remove();
            }
        }
    }

    public void clearCustomLinks() {
        virtualControlLinks.clear();
    }

    public List<LinkOuterClass.Link> getLinkMessages() {
        List<LinkOuterClass.Link> links = new ArrayList<>();

        for (ControlLink controlLink : physicalControlLinks.values()) {
            // The transceiver is resolved again by name, and its transmitter rates replace the
            // receiver-based values the LinkMonitor would otherwise report.
            Transceiver trx = hardwareMonitor.getTransceivers().stream().filter(transceiver -> transceiver.getInterfaceName().equals(controlLink.getSourceInterface().getInterfaceName())).findFirst().orElse(null);
            links.add(controlLink.getLinkMessage(Long.valueOf(trx.getTransmitter().getMaxTransferRate()), Long.valueOf(trx.getTransmitter().getUsedTransferRate()), false));
        }

        for (ControlLink controlLink : virtualControlLinks) {
            Transceiver trx = hardwareMonitor.getTransceivers().stream().filter(transceiver -> transceiver.getInterfaceName().equals(controlLink.getSourceInterface().getInterfaceName())).findFirst().orElse(null);
            links.add(controlLink.getLinkMessage(Long.valueOf(trx.getTransmitter().getMaxTransferRate()), Long.valueOf(trx.getTransmitter().getUsedTransferRate()), true));
        }

        return links;
    }

    public List<ControlLink> getPhysicalControlLinks() {
        // Returns a new list. getVirtualControlLinks instead returns the live list, so a caller
        // changing that list changes the controller's own links.
        return new ArrayList<>(physicalControlLinks.values());
    }

    public List<ControlLink> getVirtualControlLinks() {
        return virtualControlLinks;
    }

    public void shutdown() {
        routingMonitor.shutdown();
    }
}
