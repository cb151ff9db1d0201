// Stand-in for the game's logging stream: each line printed to it goes to the log, named after the stream.
package app.game.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.OutputStream;
import java.io.PrintStream;

public class LoggingPrintStream extends PrintStream {
    private static final Logger LOGGER = LogManager.getLogger();
    private final String name;

    public LoggingPrintStream(String name, OutputStream out) {
        super(out);
        this.name = name;
    }

    @Override
    public void println(String line) {
        LOGGER.info("[{}]: {}", name, line);
    }

    @Override
    public void println(Object value) {
        println(String.valueOf(value));
    }
}
