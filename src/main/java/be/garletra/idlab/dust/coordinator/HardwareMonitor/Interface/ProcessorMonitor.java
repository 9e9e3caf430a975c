/*
 * A monitor that measures the processor and returns its latest Processor model.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface;

import be.garletra.idlab.dust.coordinator.DeviceModels.Processor;

public interface ProcessorMonitor extends Measurable {

    Processor getProcessor();

}
