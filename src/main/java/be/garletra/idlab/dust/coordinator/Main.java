/*
 * Manual driver for the coordinator's monitors. It first measures local hardware with a
 * HardwareMonitor built from an OSHIHardwareFactory, then hands that monitor to a
 * NetworkController and loops forever. Each second it re-measures, reruns the routing and network
 * monitors, and logs every physical control link's bandwidth and latency. The shared static
 * hwMonitor must be set by testHardwareMonitor before testNetworkMonitor runs. The route, iperf
 * and MXBean helpers are standalone checks that main does not call.
 */
package be.garletra.idlab.dust.coordinator;

import be.garletra.idlab.dust.coordinator.HardwareMonitor.HardwareMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI.OSHIHardwareFactory;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.ControlLink;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Iperf.IperfClient;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.Iperf.IperfServer;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.NetworkController;
import be.garletra.idlab.dust.coordinator.NetworkMonitor.RouteMonitor;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {

	private static Logger logger = LoggerFactory.getLogger(Main.class);
	private static HardwareMonitor hwMonitor;

	public static void main(String[] args) throws InterruptedException {
		logger.info("Starting...");
		testHardwareMonitor();
		testNetworkMonitor();
	}

	private static void testHardwareMonitor() {
		hwMonitor = new HardwareMonitor(new OSHIHardwareFactory());
		hwMonitor.measure();
		hwMonitor.getHardwareMessage();
	}

	private static void testNetworkMonitor() throws InterruptedException {
		NetworkController networkController = new NetworkController(hwMonitor);
		networkController.runRoutingMonitor();
		networkController.runNetworkMonitors();
		// Never exits; each tick repeats the initial pass in the same order, with the hardware
		// measured first.
		while(true) {
			Thread.sleep(1000);
			hwMonitor.measure();
			networkController.runRoutingMonitor();
			networkController.runNetworkMonitors();
			for (ControlLink link : networkController.getPhysicalControlLinks()) {
				// Multiplying by 100 before the two divisions by 1024, then dividing by 100.0,
				// keeps two decimals in MB; for example 1572864 becomes 157286400/1048576 = 150,
				// logged as 1.5.
				logger.info("Total Download speed of NIC " + link.getSourceInterface().getInterfaceName() + ": " + (100*link.getLinkMonitor().getTotalAvailableBandwidth()/1024/1024)/100.0 + "MBps");
				logger.info("Used Download speed of NIC " + link.getSourceInterface().getInterfaceName() + ": " + (100*link.getLinkMonitor().getUsedBandwidth()/1024/1024)/100.0 + "MBps");
				logger.info("Latency of NIC " + link.getSourceInterface().getInterfaceName() + ": " + link.getLinkMonitor().getLatency() + "ms");
			}
		}
	}

	private static void testRouteManager() {
		RouteMonitor monitor = new RouteMonitor();
		monitor.readAll();
		monitor.printTable();
	}

	private static void testIperfManager() throws InterruptedException {
		IperfServer iperfServer = new IperfServer();
		// Gives the server 100 ms to come up before the client connects to localhost.
		Thread.sleep(100);
		IperfClient iperfClient = new IperfClient("localhost");
		iperfClient.run();
		logger.info(String.valueOf(iperfClient.getBandwidth()));
		iperfServer.checkErrors();
		iperfServer.shutdown();
	}

	private static void printUsage() {
		OperatingSystemMXBean operatingSystemMXBean = ManagementFactory.getOperatingSystemMXBean();
		for (Method method : operatingSystemMXBean.getClass().getDeclaredMethods()) {
			// setAccessible lets public getters declared on the JVM's implementation class be
			// invoked even when that class is not public; a failing call logs the exception as its
			// value instead of ending the loop.
			method.setAccessible(true);
			if (method.getName().startsWith("get")
					&& Modifier.isPublic(method.getModifiers())) {
				Object value;
				try {
					value = method.invoke(operatingSystemMXBean);
				} catch (Exception e) {
					value = e;
				} // try
				logger.info(method.getName() + " = " + value);
			} // if
		} // for
	}
}
