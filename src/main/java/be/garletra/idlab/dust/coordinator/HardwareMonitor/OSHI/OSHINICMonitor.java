/*
 * Tracks the network interfaces that have an IPv4 address as Transceiver models with a transmit
 * side and a receive side. For each interface name, one ExtremeTimeStamp per direction is fed the
 * cumulative sent or received byte counter, and the used and maximum rates are read from it. The
 * constructor primes those trackers. Each measure() then refreshes every interface's counters
 * before building or updating its Transceiver. The returned list is the live internal list, and
 * entries are only added or updated, never removed.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI;

import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.ExtremeTimeStamp;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.NICMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.MonitorLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import oshi.hardware.HardwareAbstractionLayer;
import oshi.hardware.NetworkIF;

public class OSHINICMonitor implements NICMonitor {
    private HardwareAbstractionLayer hal;
    private MonitorLogger logger;
    private List<Transceiver> nics = new ArrayList<>();

    /**
     * Keyed by interface name, holding sent-byte trackers; downSpeedMapping holds the matching
     * received-byte trackers.
     */
    private Map<String, ExtremeTimeStamp> upSpeedMapping;
    private Map<String, ExtremeTimeStamp> downSpeedMapping;

    public OSHINICMonitor(HardwareAbstractionLayer hal) {
        this.logger = new MonitorLogger("transceiver");

        this.hal = hal;
        this.upSpeedMapping = new HashMap<>();
        this.downSpeedMapping = new HashMap<>();

        // Priming here gives every interface a baseline counter before the first measure(), so
        // that first call already has a previous reading to compare against.
        for (NetworkIF networkIF : this.hal.getNetworkIFs()) {
            updateSpeeds(networkIF);
        }
    }

    @Override
    public void measure() {

        for (NetworkIF networkIF: this.hal.getNetworkIFs()){
            // Runs for every interface, including those skipped below, so their trackers stay
            // current. It also guarantees the map lookups below find an entry for this name.
            updateSpeeds(networkIF);

            if (networkIF.getIPv4addr().length != 0){
                String name = networkIF.getName();
                // Interfaces are matched by name, so a Transceiver already in the list is updated
                // in place and keeps its identity across calls.
                Optional<Transceiver> optionalNic = nics.stream()
                        .filter(transceiver -> transceiver.getInterfaceName().equals(name))
                        .findFirst();

                // Check if NIC already exists
                if (optionalNic.isPresent()){
                    Transceiver nic = optionalNic.get();
                    nic.getTransmitter().setMaxTransferRate(this.getMaxUpSpeed(networkIF));
                    nic.getTransmitter().setUsedTransferRate(this.upSpeedMapping.get(name).getSpeed().longValue());

                    nic.getReceiver().setMaxTransferRate(this.getMaxDownSpeed(networkIF));
                    nic.getReceiver().setUsedTransferRate(this.downSpeedMapping.get(name).getSpeed().longValue());
                }
                else{
                    Transceiver nic = new Transceiver(
                            getMaxUpSpeed(networkIF),
                            this.upSpeedMapping.get(name).getSpeed().longValue(),
                            getMaxDownSpeed(networkIF),
                            this.downSpeedMapping.get(name).getSpeed().longValue(),
                            1,
                            1,
                            1
                    );
                    nic.setInterfaceName(networkIF.getName());
                    // Only the first IPv4 address is kept, and it is set only when the entry is
                    // created; the update branch does not refresh it.
                    nic.setIp(networkIF.getIPv4addr()[0]);
                    nics.add(nic);
                }
            }
        }
    }

    @Override
    public List<Transceiver> getNICs() {
        return nics;
    }

    /**
     * Re-reads the interface's attributes, then feeds its cumulative sent and received byte counts
     * to the per-name trackers. The first time a name is seen, a tracker is created from the
     * current count.
     */
    private void updateSpeeds(NetworkIF networkIF){
        networkIF.updateAttributes();
        String name = networkIF.getName();
        BigDecimal byteCount = new BigDecimal(networkIF.getBytesSent());

        if (!this.upSpeedMapping.containsKey(name)){
            this.upSpeedMapping.put(name, new ExtremeTimeStamp(byteCount, TimeUnit.SECONDS));
        }
        else{
            this.upSpeedMapping.get(name).updateSpeed(byteCount);
        }

        byteCount = new BigDecimal(networkIF.getBytesRecv());

        if (!this.downSpeedMapping.containsKey(name)){
            this.downSpeedMapping.put(name, new ExtremeTimeStamp(byteCount, TimeUnit.SECONDS));
        }
        else{
            this.downSpeedMapping.get(name).updateSpeed(byteCount);
        }
    }

    private long getMaxUpSpeed(NetworkIF networkIF){
        // NIC base transfer rate, from bits to bytes per second
        long speed = networkIF.getSpeed() / 8;

        // 0 if there is no info available
        if (speed == 0){
            // Without a reported link speed, the largest delta the sent-byte tracker has seen
            // stands in as the ceiling.
            speed = this.upSpeedMapping.get(networkIF.getName()).getMaxDelta().longValue();
        }

        return speed;
    }

    private long getMaxDownSpeed(NetworkIF networkIF){
        // NIC base transfer rate, from bits to bytes per second
        long speed = networkIF.getSpeed() / 8;

        // 0 if there is no info available
        if (speed == 0){
            // Same fallback as the transmit side, using the received-byte tracker instead.
            speed = this.downSpeedMapping.get(networkIF.getName()).getMaxDelta().longValue();
        }

        return speed;
    }

}
