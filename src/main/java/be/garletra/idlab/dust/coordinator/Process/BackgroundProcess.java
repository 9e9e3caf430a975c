package be.garletra.idlab.dust.coordinator.Process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A command that keeps running as a child process until it is closed.
 */
public class BackgroundProcess implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(BackgroundProcess.class);
    private final String command;
    private Process process;

    public BackgroundProcess(String command) {
        this.command = command;
        try {
            // Split on whitespace with no shell, so quotes and pipes are passed as plain
            // arguments. Standard output goes to /dev/null so the child never blocks on a full
            // pipe, while error output stays piped for run.
            process = new ProcessBuilder(command.trim().split("\\s+"))
                    .redirectOutput(new File("/dev/null"))
                    .start();
        } catch (IOException e) {
            // process stays null, and run and close then do nothing.
            logger.error("Could not start " + command + ": " + e.getMessage());
        }
    }

    /**
     * Logs, without blocking, what the process has written to its error output so far, and its
     * exit code once it has ended.
     */
    @Override
    public void run() {
        if (process == null) {
            return;
        }
        try {
            InputStream errors = process.getErrorStream();
            // Reading only what is available keeps this call from blocking. read may still return
            // fewer bytes, hence n.
            int available = errors.available();
            if (available > 0) {
                byte[] buffer = new byte[available];
                int n = errors.read(buffer);
                logger.error(command + ": " + new String(buffer, 0, n).trim());
            }
        } catch (IOException e) {
            logger.error("Could not read the errors of " + command + ": " + e.getMessage());
        }
        if (!process.isAlive()) {
            // exitValue throws while the process is alive, hence the isAlive check.
            logger.warn(command + " ended with exit code " + process.exitValue());
        }
    }

    /**
     * Stops the process and waits until it has ended.
     */
    public void close() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                // Restores the flag so the caller sees the interrupt; the process may still be
                // ending.
                Thread.currentThread().interrupt();
            }
        }
    }
}
