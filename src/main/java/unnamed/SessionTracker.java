/*
 * Keeps one AbstractTask2 per player UUID, created by id from a fixed table of nine classes. The
 * constructor subscribes to three event types: sprite updates run a player's task while its timer
 * is active, an active slot event with index 0 ends the local player's task, and EntityHolder2
 * events drop tasks whose owner reports finished. track also switches the local player's camera to
 * view 1 when it is 0 or when dirty is set.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SessionTracker {
    /**
     * Copy of the table's ids in builder insertion order, 0 through 8.
     */
    public List<Integer> registeredIds;
    public boolean enabled;
    public boolean dirty;
    private Map<UUID, AbstractTask2> trackedEntries;
    public Map<UUID, ModelPlayerWings> players;
    private SoundHandler2 handler;
    /**
     * Each id maps to exactly one class and each class to exactly one id.
     */
    private static BiMap idToClass;
    
    public SessionTracker() {
        this.trackedEntries = new HashMap<UUID, AbstractTask2>();
        this.players = new HashMap<UUID, ModelPlayerWings>();
        (this.registeredIds = new ArrayList<Integer>()).addAll(SessionTracker.idToClass.keySet());
        Launcher.getInstance().eventBus.subscribe(EntityHolder2.class, this::removeDisconnected);
        Launcher.getInstance().eventBus.subscribe(SpriteLayer.class, this::handleUpdate);
        Launcher.getInstance().eventBus.subscribe(SlotState.class, event -> {
            if (event.index == 0) {
                if (event.active) {
                    final ClientPlayer player = (ClientPlayer)GameClient.getInstance().player;
                    // The value fetched on the next line is not used; only the local player's own
                    // entry is checked and removed.
                    if (this.trackedEntries.containsKey(player.ownerName)) {
                        this.trackedEntries.get(player.ownerName);
                        AbstractTask2.checkAndUpdate(player);
                        this.trackedEntries.remove(player.ownerName);
                    }
                }
            }
        });
    }
    
    public final void handleUpdate(final SpriteLayer e) {
        final AbstractTask2 processor = this.trackedEntries.get(e.owner.ownerName);
        if (processor != null) {
            // Updates in any other timer state are ignored, and the task stays tracked.
            if (e.timer == TimerState.active) {
                processor.execute(e.owner, e.modelState);
            }
        }
    }
    
    /**
     * Gives a new instance on each call, or null when the id is unknown or reflective construction
     * throws (the stack trace is printed first).
     */
    public final AbstractTask2 createById(final int identifier) {
        if (!SessionTracker.idToClass.containsKey(identifier)) {
            return null;
        }
        try {
            return ((Class<? extends AbstractTask2>)SessionTracker.idToClass.get((Object)identifier)).newInstance();
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public final void track(final AbstractSkinPlayer entityPlayer, final AbstractTask2 processor) {
        if (entityPlayer.ownerName.equals(((AbstractSkinPlayer)GameClient.getInstance().player).ownerName)) {
            // When the local player is tracked, dirty is always cleared, whether or not the view
            // was changed.
            if (GameClient.getInstance().settings.thirdPersonView == 0 || this.dirty) {
                GameClient.getInstance().settings.thirdPersonView = 1;
                this.enabled = true;
            }
            this.dirty = false;
        }
        // putIfAbsent keeps a player's existing task; a second task for the same UUID is dropped.
        this.trackedEntries.putIfAbsent(entityPlayer.ownerName, processor);
    }
    
    public final void removeDisconnected(final EntityHolder2 playerController) {
        if (!this.trackedEntries.isEmpty()) {
            // Keys are collected and removed after forEach, because removing from a HashMap while
            // iterating with forEach throws ConcurrentModificationException.
            final List<UUID> requestsToRemove = new ArrayList<UUID>();
            this.trackedEntries.forEach((k, v) -> {
                final LivingEntity entity = GameClient.getInstance().registeredIds.getEntityByUuid(k);
                if (v.owner.isFinished()) {
                    AbstractTask2.checkAndUpdate((AbstractSkinPlayer)entity);
                    // The cape's swing, where ArmSwingAnimator left it set (no other emote records
                    // the model), is zeroed before the state is dropped.
                    if (this.players.containsKey(k)) {
                        this.players.get(k).cape.rotateAngleX = 0.0f;
                    }
                    this.players.remove(k);
                    requestsToRemove.add(k);
                }
            });
            requestsToRemove.forEach(this.trackedEntries::remove);
        }
    }
    
    static {
        // The ids follow the same order as registeredIds: 0 to 8 in builder order.
        SessionTracker.idToClass = ImmutableBiMap.builder().put((Object)0, (Object)ArmPoseAnimator.class).put((Object)1, (Object)ArmRaiseAnimation.class).put((Object)2, (Object)ArmSwingAnimator.class).put((Object)3, (Object)AnimatedPoseModel.class).put((Object)4, (Object)TurretRotator.class).put((Object)5, (Object)VelocityModifier.class).put((Object)6, (Object)CombatPacket.class).put((Object)7, (Object)InventoryPacket.class).put((Object)8, (Object)SwingAnimation.class).build();
    }
}
