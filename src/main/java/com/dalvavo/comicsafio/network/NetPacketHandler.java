package com.dalvavo.comicsafio.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetPacketHandler {

    /**
     * Client and server must report this exact string or the channel rejects the connection;
     * changing it breaks compatibility with peers still on the old value.
     */
    private static final String PROTOCOL_VERSION = "1.0";

    private static SimpleChannel CHANNEL;

    public static void registerPackets() {
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("comicsafio", "custom_packets"),
                () -> PROTOCOL_VERSION, //Chooses the protocol version to send over
                version -> PROTOCOL_VERSION.equals(version), //Will check the version match on the client
                version -> PROTOCOL_VERSION.equals(version) //Will check the version match on the server
        );
    }

    /**
     * CHANNEL is null until registerPackets has run, so calling this earlier throws.
     */
    public static <MSG> void sendToServer(MSG packet) {
        CHANNEL.sendToServer(packet);
    }
}
