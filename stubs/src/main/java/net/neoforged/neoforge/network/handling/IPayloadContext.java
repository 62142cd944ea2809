// Stand-in for NeoForge's IPayloadContext: nothing of it is read here.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
}
