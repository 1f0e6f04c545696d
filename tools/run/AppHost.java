// Starts the backend stand-in once per JVM, on a free port unless -Dstub.port says otherwise, and
// points the app's base URL setting (chatgpt.server) at it.
import com.sw.stubserver.StubServer;

public final class AppHost {
    private static StubServer server;

    /**
     * Port 0 lets the server take any free port. The base URL is set after start so it names the
     * port actually bound, not 0.
     */
    public static synchronized StubServer startServer() throws Exception {
        if (server == null) {
            if (System.getProperty(StubServer.PORT_PROPERTY) == null) {
                System.setProperty(StubServer.PORT_PROPERTY, "0");
            }
            server = new StubServer();
            int port = server.start();
            System.setProperty("chatgpt.server", "http://127.0.0.1:" + port + "/");
        }
        return server;
    }
}
