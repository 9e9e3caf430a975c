/*
 * Holds an iperf server started as a background process. checkErrors hands over to that process's
 * run, and shutdown to its close.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor.Iperf;

import be.garletra.idlab.dust.coordinator.Process.BackgroundProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IperfServer {
    private static final Logger logger = LoggerFactory.getLogger(IperfServer.class);
    private BackgroundProcess server;

    public IperfServer() {
        server = new BackgroundProcess("iperf -s");

}

    public void checkErrors() {
        server.run();
    }

    public void shutdown() {
        server.close();
    }


}
