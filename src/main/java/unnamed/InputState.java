package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * The client's own player: each tick it moves by the keys held (its movement input, read from
 * the game options), fades the portal overlay in and out, and tells the server where it stands,
 * where it looks and whether it sneaks. The server's copy of the player moves by these reports.
 */
public final class InputState extends AbstractSkinPlayer
{
    private final GameClient client;
    private final PacketHandler2 handler;
    /**
     * The keys held as the player's movement: strafe, forward, jump and sneak, updated as the
     * movement module's toggles say (ThreadDispatcher).
     */
    public final ArmorCalculator movementInput;
    private double lastX;
    private double lastMinY;
    private double lastZ;
    private float lastYaw;
    private float lastPitch;
    private boolean wasSneaking;
    private boolean wasSprinting;
    private int ticksSinceReport;
    private boolean lookTurn;
    /** Ticks left in which a second press of jump starts or stops flying. */
    private int flyToggleTimer;

    public InputState(GameClient client, World world, GameProfile profile, PacketHandler2 handler)
    {
        super(world, profile);
        this.client = client;
        this.handler = handler;
        this.movementInput = new ThreadDispatcher(client.settings);
        this.playerList = this.session = handler;
    }

    @Override
    public void onUpdate()
    {
        // Until the server has sent the chunk it stands in, the player stays where it was put.
        if (this.world.getChunkFromBlockCoords(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posZ)).isEmpty())
        {
            return;
        }

        this.prevPortalTime = this.portalTime;

        // A portal block marks the player each tick it stands in one; the overlay grows over
        // about four seconds there and fades four times as fast outside.
        if (this.inPortal)
        {
            this.portalTime = Math.min(1.0F, this.portalTime + 0.0125F);
            this.inPortal = false;
        }
        else
        {
            this.portalTime = Math.max(0.0F, this.portalTime - 0.05F);
        }

