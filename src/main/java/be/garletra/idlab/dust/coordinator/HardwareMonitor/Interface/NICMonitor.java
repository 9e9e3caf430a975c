/*
 * A monitor that measures network cards and returns one Transceiver each.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface;

import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;

import java.util.List;

public interface NICMonitor extends Measurable {

    List<Transceiver> getNICs();
}
