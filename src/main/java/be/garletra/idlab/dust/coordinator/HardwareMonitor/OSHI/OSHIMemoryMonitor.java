/*
 * Turns OSHI's memory readings into a Memory model. measure() takes a fresh snapshot, and
 * getMemory() returns the latest one, so measure() must run first. Until then the field is null.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI;

import be.garletra.idlab.dust.coordinator.DeviceModels.Memory;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.MemoryMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.MonitorLogger;

import oshi.hardware.HardwareAbstractionLayer;

public class OSHIMemoryMonitor implements MemoryMonitor {
    private HardwareAbstractionLayer hal;
    private MonitorLogger logger;
    private Memory memory;

    public OSHIMemoryMonitor(HardwareAbstractionLayer hal){
        this.logger = new MonitorLogger("memory");
        this.hal = hal;
    }

    @Override
    public void measure() {
        long available_bytes = this.hal.getMemory().getAvailable();
        long total_bytes = this.hal.getMemory().getTotal();

        // Used bytes are derived as total minus available. For example, 8 GiB total with 3 GiB
        // available gives 5 GiB used.
        this.memory = new Memory(total_bytes, total_bytes - available_bytes, 1);
    }

    @Override
    public Memory getMemory() {
        return this.memory;
    }
}
