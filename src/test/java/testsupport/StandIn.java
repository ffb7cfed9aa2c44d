package testsupport;

import java.io.File;
import java.net.BindException;

import standin.server.StandInServer;

/**
 * Starts the stand-in server (stubs/server) once, on the port the generated BuildConfig points every address at.
 */
public final class StandIn {
    public static final int PORT = Integer.getInteger("standin.port", 18080);

    private StandIn() {
    }

    public static synchronized void ensureStarted() {
        try {
            StandInServer.start(PORT, new File("stubs/server/data"));
        } catch (BindException alreadyRunning) {
            // another test class (or a sandbox of it) started it already
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