        super.onUpdate();
        this.sendMovement();
    }

    /**
     * The keys held set this tick's movement; none while a screen is open. The player sprints
     * while the sprint key is held, or while the movement module's sprint toggle is on, as long
     * as it moves forward, does not sneak and has food above 6 (or may fly).
     */
    @Override
    public void onLivingUpdate()
    {
        if (this.client.currentScreen == null)
        {
            ThreadDispatcher.update(this.client, this.movementInput, this);
        }
        else
        {
            this.movementInput.scale = 0.0F;
            this.movementInput.opacity = 0.0F;
            this.movementInput.dirty = false;
            this.movementInput.visible = false;
        }

        boolean wasJumping = this.isJumping;
        this.moveStrafing = this.movementInput.scale;
        this.moveForward = this.movementInput.opacity;
        this.isJumping = this.movementInput.dirty;
        this.setFlag(1, this.movementInput.visible);

        // On a horse, jump held charges its jump (horseHealth, the HUD's bar) a tenth a tick up
        // to 1; let go, the charge goes to the server in hundredths (action 6) and is spent.
        if (this.isRidingHorse() && this.isJumping)
        {
            this.horseHealth = Math.min(1.0F, this.horseHealth + 0.1F);
        }
        else if (this.horseHealth > 0.0F)
        {
            this.handler.sendPacket(new ContainerSlot(this, 6, (int) (this.horseHealth * 100.0F)));
            this.horseHealth = 0.0F;
        }

        if (this.flyToggleTimer > 0)
        {
            --this.flyToggleTimer;
        }

        // Where the player may fly, jump pressed twice within 7 ticks starts or stops flying, and
        // the server is told; while flying, jump rises and sneak sinks.
        if (this.abilities.allowFlying && this.isJumping && !wasJumping)
        {
            if (this.flyToggleTimer == 0)
            {
                this.flyToggleTimer = 7;
            }
            else
            {
                this.abilities.flying = !this.abilities.flying;
                this.handler.sendPacket(new FlagsPacket(this.abilities));
                this.flyToggleTimer = 0;
            }
        }

        if (this.abilities.flying)
        {
            if (this.movementInput.visible)
            {
                this.motionY -= 0.15D;
            }

            if (this.movementInput.dirty)
            {
                this.motionY += 0.15D;
            }
        }

        MenuScreen3 movement = Launcher.getInstance().modules.movementModule;
        boolean toggled = movement.enabled && (Boolean) MenuScreen3.secondToggle.content && ThreadDispatcher.toggleEnabled;
        boolean fed = this.foodStats.foodLevel > 6 || this.abilities.allowFlying;
        this.setSprinting((toggled || this.client.settings.sprintBinding.value) && this.client.currentScreen == null
            && fed && this.moveForward > 0.0F && !this.isSneaking() && !this.horizontalCollision);
        this.prevCameraYaw = this.cameraYaw;
        this.prevCameraPitch = this.cameraPitch;
        super.onLivingUpdate();
        this.easeCameraBob();
    }

    /**
     * Reports the tick to the server: a change of sprinting and of sneaking first, while riding
     * the steering (StateMessage: strafe, forward, jump and sneak), then the new
     * position (feet and eyes) when the player moved or a second has passed, else the new look,
     * else the ground flag alone. Position and look take turns while both change.
     */
    private void sendMovement()
    {
        boolean sprinting = this.isSprinting();

        if (sprinting != this.wasSprinting)
        {
            this.handler.sendPacket(new ContainerSlot(this, sprinting ? 4 : 5));
            this.wasSprinting = sprinting;
        }

        boolean sneaking = this.isSneaking();

        if (sneaking != this.wasSneaking)
        {
            this.handler.sendPacket(new ContainerSlot(this, sneaking ? 1 : 2));
            this.wasSneaking = sneaking;
        }

        if (this.isRiding())
        {
            this.handler.sendPacket(new StateMessage(this.moveStrafing, this.moveForward, this.isJumping, sneaking));
        }

        double dx = this.posX - this.lastX;
        double dy = this.boundingBox.minY - this.lastMinY;
        double dz = this.posZ - this.lastZ;
        boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4D || ++this.ticksSinceReport >= 20;
        boolean looked = this.rotationYaw != this.lastYaw || this.rotationPitch != this.lastPitch;
        boolean sendLook = looked && (!moved || this.lookTurn);

        if (moved && looked)
        {
            this.lookTurn = !this.lookTurn;
        }

        if (sendLook)
        {
            this.handler.sendPacket(new PositionPacket3(this.rotationYaw, this.rotationPitch, this.onGround));
            this.lastYaw = this.rotationYaw;
            this.lastPitch = this.rotationPitch;
        }
        else if (moved)
        {
            this.handler.sendPacket(new RegionPacket(this.posX, this.boundingBox.minY, this.posZ, this.posY, this.onGround));
            this.lastX = this.posX;
            this.lastMinY = this.boundingBox.minY;
            this.lastZ = this.posZ;
            this.ticksSinceReport = 0;
        }
        else
        {
            BooleanTag packet = new BooleanTag();
            packet.enabled = this.onGround;
            this.handler.sendPacket(packet);
        }
    }

    // The screens the client player opens: the windows the server opens (PacketHandler2 hands
    // them on by window type), the sign and command block editors and books.
    @Override
    public void displayChest(Inventory chest)
    {
        this.client.setActiveScreen(new InventoryScreen(this.inventory, chest));
    }

    /** The hopper screen (ContainerScreen2: one row of slots, 133 high). */
    @Override
    public void displayHopper(HopperBlockEntity hopper)
    {
        this.client.setActiveScreen(new ContainerScreen2(this.inventory, hopper));
    }

    @Override
    public void displayWorkbench(int x, int y, int z)
    {
        this.client.setActiveScreen(new GuiLabel(this.inventory, this.world, x, y, z));
    }

    @Override
    public void displayFurnace(SignTileEntity furnace)
    {
        this.client.setActiveScreen(new ProgressScreen(this.inventory, furnace));
    }

    @Override
    public void displayDispenser(DispenserBlockEntity dispenser)
    {
        this.client.setActiveScreen(new OptionsScreen2(this.inventory, dispenser));
    }

    @Override
    public void displayBrewingStand(BrewingStandBlockEntity brewingStand)
    {
        this.client.setActiveScreen(new ProgressContainerScreen(this.inventory, brewingStand));
    }

    @Override
    public void displayBeacon(BeaconTileEntity beacon)
    {
        this.client.setActiveScreen(new BeaconScreen(this.inventory, beacon));
    }

    @Override
    public void displayEnchantment(int x, int y, int z, String name)
    {
        this.client.setActiveScreen(new PreviewScreen(this.inventory, this.world, x, y, z, name));
    }

    @Override
    public void displayAnvil(int x, int y, int z)
    {
        this.client.setActiveScreen(new NameEditScreen(this.inventory, this.world, x, y, z));
    }

    @Override
    public void displayMerchant(WorldAccessor merchant, String name)
    {
        this.client.setActiveScreen(new ButtonTextures(this.inventory, merchant, this.world, name));
    }

    @Override
    public void displayHorse(HorseEntity horse, Inventory horseInventory)
    {
        this.client.setActiveScreen(new ChestGui(this.inventory, horseInventory, horse));
    }

    @Override
    public void openSignEditor(BlockEntity tileEntity)
    {
        if (tileEntity instanceof SignTextBlockEntity)
        {
            this.client.setActiveScreen(new SignEditScreen((SignTextBlockEntity)tileEntity));
        }
        else if (tileEntity instanceof CommandBlockEntity)
        {
            this.sendPacketTo(((CommandBlockEntity)tileEntity).serializer);
        }
    }

    @Override
    public void sendPacketTo(BasePacket commandBlock)
    {
        this.client.setActiveScreen(new ChatScreen3(commandBlock));
    }

    /** The writable book (WritableBookItem) opens to edit, a written one to read. */
    @Override
    public void displayGUIBook(ItemStack2 book)
    {
        this.client.setActiveScreen(new EditBookScreen(this, book, book.item instanceof WritableBookItem));
    }
}
