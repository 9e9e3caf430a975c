/*
 * Groups the IP addresses seen on one network interface. The one-argument constructor starts an
 * empty list. addIp appends without checking for duplicates, and getIps returns that same list.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Arp;

import java.util.ArrayList;
import java.util.List;

public class ARPEntry {

    private String nic;
    private List<String> ips;

    public ARPEntry(String nic){
        this(nic, new ArrayList<>());
    }

    public ARPEntry(String nic, List<String> ips) {
        this.nic = nic;
        this.ips = ips;
    }

    public void addIp(String ip) {
        this.ips.add(ip);
    }

    public String getNic() {
        return nic;
    }

    public List<String> getIps() {
        return ips;
    }
}
