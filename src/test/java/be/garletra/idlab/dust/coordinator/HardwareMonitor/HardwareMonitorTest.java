/*
 * Checks HardwareMonitor against the test namespace with two factories: the OSHI one for cores,
 * memory and the single non-loopback interface, and the manual one against /proc/meminfo, the
 * expected IPs and the link speed. It also checks three more things. Manual transmission rates
 * must rise after real ping traffic, and repeated measuring must not leak file descriptors.
 * SpeedMeasurement must divide by the elapsed milliseconds.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.garletra.idlab.dust.coordinator.HardwareMonitor.Manual.ManualHardwareFactory;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI.OSHIHardwareFactory;
import be.garletra.idlab.dust.coordinator.Messages.HardwareOuterClass.Hardware;
import be.garletra.idlab.dust.coordinator.Messages.TransceiverOuterClass.Transceiver;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Runs inside the test namespace: its interfaces are lo and the veth dust0 (198.51.100.1, 10000
 * Mbit/s).
 */
class HardwareMonitorTest {

    /**
     * 10000 Mbit/s as bytes per second: 10000 × 1000 × 1000 / 8 = 1 250 000 000. The long literal
     * keeps the 10^10 intermediate from overflowing int.
     */
    private static final long VETH_BYTES_PER_SECOND = 10000L * 1000 * 1000 / 8;

    private static Map<String, Transceiver> byName(Hardware hardware) {
        // toMap throws on a duplicate key, so two transceivers with the same interface name fail
        // the test here.
        return hardware.getTransceiversList().stream().collect(Collectors.toMap(Transceiver::getInterfaceName, t -> t));
    }

    @Test
    void oshiSnapshotGivesProcessorMemoryAndTheIPv4Interfaces() {
        // Same precondition as Monitor's constructor: results/ must exist before an OSHI
        // HardwareMonitor is built.
        new File("results").mkdirs();
        HardwareMonitor monitor = new HardwareMonitor(new OSHIHardwareFactory());
        monitor.measure();
        Hardware hardware = monitor.getHardwareMessage();

        assertTrue(hardware.getCores() > 0);
        // Total processing power counts 100 per core, so 4 cores must give 400.
        assertEquals(100L * hardware.getCores(), hardware.getTotalProcessingPower());
        assertTrue(hardware.getUsedMemorySize() > 0 && hardware.getUsedMemorySize() < hardware.getTotalMemorySize());
        // OSHI leaves the loopback interface out.
        Transceiver veth = hardware.getTransceivers(0);
        assertEquals(1, hardware.getTransceiversCount());
        assertEquals("dust0", veth.getInterfaceName());
        assertEquals("198.51.100.1", veth.getIp());
        assertEquals(VETH_BYTES_PER_SECOND, veth.getMaxReceivingRate());
        // Printing needs the descriptor embedded in TransceiverOuterClass to parse.
        String printed = hardware.toString();
        assertTrue(printed.contains("interface_name: \"dust0\"") && printed.contains("ip: \"198.51.100.1\""), printed);
    }

    @Test
    void manualFactoryGivesAFullMessageFromProcAndSys() throws IOException {
        HardwareMonitor monitor = new HardwareMonitor(new ManualHardwareFactory());
        monitor.measure();
        monitor.measure();
        // Read after the last measure, so memory can move in between. The tolerance of 64 × 1024
        // kB, that is 64 MiB, absorbs that change.
        long usedKB = meminfo("MemTotal") - meminfo("MemAvailable");
        Hardware hardware = monitor.getHardwareMessage();

        assertEquals(100, hardware.getTotalProcessingPower());
        // The manual factory reports one core and a total of 100, unlike OSHI's 100 per core.
        assertEquals(1, hardware.getCores());
        assertTrue(hardware.getUsedProcessingPower() >= 0 && hardware.getUsedProcessingPower() <= 100);
        assertEquals(meminfo("MemTotal"), hardware.getTotalMemorySize());
        assertEquals(usedKB, hardware.getUsedMemorySize(), 64 * 1024);
        assertEquals(1, hardware.getMemoryEnergyConsumption());

        Map<String, String> ips = new HashMap<>();
        byName(hardware).forEach((name, trx) -> ips.put(name, trx.getIp()));
        Map<String, String> expected = new HashMap<>();
        expected.put("lo", "127.0.0.1");
        expected.put("dust0", "198.51.100.1");
        assertEquals(expected, ips);
        assertEquals(VETH_BYTES_PER_SECOND, byName(hardware).get("dust0").getMaxReceivingRate());
    }

    @Test
    void repeatedManualMeasuresFollowTheTrafficAndCloseTheirFiles() throws Exception {
        HardwareMonitor monitor = new HardwareMonitor(new ManualHardwareFactory());
        monitor.measure();
        long before = byName(monitor.getHardwareMessage()).get("dust0").getUsedTransmissionRate();
        // Five pings of about 1 KB to the test host, in less than a second.
        new ProcessBuilder("ping", "-c", "5", "-i", "0.2", "-s", "1000", "198.51.100.2").start().waitFor();
        monitor.measure();
        long sent = byName(monitor.getHardwareMessage()).get("dust0").getUsedTransmissionRate();
        assertTrue(sent > before + 1000 && sent < 100_000, before + " then " + sent);

        // Counts this process's open descriptors. Fifty more measures may add fewer than 10, so a
        // measure that left even one file open each time would fail.
        int openFiles = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            monitor.measure();
        }
        assertTrue(new File("/proc/self/fd").list().length < openFiles + 10);
    }

    @Test
    void speedCountsTheMillisecondsBetweenTwoReadings() throws InterruptedException {
        SpeedMeasurement speed = new SpeedMeasurement(BigDecimal.ZERO, TimeUnit.SECONDS);
        Thread.sleep(1500);
        speed.updateSpeed(new BigDecimal(3000));
        // 3000 over at least 1.5 s; in whole seconds it would be 3000 per second.
        double perSecond = speed.getSpeed().doubleValue();
        // The window above 1500 and up to 2000 per second accepts elapsed times from 1.5 s to just
        // under 2 s of sleep overshoot.
        assertTrue(perSecond > 1500 && perSecond <= 2000, String.valueOf(perSecond));
    }

    private static long meminfo(String key) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("/proc/meminfo"));
        for (String line : lines) {
            // /proc/meminfo gives values in kB, the same unit the asserts compare the hardware
            // message against.
            Matcher matcher = Pattern.compile("^" + key + ":\\s+(\\d+) kB").matcher(line);
            if (matcher.find()) {
                return Long.parseLong(matcher.group(1));
            }
        }
        // A missing key fails the test with this exception instead of yielding a wrong number.
        throw new IllegalStateException(key + " not in /proc/meminfo");
    }
}
