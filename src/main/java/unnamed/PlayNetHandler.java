package unnamed;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's side of a playing player's connection: sends the player its packets, and acts on
 * the ones its client sends.
 */
public class PlayNetHandler implements ByteMessageImpl
{
    private static Logger logger = LogManager.getLogger();
    public ConnectionHandler networkManager;
    private ClientCacheWorker server;
    public ServerPlayer player;
    private int ticks;
    private double lastPosX;
    private double lastPosY;
    private double lastPosZ;
    /** False from a teleport until the client confirms where it now is. */
    private boolean hasMoved = true;

    public PlayNetHandler(ClientCacheWorker server, ConnectionHandler networkManager, ServerPlayer player)
    {
        this.server = server;
        this.networkManager = networkManager;
        networkManager.setNetHandler(this);
        this.player = player;
        player.netHandler = this;
    }

    public final void send(Packet packet)
    {
        this.sendPacket(packet);
    }

    public final void sendPacket(Packet packet)
    {
        this.networkManager.sendPacket(packet);
    }

    /**
     * Puts the player where the server says and tells its client; moves the client sends are
     * ignored until it answers from there.
     */
    public final void setPlayerLocation(double x, double y, double z, float yaw, float pitch)
    {
        this.hasMoved = false;
        this.lastPosX = x;
        this.lastPosY = y;
        this.lastPosZ = z;
        this.player.setPositionAndRotation(x, y, z, yaw, pitch);
        // The client takes its float eye height (AbstractPlayer.yOffset, 1.62F) off again; adding
        // the double 1.62D left the feet a hair inside the block below, and the player sank into it.
        this.sendPacket(new PlayerMovePacket(x, y + (double)1.62F, z, yaw, pitch, false));
    }

    /** Disconnects the player with the given reason. */
    public final void sendMessage(String reason)
    {
        NamedNode message = new NamedNode(reason);
        this.sendPacket(new DisconnectPacket(message));
        this.networkManager.closeChannel(message);
        this.networkManager.disableAutoRead();
    }

    @Override
    public void onSlotSwap(ConnectionState2 first, ConnectionState2 second)
    {
        if (second != ConnectionState2.PLAY)
        {
            throw new IllegalStateException(StringTable5.stringTable[481] + second);
        }
    }

    /**
     * Every two seconds the client is sent a keep-alive, which it answers, so a client that sends
     * nothing else (its player dead) is not timed out.
     */
    @Override
    public void onChanged()
    {
        if (++this.ticks % 40 == 0)
        {
            this.sendPacket(new IntValueTag(this.ticks));
        }
    }

    /**
     * The connection is gone: the player is saved and leaves its world and the player list.
     */
    @Override
    public void onItemChanged(ArgumentNode reason)
    {
        logger.info(this.player.getName() + " left: " + reason.getText());
        PlayerList2 playerList = this.server.profileCache;
        ServerLevel world = (ServerLevel)this.player.world;
        this.player.addStat(EntryRegistry.shadowEntry, 1);
        playerList.savePlayer(this.player);
        world.removeEntity(this.player);
        world.playerManager.removePlayer(this.player);
        world.entityTracker.untrackPlayer(this.player);
        world.entityTracker.untrackEntity(this.player);
        playerList.players.remove(this.player);
    }

    /**
     * What the player does beside moving: 1 and 2 start and stop sneaking, 3 leaves the bed (the
     * bed screen's number), 4 and 5 start and stop sprinting, 6 jumps the ridden horse with the
     * charge (hundredths) as its bite strength.
     */
    @Override
    public void handlePacket(ContainerSlot packet)
    {
        switch (packet.count)
        {
            case 1:
                this.player.setFlag(1, true);
                break;

            case 2:
                this.player.setFlag(1, false);
                break;

            case 4:
                this.player.setSprinting(true);
                break;

            case 5:
                this.player.setSprinting(false);
                break;

            case 3:
                this.player.wakeUpPlayer(false, true, true);
                this.hasMoved = false;
                break;

            case 6:
                if (this.player.ridingEntity instanceof HorseEntity)
                {
                    ((HorseEntity) this.player.ridingEntity).biteStrength = (float) packet.damage / 100.0F;
                }
                break;
        }
    }

