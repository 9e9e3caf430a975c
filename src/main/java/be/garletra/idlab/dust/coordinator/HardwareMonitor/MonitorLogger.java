/*
 * Appends comma-separated rows to results/monitor-<type>.csv, each a timestamp followed by the
 * given values, flushing after every row.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class MonitorLogger {

    private FileWriter out;

    public MonitorLogger(String type) {

        // The results directory must already exist; the writer replaces any existing file, and a
        // failure is only printed.
        File file = new File("results/monitor-"+type+".csv");

        try {
            out = new FileWriter(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void write(long timestamp, Object... value) {

        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);

        for (Object o : value) {
            sb.append(",").append(o);
        }

        sb.append("\n");

        try {
            out.write(sb.toString());
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
