package be.garletra.idlab.dust.coordinator.HardwareMonitor.Manual;

import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;
import be.garletra.idlab.dust.coordinator.FileReader;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.NICMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.SpeedMeasurement;

import java.io.File;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManualNICMonitor implements NICMonitor {

    private static final Logger logger = LoggerFactory.getLogger(ManualNICMonitor.class);
    private FileReader speedReader = new FileReader("/proc/net/dev");
    private Map<String, Transceiver> networkCards = new HashMap<>();
    private Map<String, SpeedMeasurement> upSpeedMapping = new HashMap<>();
    private Map<String, SpeedMeasurement> downSpeedMapping = new HashMap<>();

    @Override
    public void measure() {
        Pattern pattern = Pattern.compile("[\\s\\S]*");
        // The pattern matches the whole file, which is then split into one line per interface.
        String[] lines = speedReader.readMultilinePattern(pattern).split("\n");

        // the first two lines of /proc/net/dev are headers
        for (int i = 2; i < lines.length; i++) {
            processCard(lines[i]);
        }
    }

    public Map<String, Transceiver> getNICMapping() {
        return networkCards;
    }

    @Override
    public List<Transceiver> getNICs() {
        return new ArrayList<>(networkCards.values());
    }

    private void processCard(String line) {
        // Spaces collapse to one so split gives stable columns: 0 is "name:", 1 is received bytes,
        // 9 is transmitted bytes, both counted since boot.
        String[] keys = line.trim().replaceAll(" +", " ").split(" ");
        String name = keys[0].substring(0, keys[0].length() - 1);
        long txUsage = Long.parseLong(keys[9]);
        long rxUsage = Long.parseLong(keys[1]);
        // A card is built the first time its name appears, with no used rate yet; later calls set
        // its used rates to the bytes per second since the call before.
        if (!networkCards.containsKey(name)) {
            long speed = getNICUpSpeed(name);
            Transceiver nic = new Transceiver(speed, speed, 1, 1, 1);
            nic.setInterfaceName(name);
            nic.setIp(getIPv4Address(name));
            networkCards.put(name, nic);
            upSpeedMapping.put(name, new SpeedMeasurement(new BigDecimal(txUsage), TimeUnit.SECONDS));
            downSpeedMapping.put(name, new SpeedMeasurement(new BigDecimal(rxUsage), TimeUnit.SECONDS));
        } else {
            upSpeedMapping.get(name).updateSpeed(new BigDecimal(txUsage));
            downSpeedMapping.get(name).updateSpeed(new BigDecimal(rxUsage));
            networkCards.get(name).getTransmitter().setUsedTransferRate(upSpeedMapping.get(name).getSpeed().longValue());
            networkCards.get(name).getReceiver().setUsedTransferRate(downSpeedMapping.get(name).getSpeed().longValue());
        }
    }

    private long getNICUpSpeed(String NICName) {
        String filename = "/sys/class/net/" + NICName + "/speed";
        File file = new File(filename);
        if (file.exists()) {
            FileReader fileReader = new FileReader(file.getAbsolutePath());
            String fileSpeed = fileReader.readPattern(Pattern.compile(".*"));
            if (!fileSpeed.equals("")) {
                long speed = Math.max(0, Long.parseLong(fileSpeed));
                // The file holds Mbit/s; for example 1000 becomes 125000000 bytes per second. A card
                // that is down gives -1, read as unknown.
                return speed * 1000 * 1000 / 8;
            } else {
                logger.warn("File " + filename + " was unreadable");
            }
        } else {
            logger.error("Warning: File " + filename + " not found!");
        }
        // Zero is returned when the speed cannot be read.
        return 0;
    }

    /**
     * The first IPv4 address of the interface, or an empty string when it has none.
     */
    private String getIPv4Address(String NICName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(NICName);
            if (networkInterface != null) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            logger.warn("Could not read the addresses of " + NICName);
        }
        return "";
    }

    private long getNICDownSpeed(String NICName) {
        return getNICUpSpeed(NICName);
    }
}
