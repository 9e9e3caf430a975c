/*
 * Holds one route's destination, gateway, dotted subnet mask, interface name and metric;
 * getNetMask turns the mask into a prefix length.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Route;

public class RoutingEntry {

    private String destination;
    private String gateway;
    private String subnet;
    private String interfaceName;
    private int metric;

    public RoutingEntry(String destination, String gateway, String subnet, String interfaceName, int metric) {
        this.destination = destination;
        this.gateway = gateway;
        this.subnet = subnet;
        this.interfaceName = interfaceName;
        this.metric = metric;
    }

    public String getDestination() {
        return destination;
    }

    public int getMetric() {
        return metric;
    }

    public String getGateway() {
        return gateway;
    }

    public String getSubnet() {
        return subnet;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public int getNetMask(){
        String[] subnetSplit = subnet.split("\\.");
        int netmask = 0;
        for (String s: subnetSplit) {
            int b = Integer.parseInt(s);
            // prefix length counts the set bits of each octet
            netmask += Integer.bitCount(b);
        }
        return  netmask;
    }
}
