/*
 * Measures processor utilisation from the aggregate cpu line of /proc/stat as the share of
 * non-idle time between successive measure calls.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Manual;

import be.garletra.idlab.dust.coordinator.DeviceModels.Processor;
import be.garletra.idlab.dust.coordinator.FileReader;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.ProcessorMonitor;

import java.util.regex.Pattern;

public class ManualProcessorMonitor implements ProcessorMonitor {

    private FileReader reader = new FileReader("/proc/stat");
    private long last_idle;
    private long last_total;
    private Processor processor;

    @Override
    public void measure() {

        Pattern pattern = Pattern.compile("(?<=cpu ).*$");
        String[] usages = reader.readPattern(pattern).trim().split(" ");

        // Field 3 is idle time; total sums every field.
        long idle = Long.parseLong(usages[3]);
        long total = 0;
        for (String usage : usages) {
            total += Long.parseLong(usage);
        }

        // Idle rising by 300 while total rises by 400 gives 0.75 idle, so 25 percent; the first
        // call measures against zero, so it covers the time since boot.
        double idleRatio = ((double) (idle - last_idle) / (total - last_total));
        long utilisationPercentage = (long) (100 * (1.0 - idleRatio));
        last_idle = idle;
        last_total = total;
        processor = new Processor(100, utilisationPercentage, 1, 1);
    }

    @Override
    public Processor getProcessor() {
        return processor;
    }

}
