// Stand-in for Mekanism's AbstractAcceptorCache: the sides on which a transmitter has an acceptor, one bit per side.
package mekanism.common.lib.transmitter.acceptor;

public abstract class AbstractAcceptorCache<ACCEPTOR, INFO extends AcceptorInfo<ACCEPTOR>> {
    public byte currentAcceptorConnections;
}
