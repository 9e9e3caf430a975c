/*
 * Pairs an interface name with the list of address and mask entries read for it; the list is kept
 * as passed, not copied.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Interface;

import java.util.List;

public class InterfaceEntry {
    private List<IpEntry> ipEntries;
    private String interfaceName;

    public InterfaceEntry(List<IpEntry> ip_entries, String interfaceName) {
        this.ipEntries = ip_entries;
        this.interfaceName = interfaceName;
    }

    public List<IpEntry> getIpEntries() {
        return ipEntries;
    }

    public String getInterfaceName() {
        return interfaceName;
    }
}
