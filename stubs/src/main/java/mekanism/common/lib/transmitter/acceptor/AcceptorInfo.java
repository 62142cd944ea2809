// Stand-in for Mekanism's AcceptorInfo: what is known of an acceptor next to a transmitter.
package mekanism.common.lib.transmitter.acceptor;

public class AcceptorInfo<ACCEPTOR> {
}
