/*
 * Starts a local mosquitto broker, writes a two-channel TOML config and runs the agent on its own
 * thread. Meanwhile it publishes three 5-byte messages on one channel only. It then checks that
 * the run ended within 30 s without an exception, and that results/dust-channels.xml reports 3
 * messages and 15 bytes for the busy channel and 0 for the quiet one.
 */
package DUST;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DUST.Communication.MQTTCommunication;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The testbench agent with its own mosquitto on loopback, inside the test namespace.
 */
class DUSTAgentTest {

    private static final String BROKER = "tcp://127.0.0.1:1883";

    @Test
    void countsTheMessagesOfEachChannelOverTheRun(@TempDir Path dir) throws Exception {
        Process broker = new ProcessBuilder("mosquitto", "-p", "1883").redirectErrorStream(true)
                .redirectOutput(new File("/dev/null")).start();
        try {
            // Waiting keeps the agent from connecting before mosquitto has opened its port.
            waitForBroker();
            Path config = dir.resolve("config.toml");
            Files.write(config, ("broker = \"" + BROKER + "\"\nchannels = [\"test/busy\", \"test/quiet\"]\n"
                    + "samplePeriodMs = 500\nbaselineSeconds = 1\ntotalSeconds = 5\n").getBytes(StandardCharsets.UTF_8));
            DUSTAgent agent = DUSTAgent.createADUSTAgent(config.toString());
            AtomicReference<Exception> failure = new AtomicReference<>();
            Thread testbench = new Thread(() -> {
                try {
                    agent.startTestbench();
                } catch (Exception e) {
                    failure.set(e);
                }
            });
            testbench.start();

            // Two seconds give the agent time to connect and subscribe, because non-retained
            // messages on a topic with no subscriber are dropped. It is also well before the 5 s
            // total ends.
            Thread.sleep(2000);
            MQTTCommunication publisher = new MQTTCommunication(BROKER);
            publisher.run();
            for (int i = 0; i < 3; i++) {
                publisher.publish("test/busy", "hello".getBytes(StandardCharsets.UTF_8));
            }
            publisher.disconnect();

            // Expects the agent to finish about 5 s after starting; the 30 s limit only catches a
            // hang.
            testbench.join(30000);
            assertFalse(testbench.isAlive());
            assertNull(failure.get());
            // The agent writes under results relative to the working directory, not the temp dir,
            // so the file is read from there.
            String xml = new String(Files.readAllBytes(Paths.get("results", "dust-channels.xml")), StandardCharsets.UTF_8);
            assertTrue(Pattern.compile("<name>test/busy</name>\\s*<messages>3</messages>\\s*<bytes>15</bytes>").matcher(xml).find(), xml);
            assertTrue(Pattern.compile("<name>test/quiet</name>\\s*<messages>0</messages>\\s*<bytes>0</bytes>").matcher(xml).find(), xml);
        } finally {
            broker.destroy();
            broker.waitFor();
        }
    }

    private static void waitForBroker() throws InterruptedException {
        // Polls up to 50 times at 100 ms, about 5 s in all. If the port never opens, it returns
        // anyway and the agent's connect fails instead.
        for (int i = 0; i < 50; i++) {
            try (Socket socket = new Socket("127.0.0.1", 1883)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
    }
}
