/*
 * Gathers processor, memory and network-card readings from three monitors built by a
 * HardwareFactory and turns them into one protobuf Hardware message. measure refreshes all three
 * in turn, while the getters and getHardwareMessage only read what the monitors last stored, so
 * callers measure first and read afterwards. No state is kept here beyond the three monitors.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor;

import be.garletra.idlab.dust.coordinator.DeviceModels.Memory;
import be.garletra.idlab.dust.coordinator.DeviceModels.Processor;
import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.HardwareFactory;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.Measurable;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.MemoryMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.NICMonitor;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.ProcessorMonitor;
import be.garletra.idlab.dust.coordinator.Messages.HardwareOuterClass;
import be.garletra.idlab.dust.coordinator.Messages.TransceiverOuterClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Monitors the hardware of this DUSTer on request.
 */

public class HardwareMonitor implements Measurable {


    private ProcessorMonitor processorMonitor;
    private MemoryMonitor memoryMonitor;
    private NICMonitor nicMonitor;

    /**
     * The factory picks the implementation of every monitor; each is created once and kept for
     * this object's lifetime.
     */
    public HardwareMonitor(HardwareFactory factory)
    {
        this.processorMonitor = factory.createProcessorMonitor();
        this.memoryMonitor = factory.createMemoryMonitor();
        this.nicMonitor = factory.createNICMonitor();
    }


    /**
     * Refreshes the processor, then memory, then network cards; an exception from one stops the
     * later ones from being measured in that call.
     */
    @Override
    public void measure() {
        processorMonitor.measure();
        memoryMonitor.measure();
        nicMonitor.measure();
    }

    public Processor getProcessor() {
        return processorMonitor.getProcessor();
    }

    public Memory getMemory() {
        return memoryMonitor.getMemory();
    }

    /**
     * Hands back the NIC monitor's list as is; the manual monitor returns a new list on every
     * call.
     */
    public List<Transceiver> getTransceivers() {
        return nicMonitor.getNICs();
    }

    private void getProcessorMessage(HardwareOuterClass.Hardware.Builder builder)
    {
        // Reads the model stored by the last measure; with the manual monitors it stays null until
        // measure has run once.
        Processor processor = processorMonitor.getProcessor();
        builder
                .setTotalProcessingPower(processor.getTotalProcessingPower())
                .setUsedProcessingPower(processor.getUsedProcessingPower())
                .setCores(processor.getCores())
                .setProcessorEnergyConsumption(processor.getProcessorEnergyConsumption());
    }

    private void getMemoryMessage(HardwareOuterClass.Hardware.Builder builder) {

        Memory memory = memoryMonitor.getMemory();
        builder
                .setTotalMemorySize(memory.getTotalMemorySize())
                .setUsedMemorySize(memory.getUsedMemorySize())
                .setMemoryEnergyConsumption(memory.getEnergyConsumption())
                .build();
    }

    /**
     * Builds one Transceiver message per card, in the order of the NIC monitor's list, copying the
     * card's energy figures and its transmitter and receiver rates.
     */
    private List<TransceiverOuterClass.Transceiver> getTransceiverMessages() {
        List<TransceiverOuterClass.Transceiver> transceivers = new ArrayList<>();
        List<Transceiver> nics = nicMonitor.getNICs();
        for (Transceiver nic : nics) {
            TransceiverOuterClass.Transceiver trx =
                    TransceiverOuterClass.Transceiver.newBuilder()
                            .setIp(nic.getIp())
                            .setIdleEnergyConsumption(nic.getRadioIdleEnergyConsumption())
                            .setReceivingEnergyConsumption(nic.getRxEnergyConsumption())
                            .setTransmissionEnergyConsumption(nic.getTxEnergyConsumption())
                            .setInterfaceName(nic.getInterfaceName())
                            .setMaxTransmissionRate(nic.getTransmitter().getMaxTransferRate())
                            .setUsedTransmissionRate(nic.getTransmitter().getUsedTransferRate())
                            .setMaxReceivingRate(nic.getReceiver().getMaxTransferRate())
                            .setUsedReceivingRate(nic.getReceiver().getUsedTransferRate())
                            .build();
            transceivers.add(trx);
        }

        return transceivers;
    }

    /**
     * Fills one builder in three steps: transceivers are added first, then memory and processor
     * fields are set on the same builder, and it is built once at the end; an empty card list
     * gives a message with no transceivers.
     */
    public HardwareOuterClass.Hardware getHardwareMessage()
    {
        HardwareOuterClass.Hardware.Builder hardwareBuilder = HardwareOuterClass.Hardware.newBuilder()
                .addAllTransceivers(getTransceiverMessages());
        getMemoryMessage(hardwareBuilder);
        getProcessorMessage(hardwareBuilder);
        return hardwareBuilder.build();
    }
}
