/*
 * Records each network interface that OSHI reports with at least one subnet mask, keyed by
 * interface name. Each interface's IPv4 addresses are paired with the mask values OSHI gives. The
 * hardware layer is fetched once in the constructor, and every run queries the interfaces again.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import oshi.SystemInfo;
import oshi.hardware.HardwareAbstractionLayer;
import oshi.hardware.NetworkIF;

public class InterfaceMonitor implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(InterfaceMonitor.class);
    private Map<String, InterfaceEntry> interfaceTable;

    private static final Pattern filter = Pattern.compile("(?<=netmask).*(?=broadcast)");
    HardwareAbstractionLayer hal = null;
    public Map<String, InterfaceEntry> getInterfaceTable(){
        return interfaceTable;
    }

    private String generateCommand(String interfaceName) {
        return "/sbin/ifconfig " + interfaceName;
    }

    public InterfaceMonitor() {
        interfaceTable = new HashMap<>();
        SystemInfo si = new SystemInfo();
        hal = si.getHardware();
    }

    @Override
    public void run(){
        // Entries are put by name and never removed, so an interface that disappears keeps its
        // last entry.
        for (NetworkIF networkInterface : hal.getNetworkIFs()) {

            Short[] subnetMasks = networkInterface.getSubnetMasks();
            if (subnetMasks.length == 0) {
                continue;
            }

            String interfaceName = networkInterface.getName();

            List<IpEntry> ipEntries = new ArrayList<>();
            // Pairs the i-th IPv4 address with the i-th mask. The address array must be at least
            // as long as the mask array, or the index goes out of bounds.
            for (int i = 0; i < subnetMasks.length; i++) {
                ipEntries.add(new IpEntry(networkInterface.getIPv4addr()[i], subnetMasks[i]));
            }
            InterfaceEntry entry = new InterfaceEntry(ipEntries, networkInterface.getName());
            interfaceTable.put(interfaceName, entry);
        }
    }


}
