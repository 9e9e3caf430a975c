/*
 * A monitor that measures memory and returns the latest Memory model.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface;

import be.garletra.idlab.dust.coordinator.DeviceModels.Memory;

public interface MemoryMonitor extends Measurable {
    Memory getMemory();
}
