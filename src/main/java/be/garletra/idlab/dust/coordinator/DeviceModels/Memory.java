package be.garletra.idlab.dust.coordinator.DeviceModels;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Jackson reads and writes the private fields directly, ignoring getters, so derived values such
 * as available memory are never serialized.
 */
@JsonAutoDetect(
		isGetterVisibility = Visibility.NONE,
		getterVisibility = Visibility.NONE,
		fieldVisibility = Visibility.ANY
)
public class Memory {
    // The memory's properties.
    private long totalMemorySize;
    private long usedMemorySize;
    private long energyConsumption;


    /**
     * Initializes a new memory class that creates a new class with the following properties:
     *      - The total of memory available
     *      - The energy consumption of the memory
     *
     * @param totalMemorySize The memory ram size of the device.
     * @param energyCost The amount of Watt you estimate the memory will cost under full load.
     */
    @JsonCreator
    public Memory(
    		long totalMemorySize,
    		long energyCost) {
    	this(totalMemorySize, 0, energyCost);
    }
    
    public Memory(
    		long totalMemorySize,
    		long usedMemorySize,
    		long energyCost) {
    	this.totalMemorySize = totalMemorySize;
    	this.usedMemorySize = usedMemorySize;
    	this.energyConsumption = energyCost;
    }
    
    public Memory(Memory copy) {
    	this.totalMemorySize = copy.totalMemorySize;
    	this.usedMemorySize = copy.usedMemorySize;
    	this.energyConsumption = copy.energyConsumption;
    }

    /**
     * Not clamped: negative when used exceeds total.
     */
    public long getAvailableMemorySize() {
    	return this.totalMemorySize - this.usedMemorySize;
    }
    
    public long getUsedMemorySize() {
    	return this.usedMemorySize;
    }

    public long getEnergyConsumption() {
        return energyConsumption;
    }

	public long getTotalMemorySize() {
		return totalMemorySize;
	}
}
