/*
 * Takes a fresh reading, stored for the implementer's getters to return.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface;

public interface Measurable {
    void measure();
}
