/*
 * Keeps monitoredIps equal to the set of addresses in the ARP cache. Each run refreshes the
 * interface table first. It then reads the whole ARP cache, because the ARP monitor is built
 * without interface names. Last, it adds new neighbors to the list and drops those that have left.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Route;

import be.garletra.idlab.dust.coordinator.NetworkMonitor.Arp.ARPMonitor;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Interface.InterfaceMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class RoutingMonitor implements Runnable {

    private ARPMonitor arpMonitor;
    private InterfaceMonitor interfaceMonitor;

    private List<String> monitoredIps;

    public RoutingMonitor() {
        arpMonitor = new ARPMonitor();
        interfaceMonitor = new InterfaceMonitor();
        monitoredIps = new ArrayList<>();
    }

    @Override
    public void run() {
        checkNetworkInterfaces();
    }

    public void checkNetworkInterfaces() {
        interfaceMonitor.run();
        arpMonitor.run();
        Set<String> neighbors = arpMonitor.getNeighbors();
        updateClients(neighbors);
    }

    /**
     * After both steps the list holds each current neighbor exactly once. Additions skip addresses
     * already present, and removals take out anything missing from the set.
     */
    private void updateClients(Set<String> neighbors) {
        addClients(neighbors);
        removeClients(neighbors);

    }

    private void addClients(Set<String> neighbors) {
        Set<String> newClients = neighbors.stream()
                .filter(ip -> !monitoredIps.contains(ip))
                .collect(Collectors.toSet());

        for (String ip : newClients) {
            monitoredIps.add(ip);
        }
    }

    private void removeClients(Set<String> neighbors) {
        // The addresses to drop are collected into a set first, so the list is not changed while
        // it is being streamed.
        Set<String> removableClients = monitoredIps.stream()
                .filter(ip -> !neighbors.contains(ip))
                .collect(Collectors.toSet());

        for (String ip : removableClients) {
            monitoredIps.remove(ip);
        }

    }

    public ARPMonitor getArpMonitor() {
        return arpMonitor;
    }

    public InterfaceMonitor getInterfaceMonitor() {
        return interfaceMonitor;
    }


    public void shutdown() {
    }
}
