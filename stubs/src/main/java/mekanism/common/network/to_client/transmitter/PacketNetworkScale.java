// Stand-in for Mekanism's PacketNetworkScale.
package mekanism.common.network.to_client.transmitter;

import java.util.UUID;

import mekanism.common.lib.transmitter.DynamicBufferedNetwork;
import mekanism.common.lib.transmitter.TransmitterNetworkRegistry;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PacketNetworkScale(UUID networkID, float scale) {

    public void handle(IPayloadContext context) {
        if (TransmitterNetworkRegistry.getClientNetwork(networkID) instanceof DynamicBufferedNetwork<?, ?, ?, ?> network) {
            network.currentScale = scale;
        }
    }
}
