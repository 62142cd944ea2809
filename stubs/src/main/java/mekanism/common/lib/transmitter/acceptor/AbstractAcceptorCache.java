// Stand-in for Mekanism's AbstractAcceptorCache.
package mekanism.common.lib.transmitter.acceptor;

public abstract class AbstractAcceptorCache<ACCEPTOR, INFO extends AcceptorInfo<ACCEPTOR>> {
    public byte currentAcceptorConnections;
}
