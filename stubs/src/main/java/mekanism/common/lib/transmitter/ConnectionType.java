// Stand-in for Mekanism's ConnectionType.
package mekanism.common.lib.transmitter;

public enum ConnectionType {
    NONE, NORMAL, PUSH, PULL
}
