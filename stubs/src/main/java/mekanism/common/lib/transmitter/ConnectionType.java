// Stand-in for Mekanism's ConnectionType: how a transmitter side connects.
package mekanism.common.lib.transmitter;

public enum ConnectionType {
    NONE, NORMAL, PUSH, PULL
}