    /**
     * A click on an entity: only within reach, and nearer still when the player cannot see it.
     */
    @Override
    public void handle(FacingPacket packet)
    {
        Entity entity = packet.resolveOffset(this.server.getWorld(this.player.dimension));

        if (entity != null)
        {
            double reach = this.player.canEntityBeSeen(entity) ? 36.0D : 9.0D;

            if (this.player.distanceSqTo(entity) < reach)
            {
                if (packet.facing == Facing.INTERACT)
                {
                    this.player.interactWith(entity);
                }
                else if (packet.facing == Facing.ATTACK)
                {
                    if (entity == this.player)
                    {
                        this.sendMessage("PlayNetHandler.attackSelf");
                        return;
                    }

                    this.player.attackTargetEntityWithCurrentItem(entity);
                }
            }
        }
    }

    /** Breaking a block, carried out by the player's PlayerInteractor (which knows the game mode), or letting go of the item in use (5). */
    @Override
    public void handleDigging(DiggingPacket packet)
    {
        if (packet.status == 0)
        {
            this.player.interactionManager.startBreaking(packet.x, packet.y, packet.z, packet.face);
        }
        else if (packet.status == 2)
        {
            this.player.interactionManager.continueBreaking(packet.x, packet.y, packet.z);
        }
        else if (packet.status == 5)
        {
            this.player.stopUsingItem();
        }
    }

    /** The use key: on a block it activates it or places the held item there, in the air it uses the item. */
    @Override
    public void handlePlacement(BlockPlacePacket packet)
    {
        ItemStack2 held = this.player.inventory.getHeldItem();
        World world = this.player.world;

        if (packet.face == -1)
        {
            if (held != null)
            {
                this.player.interactionManager.useItem(this.player, world, held);
            }
        }
        else
        {
            this.player.interactionManager.useOnBlock(this.player, world, held, packet.x, packet.y, packet.z, packet.face, packet.hitX, packet.hitY, packet.hitZ);

            // Placing the last item of the stack empties the slot.
            if (held != null && held.count == 0)
            {
                this.player.inventory.slots[this.player.inventory.currentSlot] = null;
            }
        }
    }

    /**
     * A click in the open window. When the client guessed the result wrongly the window is sent
     * again.
     */
    @Override
    public void handleItemSlot(ItemSlotPacket packet)
    {
        if (this.player.openContainer.windowId == packet.windowId)
        {
            ItemStack2 result = this.player.openContainer.slotClick(packet.damage, packet.slotRow, packet.enchantLevel, this.player);

            if (ItemStack2.stacksMatch(packet.itemStack, result))
            {
                this.player.changingQuantityOnly = true;
                this.player.openContainer.detectAndSendChanges();
                this.player.updateHeldItem();
                this.player.changingQuantityOnly = false;
            }
            else
            {
                ArrayList stacks = new ArrayList();

                for (int i = 0; i < this.player.openContainer.slots.size(); ++i)
                {
                    stacks.add(((Slot3)this.player.openContainer.slots.get(i)).getStack());
                }

                this.player.handleItems(this.player.openContainer, stacks);
            }
        }
    }

    /**
     * The client moved, looked or both. The position is taken as the client gives it; then the
     * player's own tick runs.
     */
    @Override
    public void handlePacket(BooleanTag packet)
    {
        // A player gone through the End's exit portal is out of the world until the credits end:
        // its tick would touch the portal again and send the credits once more.
        if (this.player.conqueredEnd)
        {
            return;
        }

        if (!this.hasMoved)
        {
            // Until the client answers a teleport from the new place, its moves are ignored.
            double dy = packet.posY - this.lastPosY;

            if (packet.visible && packet.posX == this.lastPosX && dy * dy < 0.01D && packet.posZ == this.lastPosZ)
            {
                this.hasMoved = true;
            }
        }

        if (this.hasMoved)
        {
            double x = packet.visible ? packet.posX : this.player.posX;
            double y = packet.visible ? packet.posY : this.player.posY;
            double z = packet.visible ? packet.posZ : this.player.posZ;
            float yaw = packet.locked ? packet.strength : this.player.rotationYaw;
            float pitch = packet.locked ? packet.opacity : this.player.rotationPitch;
            double fall = y - this.lastPosY;

            // Leaving the ground upward is a jump; it tires at 0.2, a sprinting jump at 0.8.
            if (this.player.onGround && !packet.enabled && y > this.lastPosY)
            {
                this.player.addStat(EntryRegistry.aggressive, 1);
                this.player.addExhaustion(this.player.isSprinting() ? 0.8F : 0.2F);
            }

            this.player.setPositionAndRotation(x, y, z, yaw, pitch);
            this.player.onGround = packet.enabled;
            this.player.addMovementStat(x - this.lastPosX, y - this.lastPosY, z - this.lastPosZ);
            // A rider falls with his mount: the mount's fall reaches him (Entity.fall).
            if (this.player.ridingEntity == null)
            {
                this.player.handleFalling(fall, packet.enabled);
            }
            this.lastPosX = x;
            this.lastPosY = y;
            this.lastPosZ = z;
        }

        this.player.onUpdateEntity();
    }

