/*
 * Reads total and available memory from /proc/meminfo on each measure and stores a Memory model
 * whose used size is total minus available, both in kB as the file gives them.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor.Manual;

import be.garletra.idlab.dust.coordinator.DeviceModels.Memory;
import be.garletra.idlab.dust.coordinator.FileReader;
import be.garletra.idlab.dust.coordinator.HardwareMonitor.Interface.MemoryMonitor;

import java.util.regex.Pattern;

public class ManualMemoryMonitor implements MemoryMonitor {


    private FileReader reader = new FileReader("/proc/meminfo");
    private Memory memory;

    @Override
    public void measure() {
        long availableMemory = readAvailableMemory();
        long totalMemory = readTotalMemory();
        memory = new Memory(totalMemory, totalMemory - availableMemory, 1);
    }

    public long readAvailableMemory() {
        // The lookbehind and lookahead keep only the text between the label and kB, such as spaces
        // then 2048, which trim reduces to a parseable number.
        Pattern pattern = Pattern.compile("(?<=MemAvailable:).*(?=kB)");
        return Long.parseLong(reader.readPattern(pattern).trim());
    }

    public long readTotalMemory() {
        Pattern pattern = Pattern.compile("(?<=MemTotal:).*(?=kB)");
        return Long.parseLong(reader.readPattern(pattern).trim());
    }

    @Override
    public Memory getMemory() {
        return memory;
    }
}
