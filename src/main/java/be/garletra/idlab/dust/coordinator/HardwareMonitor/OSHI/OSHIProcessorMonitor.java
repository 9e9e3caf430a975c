/*
 * Samples the processor through OSHI into a Processor model on a percent scale. measure() must run
 * before getProcessor(), which otherwise returns null. Capacity is 100 per logical core, and load
 * is the one-minute system load average scaled by 100.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI;

import be.garletra.idlab.dust.coordinator.DeviceModels.Processor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.ProcessorMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.MonitorLogger;

import oshi.hardware.HardwareAbstractionLayer;

public class OSHIProcessorMonitor implements ProcessorMonitor {
    private HardwareAbstractionLayer hal;
    private MonitorLogger logger;
    private Processor processor;

    public OSHIProcessorMonitor(HardwareAbstractionLayer hal){
        this.logger = new MonitorLogger("processor");
        this.hal = hal;
    }

    @Override
    public void measure() {
        int core_count = this.hal.getProcessor().getLogicalProcessorCount();
        // A load average of 1.37 becomes 137. The cast truncates, so 1.379 also gives 137.
        int load = (int) (this.hal.getProcessor().getSystemLoadAverage(1)[0] * 100);

        // Capacity is 100 per logical core, so 4 cores give 400, against which a load of 137 is
        // compared.
        this.processor = new Processor(core_count * 100, load, core_count, 1);
    }

    @Override
    public Processor getProcessor() {
        return this.processor;
    }
}