    /** The hotbar slot the player holds. */
    @Override
    public void visit(ShortTag packet)
    {
        if (packet.value >= 0 && packet.value < PlayerInventory.getHotbarSize())
        {
            this.player.inventory.currentSlot = packet.value;
        }
        else
        {
            logger.warn(this.player.getName() + " sent a bad hotbar slot: " + packet.value);
        }
    }

    /**
     * A line of chat: with the command prefix the command registry strips it runs as a command,
     * otherwise everyone reads it.
     */
    @Override
    public void visit(StringTag2 packet)
    {
        String text = packet.text.trim();

        if (text.isEmpty())
        {
            return;
        }

        if (text.startsWith(StringTable2.table[145]))
        {
            this.server.worldInfo.execute(this.player, text);
        }
        else
        {
            this.server.profileCache.sendChatMsgImpl(new NamedNode(this.player.getName() + ": " + text), false);
        }
    }

    /** A confirmed click: a refused click has had its window sent again already (handleItemSlot). */
    @Override
    public void handle(SyncPacket packet)
    {
    }

    /** Steering while riding. */
    @Override
    public void visit(StateMessage packet)
    {
        this.player.setEntityActionState(packet.posX, packet.posY, packet.flagA, packet.flagB);
    }

    /**
     * In creative mode the client sets inventory slots itself, or throws a stack out (slot -1); any
     * other slot outside the inventory or a broken stack is refused.
     */
    @Override
    public void visit(ShortTagEntry packet)
    {
        if (this.player.interactionManager.gameType.isNetworked())
        {
            ItemStack2 stack = packet.payload;
            boolean validSlot = packet.typeId >= 1 && packet.typeId < 36 + PlayerInventory.getHotbarSize();
            boolean validItem = stack == null || stack.item != null;
            boolean validData = stack == null || stack.damage >= 0 && stack.count <= 64 && stack.count > 0;

            if (validSlot && validItem && validData)
            {
                this.player.inventoryContainer.putStackInSlot(packet.typeId, stack);
                this.player.inventoryContainer.detectAndSendChanges();
            }
            else if (packet.typeId < 0 && stack != null && validItem && validData)
            {
                // Slot -1: the creative inventory throws the stack out.
                this.player.dropItem(stack);
                this.player.addStat(EntryRegistry.selectionEntry, 1);
            }
        }
    }

    /** An enchantment picked in the open enchanting table. */
    @Override
    public void handlePacket(GridPoint packet)
    {
        if (this.player.openContainer.windowId == packet.posX && this.player.openContainer.enchantItem(this.player, packet.posY))
        {
            this.player.openContainer.detectAndSendChanges();
        }
    }

    @Override
    public void handleByteMessage()
    {
        this.player.closeContainer();
    }

    /**
     * Only the player the sign editor was opened for (SignTextBlockEntity.frames) may write the sign,
     * and only while it is still editable (interpolate). Each line keeps at most 15 characters,
     * the limit the packet and the saved sign use, and loses characters chat would refuse.
     */
    @Override
    public void handleUpdateSign(UpdateSignPacket packet)
    {
        World world = this.player.world;

        if (!world.blockExists(packet.posX, packet.posY, packet.posZ))
        {
            return;
        }

        BlockEntity tile = world.getTileEntity(packet.posX, packet.posY, packet.posZ);

        if (!(tile instanceof SignTextBlockEntity))
        {
            return;
        }

        SignTextBlockEntity sign = (SignTextBlockEntity) tile;

        if (!sign.interpolate || sign.frames != this.player)
        {
            logger.warn(this.player.getName() + " edited a sign it may not edit");
            return;
        }

        for (int i = 0; i < 4; ++i)
        {
            StringBuilder line = new StringBuilder();

            for (char c : packet.lines[i].toCharArray())
            {
                if (line.length() < 15 && FileNameSanitizer.isValidChar(c))
                {
                    line.append(c);
                }
            }

            sign.frameNames[i] = line.toString();
        }

        sign.reverse();
        world.notifyBlockUpdate(packet.posX, packet.posY, packet.posZ);
    }

    /** The client started or stopped flying: the server keeps it where the player may fly. */
    @Override
    public void handleAbilities(FlagsPacket packet)
    {
        this.player.abilities.flying = packet.locked && this.player.abilities.allowFlying;
    }

