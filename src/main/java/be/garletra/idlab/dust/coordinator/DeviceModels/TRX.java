package be.garletra.idlab.dust.coordinator.DeviceModels;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * Serialized through fields only; available rate is derived and not written.
 */
@JsonAutoDetect(
		isGetterVisibility = Visibility.NONE,
		getterVisibility = Visibility.NONE,
		fieldVisibility = Visibility.ANY
)
public class TRX {
	private long maxTransferRate;
	private long usedTransferRate;
	private long energyConsumption;

	/**
	 * Initializes a new transceiver class that creates a new class with the following properties:
	 *      - the maximal transfer rate
	 *      - The energy consumption of the transceiver
	 *
	 * @param maxTransferRate The maximal transfer rate of this device
	 * @param energyConsumption The amount of Watt you estimate the transceiver will cost under full load.
	 */
	public TRX(long maxTransferRate, long energyConsumption) {
		this(maxTransferRate, 0, energyConsumption);
	}
	
	public TRX(long maxTransferRate, long usedTransferRate, long energyConsumption) {
		this.maxTransferRate = maxTransferRate;
		this.usedTransferRate = usedTransferRate;
		this.energyConsumption = energyConsumption;
	}
	
	public TRX(TRX copy) {
		this.maxTransferRate = copy.maxTransferRate;
		this.usedTransferRate = copy.usedTransferRate;
		this.energyConsumption = copy.energyConsumption;
	}
	
	/**
	 * Headroom left on this direction; negative if used exceeds max.
	 */
	public long getAvailableTransferRate() {
		return this.maxTransferRate - this.usedTransferRate;
	}

	public long getUsedTransferRate() {
		return this.usedTransferRate;
	}

	public long getEnergyConsumption() {
		return this.energyConsumption;
	}

	public long getMaxTransferRate() {
		return this.maxTransferRate;
	}

	public void setEnergyConsumption(long energyConsumption) {
		this.energyConsumption = energyConsumption;
	}

	public void setMaxTransferRate(long maxTransferRate) {
		this.maxTransferRate = maxTransferRate;
	}

	public void setUsedTransferRate(long usedTransferRate) {
		this.usedTransferRate = usedTransferRate;
	}
}
