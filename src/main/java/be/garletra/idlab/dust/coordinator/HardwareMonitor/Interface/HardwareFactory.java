/*
 * Creates the three hardware monitors that HardwareMonitor polls and reads.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface;

public interface HardwareFactory {

    ProcessorMonitor createProcessorMonitor();

    MemoryMonitor createMemoryMonitor();

    NICMonitor createNICMonitor();


}
