package be.garletra.idlab.dust.coordinator.DeviceModels;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Field-based serialization; the ignored names may appear in incoming JSON without failing it.
 */
@JsonAutoDetect(
		isGetterVisibility = Visibility.NONE,
		getterVisibility = Visibility.NONE,
		fieldVisibility = Visibility.ANY
)
@JsonIgnoreProperties({"minDistance","previousVertex","ID","subVertices","parent"})
public class Transceiver {
    private String interfaceName;
    // Ip and receiver are left out of JSON, so only the transmitter side of the link is
    // serialized.
    @JsonIgnore
    private String ip;

    @JsonIgnore
    protected TRX receiver;

    protected TRX transmitter;

    protected long radioIdleEnergyConsumption;
    /**
     * Initializes a new transceiver class that creates a new class with the following properties:
     *      - the maximal upload transfer rate
     *      - the maximal download transfer rate
     *      - The energy consumption of the transmitter, receiver and idle radio
     *
     * @param maxUploadTransferRate The maximal upload transfer rate of this device
     * @param maxDownloadTransferRate The maximal download transfer rate of this device
     * @param txEnergyConsumption The amount of Watt you estimate the transmitter will cost under full load.
     */
    public Transceiver(long maxUploadTransferRate, long maxDownloadTransferRate, long txEnergyConsumption, long rxEnergyConsumption, long radioIdleEnergyConsumption) {
        this(maxUploadTransferRate, 0, maxDownloadTransferRate, 0, txEnergyConsumption, rxEnergyConsumption, radioIdleEnergyConsumption);
    }
    
    // Upload maps to the transmitter and download to the receiver; each keeps its own energy
    // figure.
    public Transceiver(long maxUploadTransferRate, long usedUploadTransferRate, long maxDownloadTransferRate, long usedDownloadTransferRate, long txEnergyConsumption, long rxEnergyConsumption, long radioIdleEnergyConsumption) {
    	this.transmitter = new TRX(maxUploadTransferRate, usedUploadTransferRate, txEnergyConsumption);
    	this.receiver = new TRX(maxDownloadTransferRate, usedDownloadTransferRate, rxEnergyConsumption);
    	this.radioIdleEnergyConsumption = radioIdleEnergyConsumption;
    }
    
    // Deep copy: new TRX objects, so changing the copy's rates leaves the source untouched.
    public Transceiver(Transceiver copy) {
    	this.interfaceName = copy.interfaceName;
    	this.ip = copy.ip;
    	this.receiver = new TRX(copy.receiver);
    	this.transmitter = new TRX(copy.transmitter);
    	this.radioIdleEnergyConsumption = copy.radioIdleEnergyConsumption;
    }

    public long getTxEnergyConsumption() {
        return transmitter.getEnergyConsumption();
    }

    public long getRxEnergyConsumption() {
        return receiver.getEnergyConsumption();
    }

    public long getRadioIdleEnergyConsumption() {
        return radioIdleEnergyConsumption;
    }

    // Returns remaining upload capacity, not the configured maximum.
    public long getUploadTransferRate() {
        return transmitter.getAvailableTransferRate();
    }

    // Returns remaining download capacity, not the configured maximum.
    public long getDownloadTransferRate() {
        return receiver.getAvailableTransferRate();
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
    
    // Returns the live TRX; its setters change this transceiver.
    public TRX getTransmitter() {
    	return this.transmitter;
    }
    
    public TRX getReceiver() {
    	return this.receiver;
    }
}
