// Stand-in for the app's backend server, written for runs and tests on this machine.
// The socket.io part: netty-socketio (Engine.IO v4 / Socket.IO v5, polling and websocket) on
// 127.0.0.1. A client connects with its log-in token (auth {"token": ...}, a "token" query
// parameter or the _solrolio_token cookie) and joins its company's room; the stand-in sends
// project_updates and punch_updates to that room when projects or punches change.
package stubs.backend;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.namespace.Namespace;

import java.util.Map;
import java.util.function.Function;

final class SocketEvents {

    private final SocketIOServer server;

    SocketEvents(int port, Function<String, String> companyOfToken) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        // A client that sends auth data ({"token": ...}) is checked here and refused with
        // connect_error when the token is not a logged-in user's ...
        server.getNamespace(Namespace.DEFAULT_NAME).addAuthTokenListener((auth, client) -> {
            String company = companyOfToken.apply(token(auth, client.getHandshakeData()));
            if (company == null) return new AuthTokenResult(false, Map.of("message", "Not logged in"));
            client.joinRoom(company);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        // ... and one that sends the token as a query parameter or cookie joins when it connects.
        server.addConnectListener(client -> {
            String company = companyOfToken.apply(token(null, client.getHandshakeData()));
            if (company != null) client.joinRoom(company);
        });
        server.start();
    }

    /** Sends event with data to every socket of the company. */
    void emit(String companyId, String event, Map<String, Object> data) {
        server.getRoomOperations(companyId).sendEvent(event, data);
    }

    void stop() {
        server.stop();
    }

    private static String token(Object auth, HandshakeData handshake) {
        if (auth instanceof Map<?, ?> map && map.get("token") != null) return String.valueOf(map.get("token"));
        String query = handshake.getSingleUrlParam("token");
        if (query != null) return query;
        return Backend.cookieValue(handshake.getHttpHeaders().get("Cookie"));
    }
}
