// Stand-in for Forge's SimpleChannel: keeps what is sent to the server.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class SimpleChannel {
    private final Supplier<String> version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    public final List<Object> sentToServer = new ArrayList<>();

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public String getVersion() { return version.get(); }
    public boolean acceptsClient(String remoteVersion) { return clientAcceptedVersions.test(remoteVersion); }
    public boolean acceptsServer(String remoteVersion) { return serverAcceptedVersions.test(remoteVersion); }

    /**
     * Only stores the message; Forge encodes it and sends it to the server.
     */
    public <MSG> void sendToServer(MSG message) { sentToServer.add(message); }
}
