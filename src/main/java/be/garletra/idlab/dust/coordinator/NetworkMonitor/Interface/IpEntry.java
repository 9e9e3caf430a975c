package be.garletra.idlab.dust.coordinator.NetworkMonitor.Interface;

/**
 * One IPv4 address of an interface with its prefix length.
 */
public class IpEntry {
    private String ip;
    /**
     * The prefix length, such as 24 for a /24 network.
     */
    private Short subnetMask;

    public IpEntry(String ip, Short subnetMask) {
        this.ip = ip;
        this.subnetMask = subnetMask;
    }
}
