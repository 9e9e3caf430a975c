package DUST.Communication;

import java.util.function.Consumer;

/**
 * Transport that delivers raw message bytes per topic; payload format is left to the callers.
 */
public interface ICommunication {
    /**
     * register a certain topic to a listener
     * @param topic The mqtt topic that will be listened for
     * @param callback the function callback that will be called with the message's byte array as the only argument
     */
    void registerListener(String topic, Consumer<byte[]> callback);

    /**
     * Start listening
     */
    void run();

    /**
     *
     * @param topic The mqtt topic to push a certain message to
     * @param bytes The message that needs to be pushed
     */
    void publish(String topic,byte[] bytes);

}
