/*
 * Integration tests that drive NetworkController against the real test namespace, in the order the
 * main loop uses: measure the hardware monitor, build the controller from it, run the routing
 * monitor to turn ARP neighbours into physical links, then run the network monitors to measure
 * those links. One test checks the measured link to the test host. One checks that custom links
 * appear as virtual link messages beside the physical one. One checks that adding or deleting an
 * ARP entry with `ip neigh` adds or drops a physical link on the next routing run.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.garletra.idlab.dust.coordinator.HardwareMonitor.HardwareMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI.OSHIHardwareFactory;
import be.garletra.idlab.dust.coordinator.Messages.LinkOuterClass.Link;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Arp.ARPMonitor;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Runs inside the test namespace, whose only ARP neighbour is the test host 198.51.100.2 on dust0.
 */
class NetworkControllerTest {

    private static final String TEST_HOST = "198.51.100.2";

    private static HardwareMonitor measuredHardwareMonitor() {
        // `mkdirs` leaves an existing directory alone, so every test can call this helper without
        // clearing the directory first.
        new File("results").mkdirs();
        HardwareMonitor hardwareMonitor = new HardwareMonitor(new OSHIHardwareFactory());
        hardwareMonitor.measure();
        return hardwareMonitor;
    }

    /**
     * One routing run right after construction gives the physical links that tests inspect,
     * without running the network monitors.
     */
    private static NetworkController controllerAsMainJoinsIt() {
        NetworkController controller = new NetworkController(measuredHardwareMonitor());
        controller.runRoutingMonitor();
        return controller;
    }

    /**
     * Splitting on single spaces means no argument can hold a space. Output and errors are merged
     * and discarded, and the exit status is never checked, so a failing command does not fail the
     * test.
     */
    static void run(String command) throws IOException, InterruptedException {
        new ProcessBuilder(command.split(" ")).redirectErrorStream(true)
                .redirectOutput(new File("/dev/null")).start().waitFor();
    }

    @Test
    void monitorLoopMeasuresTheLinkToTheTestHost() {
        HardwareMonitor hardwareMonitor = measuredHardwareMonitor();
        NetworkController controller = new NetworkController(hardwareMonitor);
        controller.runRoutingMonitor();
        controller.runNetworkMonitors();
        // The second round, as in Main's loop.
        hardwareMonitor.measure();
        controller.runRoutingMonitor();
        controller.runNetworkMonitors();

        List<ControlLink> links = controller.getPhysicalControlLinks();
        assertEquals(1, links.size());
        ControlLink link = links.get(0);
        assertEquals("dust0", link.getSourceInterface().getInterfaceName());
        assertEquals(TEST_HOST, link.getTargetIp());
        // 10000 × 1000 × 1000 / 8 = 1,250,000,000 bytes per second. The long literal keeps the
        // product, 10^10, from overflowing an int before the division.
        assertEquals(10000L * 1000 * 1000 / 8, link.getLinkMonitor().getTotalAvailableBandwidth());
        // iperf's traffic brought acknowledgements back over the link.
        assertTrue(link.getLinkMonitor().getUsedBandwidth() > 0);
        assertTrue(link.getLinkMonitor().getLatency() > 0 && link.getLinkMonitor().getLatency() < 1000);
    }

    @Test
    void linkMessagesCoverPhysicalAndCustomLinks() {
        NetworkController controller = controllerAsMainJoinsIt();
        controller.addCustomLink("dust0", TEST_HOST);
        controller.addCustomLink("dust0", "198.51.100.3");
        // `nosuchnic` names no interface in the namespace.
        controller.addCustomLink("nosuchnic", TEST_HOST);

        List<Link> messages = controller.getLinkMessages();
        // Three is one physical link plus two virtual ones, so the custom link on the unknown
        // interface produces no message. The custom link to the test host on dust0 does sit beside
        // the physical link to that host.
        assertEquals(3, messages.size());
        Link physical = messages.stream().filter(link -> !link.getVirtual()).findFirst().get();
        assertEquals("198.51.100.1", physical.getSourceIp());
        assertEquals(TEST_HOST, physical.getTargetIp());
        assertEquals(10000L * 1000 * 1000 / 8, physical.getTotalBandwidth());
        assertEquals(new HashSet<>(Arrays.asList(TEST_HOST, "198.51.100.3")), messages.stream()
                .filter(Link::getVirtual).map(Link::getTargetIp).collect(Collectors.toSet()));

        controller.removeCustomLink("dust0", TEST_HOST);
        assertEquals(Collections.singletonList("198.51.100.3"), controller.getLinkMessages().stream()
                .filter(Link::getVirtual).map(Link::getTargetIp).collect(Collectors.toList()));
        controller.clearCustomLinks();
        assertEquals(1, controller.getLinkMessages().size());
    }

    @Test
    void arpNeighboursBecomeLinksAndLeaveWithTheirEntries() throws Exception {
        String other = "198.51.100.3";
        // `replace` adds the entry whether or not it already exists, and `nud permanent` keeps it
        // from aging out during the test.
        run("ip neigh replace " + other + " lladdr 02:00:00:00:00:03 dev dust0 nud permanent");
        try {
            ARPMonitor arpMonitor = new ARPMonitor();
            arpMonitor.readAll();
            assertEquals(Collections.singleton("dust0"), arpMonitor.getArpTable().keySet());
            assertEquals(new HashSet<>(Arrays.asList(TEST_HOST, other)), arpMonitor.getNeighbors());
            // Restricting the monitor to dust0 and using `run` must give the same neighbours as
            // `readAll` over every interface, since dust0 is the only key in the table.
            ARPMonitor dust0Monitor = new ARPMonitor(Collections.singleton("dust0"));
            dust0Monitor.run();
            assertEquals(arpMonitor.getNeighbors(), dust0Monitor.getNeighbors());

            NetworkController controller = controllerAsMainJoinsIt();
            // One physical link for each of the two ARP neighbours.
            assertEquals(2, controller.getPhysicalControlLinks().size());
            run("ip neigh del " + other + " dev dust0");
            // The routing monitor rereads ARP, so the deleted neighbour's link is dropped and only
            // the test host remains.
            controller.runRoutingMonitor();
            assertEquals(Collections.singletonList(TEST_HOST), controller.getPhysicalControlLinks().stream()
                    .map(ControlLink::getTargetIp).collect(Collectors.toList()));
        } finally {
            // This cleanup also runs after a successful test, where the entry is already gone.
            // Because `run` ignores the exit status, that second delete does not throw.
            run("ip neigh del " + other + " dev dust0");
        }
    }
}
