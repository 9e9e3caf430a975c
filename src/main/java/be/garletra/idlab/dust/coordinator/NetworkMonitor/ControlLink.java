/*
 * Pairs one local transceiver with one target IP and owns a LinkMonitor built from that same pair,
 * to which measure() forwards unchanged. getLinkMessage combines the monitor's latest readings
 * with the source and target IPs into a Link protobuf message, and lets the caller replace either
 * bandwidth figure.
 */
package be.garletra.idlab.dust.coordinator.NetworkMonitor;

import be.garletra.idlab.dust.coordinator.DeviceModels.Transceiver;
import be.garletra.idlab.dust.coordinator.Messages.LinkOuterClass;

/**
 * Represents the link between two access points through the same transceiver.
 * Contains a linkMonitor to measure the quality of the link.
 */
public class ControlLink {
    private Transceiver transceiver;
    private String targetIp;
    private LinkMonitor linkMonitor;

    public ControlLink(String targetIp, Transceiver transceiver) {
        this.transceiver = transceiver;
        this.linkMonitor = new LinkMonitor(targetIp, transceiver);
        this.targetIp = targetIp;
    }

    public void measure() {
        this.linkMonitor.measure();
    }

    public LinkMonitor getLinkMonitor() {
        return this.linkMonitor;
    }

    public Transceiver getSourceInterface() {
        return this.transceiver;
    }

    public String getSourceIp() {
        return transceiver.getIp();
    }

    public String getTargetIp() {
        return targetIp;
    }

    public LinkOuterClass.Link getLinkMessage(boolean isVirtual) {
        return getLinkMessage(null, null, isVirtual);
    }
    /**
     * The builder first takes the receiver-side bandwidth from the monitor, and each non-null
     * argument then overwrites its field. Passing (null, null), as the one-argument overload does,
     * keeps the monitor values. Passing totalBandwidth 100 with a null usedBandwidth sends 100
     * together with the monitor's used rate.
     */
    public LinkOuterClass.Link getLinkMessage(Long totalBandwidth, Long usedBandwidth, boolean isVirtual) {
        LinkOuterClass.Link.Builder builder = LinkOuterClass.Link
                .newBuilder()
                .setTotalBandwidth(linkMonitor.getTotalAvailableBandwidth())
                .setUsedBandwidth(linkMonitor.getUsedBandwidth())
                .setLatency(linkMonitor.getLatency())
                .setSourceIp(this.getSourceIp())
                .setTargetIp(this.getTargetIp())
                .setVirtual(isVirtual);

        if (totalBandwidth != null) {
            builder.setTotalBandwidth(totalBandwidth);
        }

        if (usedBandwidth != null) {
            builder.setUsedBandwidth(usedBandwidth);
        }

        return builder.build();
    }
}
