/*
 * Keeps used-processing-power readings in two lists, chosen by the app-running flag, and at the
 * end only prints the load; it writes no file.
 */
package monitor;

import java.util.ArrayList;
import java.util.List;

public class MonitorProcessor extends Monitor {

    private final List<Long> idleSamples = new ArrayList<>();
    private final List<Long> appSamples = new ArrayList<>();

    @Override
    public synchronized void measure() {
        // Read once, before the reading, so the list matches the flag as it stood when the round
        // began.
        boolean appRunning = isAppRunning;
        hardwareMonitor.measure();
        (appRunning ? appSamples : idleSamples).add(hardwareMonitor.getProcessor().getUsedProcessingPower());
    }

    /**
     * Prints the load on used processing power.
     */
    @Override
    public synchronized void determineWorstCaseMetrics() {
        printLoad("used processing power", idleSamples.stream().mapToDouble(Long::doubleValue).summaryStatistics(),
                appSamples.stream().mapToDouble(Long::doubleValue).summaryStatistics());
    }
}
