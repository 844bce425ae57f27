/*
 * Extends Visitor3 with eighteen visit overloads, one for each packet or data type. Java picks the
 * overload from the argument's static type at compile time. Any implementing class must supply all
 * eighteen.
 */
package unnamed;

public interface Visitor extends Visitor3
{
    void visit(final StringTag3 p0);
    
    void visit(final NameListPacket p0);
    
    void visit(final EntityDataPacket p0);
    
    void visit(final NamedFlagPacket p0);
    
    void visit(final SyncedUuidPacket p0);
    
    void visit(final SyncPacket2 p0);
    
    void visit(final NamedStringNode p0);
    
    void visit(final StatePacket p0);
    
    void visit(final UuidStringListData p0);
    
    void visit(final SerializedState p0);
    
    void visit(final UuidPacket p0);
    
    void visit(final SyncData p0);
    
    void visit(final StatsPacket p0);
    
    void visit(final ProfileData p0);
    
    void visit(final PlayerInfo2 p0);
    
    void visit(final NamedDataTag p0);
    
    void visit(final TimedMessagePacket p0);
    
    void visit(final TextPacket p0);
}
