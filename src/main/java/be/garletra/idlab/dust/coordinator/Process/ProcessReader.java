package be.garletra.idlab.dust.coordinator.Process;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a command to its end and matches a pattern against its whole output, line ends kept.
 */
public class ProcessReader {

    private static final Logger logger = LoggerFactory.getLogger(ProcessReader.class);

    /**
     * @return the first match, or an empty string when there is none or the command cannot run
     */
    public static String readPattern(String command, Pattern pattern) {
        List<String> matches = readPatternMulti(command, pattern);
        // For example, pattern \d+ on "a 12 b 3" gives ["12", "3"], and this method returns "12".
        return matches.isEmpty() ? "" : matches.get(0);
    }

    /**
     * @return every match in order, empty when the command cannot run
     */
    public static List<String> readPatternMulti(String command, Pattern pattern) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = pattern.matcher(readOutput(command));
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    private static String readOutput(String command) {
        try {
            // Error output is merged in so the pattern sees it and no second pipe can fill and
            // stall the child. No shell is involved.
            Process process = new ProcessBuilder(command.trim().split("\\s+"))
                    .redirectErrorStream(true)
                    .start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads to the end before waitFor, because waiting first could hang once the
                // output fills the pipe.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    output.write(buffer, 0, n);
                }
            }
            process.waitFor();
            // Decoded with the platform charset. The exit code is not checked, so a failing
            // command's output is still matched.
            return output.toString();
        } catch (IOException e) {
            logger.error("Could not run " + command + ": " + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the flag and falls through to the empty result.
            Thread.currentThread().interrupt();
        }
        return "";
    }
}
