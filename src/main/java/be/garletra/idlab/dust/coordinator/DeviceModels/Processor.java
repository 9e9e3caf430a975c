package be.garletra.idlab.dust.coordinator.DeviceModels;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Serialized through fields only; total power uses the JSON name processingPower.
 */
@JsonAutoDetect(
		isGetterVisibility = Visibility.NONE,
		getterVisibility = Visibility.NONE,
		fieldVisibility = Visibility.ANY
)
public class Processor {
	@JsonProperty("processingPower")
    private long totalProcessingPower;
    private long usedProcessingPower;
    private int cores;
    private long energyConsumption;
    
    /**
     * Initializes a new processor class that creates a new class with the following properties:
     *  - The total operations the processor can do in one second
     *  - The energy consumption of the CPU
     *
     * @param totalProcessingPower The amount of Million Instructions Per Second (MIPS)
     * @param energyConsumption The amount of Watt you estimate the processor will cost under full load.
     */
    @JsonCreator
    public Processor(long totalProcessingPower,
    		long energyConsumption) {
    	this(totalProcessingPower, 0, 1, energyConsumption);
    }
    
    public Processor(long totalProcessingPower,
    		long usedProcessingPower,
    		int cores,
    		long energyConsumption) {
    	this.totalProcessingPower = totalProcessingPower;
    	this.usedProcessingPower = usedProcessingPower;
    	this.cores = cores;
    	this.energyConsumption = energyConsumption;
    }
    
    public Processor(Processor copy) {
    	this.totalProcessingPower = copy.totalProcessingPower;
    	this.usedProcessingPower = copy.usedProcessingPower;
    	this.cores = copy.cores;
    	this.energyConsumption = copy.energyConsumption;
    }

    public int getCores() {
    	return this.cores;
    }

    public long getUsedProcessingPower() {
    	return this.usedProcessingPower;
	}
    
    /**
     * Not clamped: negative when used exceeds total.
     */
    public long getAvailableProcessingPower() {
    	return this.totalProcessingPower - this.usedProcessingPower;
    }

    public long getProcessorEnergyConsumption() {
        return this.energyConsumption;
    }

	public long getTotalProcessingPower() {
	return this.totalProcessingPower;
}
}
