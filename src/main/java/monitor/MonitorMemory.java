/*
 * Samples used and total memory from the hardware monitor each round and keeps every sample. At
 * the end it summarizes used memory per app-running flag, prints the load and writes the samples
 * to memory.xml.
 */
package monitor;

import be.garletra.idlab.dust.coordinator.DeviceModels.Memory;

import Lists.ListMemoryMeasures;
import Metrics.Metricmemory;

import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;

public class MonitorMemory extends Monitor {

    private final List<Metricmemory> samples = new ArrayList<>();

    @Override
    public synchronized void measure() {
        hardwareMonitor.measure();
        Memory memory = hardwareMonitor.getMemory();
        samples.add(new Metricmemory(System.currentTimeMillis(), memory.getUsedMemorySize(), memory.getTotalMemorySize(), isAppRunning));
    }

    /**
     * Prints the load on used memory and writes the samples to results/memory.xml.
     */
    @Override
    public synchronized void determineWorstCaseMetrics() throws JAXBException {
        // partitioningBy fills both keys, so neither get returns null. With no app-running
        // samples, the true entry has count 0, and printLoad reports that instead of a load.
        Map<Boolean, DoubleSummaryStatistics> groups = samples.stream().collect(Collectors.partitioningBy(
                Metricmemory::isAppRunning, Collectors.summarizingDouble(Metricmemory::getUsedMemory)));
        printLoad("used memory (bytes)", groups.get(false), groups.get(true));

        ListMemoryMeasures list = new ListMemoryMeasures();
        list.setListMemoryMeasures(samples);
        write(list, "memory.xml");
    }
}
