package be.garletra.idlab.dust.coordinator.NetworkMonitor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Iperf.IperfClient;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Iperf.IperfServer;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Ping.PingClient;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Ping.PingManager;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Route.RoutingEntry;

import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

/**
 * The route, iperf and ping helpers and the link monitor's rules, inside the test namespace.
 */
class CommandsTest {

    private static final String TEST_HOST = "198.51.100.2";

    @Test
    void routeMonitorReadsTheTestSubnet() {
        RouteMonitor monitor = new RouteMonitor();
        monitor.readAll();
        List<RoutingEntry> routes = monitor.getRoutes();
        assertEquals(1, routes.size());
        RoutingEntry route = routes.get(0);
        assertEquals("198.51.100.0", route.getDestination());
        assertEquals("0.0.0.0", route.getGateway());
        assertEquals("dust0", route.getInterfaceName());
        assertEquals(24, route.getNetMask());
        assertEquals(0, route.getMetric());
        monitor.printTable();
    }

    @Test
    void iperfClientMeasuresTheBandwidthOfAnIperfServer() throws InterruptedException {
        IperfServer server = new IperfServer();
        try {
            // Gives the server half a second to start listening before the client connects.
            Thread.sleep(500);
            IperfClient client = new IperfClient("127.0.0.1");
            client.run();
            assertTrue(client.getBandwidth() > 0);
            assertEquals(0, client.getFailureCounter());
            server.checkErrors();
        } finally {
            // In finally, so the server stops even when an assertion fails.
            server.shutdown();
        }
    }

    @Test
    void pingManagerKeepsALatencyPerClient() {
        PingManager manager = new PingManager();
        manager.addClient(TEST_HOST);
        manager.run();
        double latency = manager.getClientLatency(TEST_HOST);
        assertTrue(latency > 0 && latency < 1000);
        manager.removeClient(TEST_HOST);
        // After removal the manager no longer knows the host and signals that by throwing, not by
        // returning a default.
        assertThrows(NoSuchElementException.class, () -> manager.getClientLatency(TEST_HOST));
    }

    @Test
    void pingWithoutAnswerGivesTheLargestLatency() {
        // The test namespace has no route there, so ping fails at once.
        PingClient client = new PingClient("203.0.113.1");
        client.run();
        // With no answer, the latency is the largest double rather than 0, so an unreachable host
        // never looks fast.
        assertEquals(Double.MAX_VALUE, client.getLatency());
    }

    /**
     * No iperf server listens in the test namespace, so every iperf run fails. A call that pings
     * takes about a second (ping -c 2); a skipped or disabled call returns at once.
     */
    @Test
    void iperfFailuresAreSkippedMoreEachTimeThenDisableTheLink() {
        LinkMonitor monitor = new LinkMonitor("127.0.0.1", new Transceiver(0, 0, 0, 0, 0));
        // Pings happen on calls 1, 3 and 6. One call is skipped after the first failure and two
        // after the second. After the third failure, the last four calls all return at once
        // because the link is disabled.
        boolean[] expected = {true, false, true, false, false, true, false, false, false, false};
        boolean[] pinged = new boolean[expected.length];
        for (int i = 0; i < expected.length; i++) {
            long start = System.nanoTime();
            monitor.measure();
            // A call counts as pinged when it took more than half a second, which lies between an
            // instant return and a ping of about one second.
            pinged[i] = System.nanoTime() - start > 500_000_000L;
        }
        assertArrayEquals(expected, pinged);
        // The latency from the earlier pings remains readable after the link is disabled.
        assertTrue(monitor.getLatency() > 0 && monitor.getLatency() < 1000);
    }
}
