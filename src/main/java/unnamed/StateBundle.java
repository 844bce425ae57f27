/*
 * Extends AbstractStub with four private fields and adds no methods.
 */
package unnamed;

public final class StateBundle extends AbstractStub
{
    private PacketKind packetType;
    private LogContext data;
    private NameSource name;
    private BodySource body;
}
