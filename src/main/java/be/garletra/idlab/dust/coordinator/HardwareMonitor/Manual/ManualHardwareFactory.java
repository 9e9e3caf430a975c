/*
 * Supplies the monitors that read Linux /proc files directly: the processor from /proc/stat,
 * memory from /proc/meminfo and network cards from /proc/net/dev. Each call builds a fresh
 * monitor, so monitors hold separate state and are not shared between callers.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Manual;

import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.HardwareFactory;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.MemoryMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.NICMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.ProcessorMonitor;

public class ManualHardwareFactory implements HardwareFactory {

    @Override
    public ProcessorMonitor createProcessorMonitor() {
        return new ManualProcessorMonitor();
    }

    @Override
    public MemoryMonitor createMemoryMonitor() {
        return new ManualMemoryMonitor();
    }

    @Override
    public NICMonitor createNICMonitor() {
        return new ManualNICMonitor();
    }
}
