package Application;

import monitor.MonitorLinks;
import monitor.MonitorMemory;
import monitor.MonitorProcessor;

/**
 * Stands for the application under test: until it is started, the monitors sample the idle
 * baseline.
 */
public class Application_2 {

    /**
     * Every monitor starts idle, so all samples taken until the agent flips these flags count as
     * the baseline.
     */
    public Application_2(MonitorMemory monitorMemory, MonitorProcessor monitorProcessor, MonitorLinks monitorLinks) {
        monitorMemory.setIsAppRunning(false);
        monitorProcessor.setIsAppRunning(false);
        monitorLinks.setIsAppRunning(false);
    }
}
