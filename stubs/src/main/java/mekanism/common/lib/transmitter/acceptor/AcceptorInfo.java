// Stand-in for Mekanism's AcceptorInfo.
package mekanism.common.lib.transmitter.acceptor;

public class AcceptorInfo<ACCEPTOR> {
}
