/*
 * Keeps a list of ping clients, one per added address, and runs them one after another on the
 * calling thread. Adding the same address twice gives two clients.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Ping;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingManager {
    private static final Logger logger = LoggerFactory.getLogger(PingManager.class);


    private List<PingClient> clients = new ArrayList<>();

    public PingManager() {

    }

    public void run() {
        clients.stream().forEach(PingClient::run);
    }

    public void close() {
    }

    public void addClient(String serverAddress){
        clients.add(new PingClient(serverAddress));
    }

    /**
     * Removes every client with this target, duplicates included.
     */
    public void removeClient(String serverAddress){
        clients.removeIf(client -> client.getTargetIp().equals(serverAddress));
    }

    /**
     * Reads the last latency of the first matching client. With no match, Optional.get throws
     * NoSuchElementException.
     */
    public double getClientLatency(String serverAddress){
        return clients.stream()
                .filter(client -> client.getTargetIp().equals(serverAddress))
                .findFirst()
                .get()
                .getLatency();
    }

}
