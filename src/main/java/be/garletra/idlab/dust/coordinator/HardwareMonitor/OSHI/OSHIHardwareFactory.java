/*
 * Builds OSHI-backed monitors for the processor, the memory and the network interfaces. The
 * constructor reads the hardware abstraction layer once, and every monitor created here wraps that
 * same layer instance. Each create call returns a new monitor, so callers that want measurements
 * to carry over between calls should keep the instance they get back.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.OSHI;

import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.HardwareFactory;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.MemoryMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.NICMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.ProcessorMonitor;

import oshi.SystemInfo;
import oshi.hardware.HardwareAbstractionLayer;

public class OSHIHardwareFactory implements HardwareFactory {
    /**
     * Shared by every monitor this factory creates; it is set once in the constructor and never
     * replaced.
     */
    private HardwareAbstractionLayer hal;

    public OSHIHardwareFactory(){
        SystemInfo systemInfo = new SystemInfo();
        this.hal = systemInfo.getHardware();
    }

    @Override
    public ProcessorMonitor createProcessorMonitor() {
        return new OSHIProcessorMonitor(this.hal);
    }

    @Override
    public MemoryMonitor createMemoryMonitor() {
        return new OSHIMemoryMonitor(this.hal);
    }

    @Override
    public NICMonitor createNICMonitor() {
        return new OSHINICMonitor(this.hal);
    }
}
