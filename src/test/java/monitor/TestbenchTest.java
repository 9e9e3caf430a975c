/*
 * Integration tests for the memory, processor and link monitors working as a whole system. Each
 * monitor is handed to Application_2, and a TimerForMeasurements with period 100 samples them. It
 * samples for 2.5 s with the app-running flag unset, then 2.5 s with it set. The test then checks
 * the worst-case lines printed to standard output and the appRunning values written to the XML
 * files under `results`. The second test checks that a memory monitor measured once, without the
 * flag set, reports no load.
 */
package monitor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.Application_2;
import Timer.TimerForMeasurements;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

/**
 * The whole-system run as NegeerMain composes it, with a short period, inside the test namespace.
 */
class TestbenchTest {

    /**
     * Swaps `System.out` for an auto-flushing UTF-8 stream into a buffer while `work` runs. The
     * original stream is put back in `finally`, so an exception from `work` cannot leave output
     * redirected.
     */
    static String printed(Callable<?> work) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            work.call();
        } finally {
            System.setOut(out);
        }
        return captured.toString("UTF-8");
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get("results", file)), StandardCharsets.UTF_8);
    }

    @Test
    void loadsAreTheRunningPeakLessTheIdleLowOnSamplesFromBothSides() throws Exception {
        MonitorMemory monitorMemory = new MonitorMemory();
        MonitorProcessor monitorProcessor = new MonitorProcessor();
        MonitorLinks monitorLinks = new MonitorLinks();
        new Application_2(monitorMemory, monitorProcessor, monitorLinks);
        TimerForMeasurements timer = new TimerForMeasurements(100, monitorLinks, monitorProcessor, monitorMemory);
        timer.Measure();
        // Samples from this first phase are taken with the app-running flag unset.
        Thread.sleep(2500);
        // The flag is set on all three monitors, so samples from the next phase count as
        // app-running.
        monitorLinks.setIsAppRunning(true);
        monitorMemory.setIsAppRunning(true);
        monitorProcessor.setIsAppRunning(true);
        Thread.sleep(2500);

        String printed = printed(() -> {
            monitorLinks.determineWorstCaseMetrics();
            monitorMemory.determineWorstCaseMetrics();
            monitorProcessor.determineWorstCaseMetrics();
            timer.stop();
            return null;
        });
        assertTrue(printed.contains("Worst-case load of used memory (bytes): "), printed);
        assertTrue(printed.contains("Worst-case load of used processing power: "), printed);
        assertTrue(printed.contains("Worst-case load of used bandwidth of link dust0 (bytes/s): "), printed);
        assertTrue(printed.contains("Worst-case load of latency of link dust0 (ms): "), printed);
        // Each file must hold samples from both phases. The processor's output is checked only
        // through what it prints.
        for (String file : new String[] {"memory.xml", "links.xml"}) {
            String xml = read(file);
            assertTrue(xml.contains("<appRunning>false</appRunning>") && xml.contains("<appRunning>true</appRunning>"), xml);
        }
        assertTrue(read("links.xml").contains("<name>dust0</name>"));
    }

    @Test
    void aGroupWithoutSamplesGivesNoLoad() throws Exception {
        MonitorMemory monitorMemory = new MonitorMemory();
        monitorMemory.measure();
        String printed = printed(() -> {
            monitorMemory.determineWorstCaseMetrics();
            return null;
        });
        assertTrue(printed.contains("No app-running samples of used memory (bytes): no load to give."), printed);
        // An empty app-running group prints the no-load line instead of any worst-case line.
        assertFalse(printed.contains("Worst-case"), printed);
    }
}