    /**
     * A dead player is rebuilt by the player list's respawn, which keeps this connection; the
     * handler then serves the new entity. A statistics request sends the stats file's values.
     */
    @Override
    public void handlePacket(StatusEntry packet)
    {
        this.player.applySettings(packet);
    }

    @Override
    public void handleClientStatus(IndexedValueTag packet)
    {
        if (packet.status == EnumTable.RESPAWN)
        {
            // A player back from the End's exit portal (after the credits) comes to the overworld
            // with all it has.
            if (this.player.conqueredEnd)
            {
                this.player = this.server.profileCache.respawnPlayer(this.player, 0, true);
            }
            else if (this.player.getHealth() <= 0.0F)
            {
                this.player = this.server.profileCache.respawnPlayer(this.player, 0, false);
            }
        }
        else if (packet.status == EnumTable.REQUEST_STATS)
        {
            this.player.statsFile.sendStats(this.player);
        }
    }

    /**
     * The screens' channels: the anvil's name (NameEditScreen) goes to the open anvil; the trade
     * page (ButtonTextures) to the open trade window; the beacon's two effects (BeaconScreen) go to
     * the open beacon, which takes the payment; a command block's command (ChatScreen3) to the
     * block or minecart. The book screen's two channels (EditBookScreen): the edited pages go into
     * the held writable book; signing makes it the written book, with the title sent and the
     * player as its author. Other channels are dropped.
     */
    @Override
    public void handleCustomPayload(OutboundPacket packet)
    {
        Container open = this.player.openContainer;
        PacketBuffer in = new PacketBuffer(Unpooled.wrappedBuffer(packet.data));

        if (LiteralStrings.literals[314].equals(packet.channel) && open instanceof NameContainer)
        {
            ((NameContainer)open).updateItemName(new String(packet.data, Charsets.UTF_8));
            return;
        }

        if (StringPool.strings[818].equals(packet.channel) && open instanceof PlayerContainer)
        {
            ((PlayerContainer)open).setSelectedHotbarSlot(in.readInt());
            return;
        }

        if (ApiStrings.strings[819].equals(packet.channel) && open instanceof FurnaceMenu)
        {
            if (open.getSlot(0).getHasStack())
            {
                open.getSlot(0).decrStackSize(1);
                ((FurnaceMenu)open).furnace.setPrimaryEffect(in.readInt());
                ((FurnaceMenu)open).furnace.setSecondaryEffect(in.readInt());
                ((FurnaceMenu)open).furnace.markDirty();
            }

            return;
        }

        // A command block's (0, at x, y, z) or its minecart's (1, by entity id) command (ChatScreen3).
        if (ApiStrings.strings[820].equals(packet.channel))
        {
            if (!this.player.interactionManager.gameType.isNetworked())
            {
                return;
            }

            BasePacket logic;

            if (in.readByte() == 0)
            {
                BlockEntity tile = this.player.world.getTileEntity(in.readInt(), in.readInt(), in.readInt());
                logic = tile instanceof CommandBlockEntity ? ((CommandBlockEntity)tile).serializer : null;
            }
            else
            {
                Entity cart = this.player.world.getEntityById(in.readInt());
                logic = cart instanceof TrackedEntity ? ((TrackedEntity)cart).movementHelper : null;
            }

            if (logic != null)
            {
                logic.setDisplayName(in.readString(32767));
                logic.flush();
            }

            return;
        }

        boolean sign = ApiStrings.strings[814].equals(packet.channel);

        if (!sign && !ApiStrings.strings[810].equals(packet.channel))
        {
            return;
        }

        ItemStack2 sent = new PacketBuffer(Unpooled.wrappedBuffer(packet.data)).readItemStack();
        ItemStack2 held = this.player.inventory.getCurrentItem();

        if (sent == null || held == null || held.item != SymbolRegistry.writableBook
            || sent.item != (sign ? SymbolRegistry.writtenBook : SymbolRegistry.writableBook)
            || !(sign ? WrittenBookItem.isValidTag(sent.tag) : WritableBookItem.isValidStringList(sent.tag)))
        {
            return;
        }

        held.setSubTag(ApiStrings.strings[812], sent.tag.getList(ApiStrings.strings[812], 8));

        if (sign)
        {
            held.setSubTag(ApiStrings.strings[815], new StringTag(this.player.getName()));
            held.setSubTag(ApiStrings.strings[816], new StringTag(sent.tag.getString(ApiStrings.strings[816])));
            held.item = SymbolRegistry.writtenBook;
        }
    }

    @Override
    public void handleKeepAlive(PacketHandler2Update packet)
    {
    }
}
