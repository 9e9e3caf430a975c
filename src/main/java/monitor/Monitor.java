package monitor;

import be.garletra.idlab.dust.coordinator.HardwareMonitor.HardwareMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI.OSHIHardwareFactory;

import java.io.File;
import java.util.DoubleSummaryStatistics;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Samples one kind of load through a HardwareMonitor on the OSHI factory. Samples taken before the
 * app-running flag flips are the idle baseline.
 */
public abstract class Monitor {

    /**
     * Written by the testbench thread and read by the timer thread.
     */
    protected volatile boolean isAppRunning = false;
    protected final HardwareMonitor hardwareMonitor;

    protected Monitor() {
        // results/ must exist before the OSHI monitors open their loggers there.
        new File("results").mkdirs();
        hardwareMonitor = new HardwareMonitor(new OSHIHardwareFactory());
    }

    public void setIsAppRunning(boolean isAppRunning) {
        this.isAppRunning = isAppRunning;
    }

    /**
     * Takes one sample, tagged with the app-running flag as it stands now.
     */
    public abstract void measure();

    /**
     * Prints the application's load on the samples so far and writes them to results/.
     */
    public abstract void determineWorstCaseMetrics() throws JAXBException;

    /**
     * The load is the highest value sampled while the app ran less the lowest idle value.
     */
    protected static void printLoad(String what, DoubleSummaryStatistics idle, DoubleSummaryStatistics running) {
        // Idle is checked first, so with no samples at all the message names idle.
        if (idle.getCount() == 0 || running.getCount() == 0) {
            System.out.println("No " + (idle.getCount() == 0 ? "idle" : "app-running") + " samples of " + what + ": no load to give.");
            return;
        }
        // Idle minimum 2.0 and running maximum 5.5 print 3.500. The number format follows the
        // default locale.
        System.out.println("Worst-case load of " + what + ": " + String.format("%.3f", running.getMax() - idle.getMin()));
    }

    public static void write(Object list, String fileName) throws JAXBException {
        // The context is built for the runtime class of list. A file of that name already in
        // results/ is overwritten.
        Marshaller marshaller = JAXBContext.newInstance(list.getClass()).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(list, new File("results", fileName));
    }
}
