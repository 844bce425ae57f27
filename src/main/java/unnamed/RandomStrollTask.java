/*
 * An AI task that sends a creature toward a chosen nearby target node. It runs only when it is not
 * daytime, dry and the chunk reports empty, and only in a world with sky. isInteractable decides
 * whether to start and stores targetNode. onUnfocus reads targetNode and issues the move, so it
 * must run after a successful isInteractable and before onClick clears the node. onClick stores
 * the reached node's x and z, which block a new start while the creature is within two blocks of
 * them. isActivated keeps the task running until the navigator finishes.
 */
package unnamed;

import java.util.Iterator;

public final class RandomStrollTask extends AbstractWidget2 {
    private SeedsItem navigator;
    private PathfindingCreature world;
    private ServerListCellRenderer startPos; // never used
    /**
     * This holds the x of the last reached node, or -1 when there is none; targetY holds that
     * node's z.
     */
    private int lastCheckTick = -1;
    private int targetY = -1;
    private PathLink targetNode;

    @Override
    public final void onClick() {
        this.lastCheckTick = this.targetNode.x();
        this.targetY = this.targetNode.z();
        this.targetNode = null;
    }

    @Override
    public final void onUnfocus() {
        this.lastCheckTick = -1;
        // 256 is 16 squared. Beyond sixteen blocks, the creature heads for a position returned by
        // SpawnSearch.findSpawn near the node's centre, and it does not move if none is found.
        if (this.world.distanceSq((double)this.targetNode.x(), (double)this.targetNode.y, (double)this.targetNode.z()) > 256.0D) { // to far from node
            Vec3 spawnPos;
            if ((spawnPos = SpawnSearch.findSpawn(this.world, 14, 3, Vec3.of((double)this.targetNode.x() + 0.5D, (double)this.targetNode.y, (double)this.targetNode.z() + 0.5D))) != null) {
                this.world.pathNavigator.moveTo(spawnPos.x, spawnPos.y, spawnPos.z, 1.0D);
            }

        } else {
            // Adding 0.5 aims at the centre of the node's block.
            this.world.pathNavigator.moveTo((double)this.targetNode.x() + 0.5D, (double)this.targetNode.y, (double)this.targetNode.z() + 0.5D, 1.0D);
        }
    }

    @Override
    public final boolean isInteractable() {
        int x = MathHelper.floorToInt(this.world.posX);
        int y = MathHelper.floorToInt(this.world.posY);
        int z = MathHelper.floorToInt(this.world.posZ);
        // This parses as (isDaytime and not raining and empty chunk) or a world without sky;
        // either half blocks a stroll.
        if(this.world.world.isDaytime() && !this.world.world.isRaining() && this.world.world.getChunkAt(x, z).isEmpty() || this.world.world.provider.hasNoSky
        ) {
            return false;
        } else if(this.world.random.nextInt(50) != 0) {
            return false;
        } else if(this.lastCheckTick != -1 && this.world.distanceSq((double)this.lastCheckTick, this.world.posY, (double)this.targetY) < 4.0D) {
            return false;
        } else {
            TexturePacker area;
            if((area = this.world.world.findTarget(x, y, z, 14)) == null) {
                return false;
            } else {
                PathLink bestNode = null;
                int bestScore = Integer.MAX_VALUE;
                Iterator iter = area.items.iterator();
                while (iter.hasNext()) {
                    PathLink node;
                    int score;
                    // For example, a node at squared distance 300 scores 300000, so any in-range
                    // node with a lower cooldown beats it. In-range nodes are ranked by cooldown
                    // alone.
                    if ((score = (node = (PathLink)iter.next()).distanceSq(x, y, z)) > 256) {
                        // heavy penalty if way too far
                        score *= 1000;
                    } else {
                        // prefer low costs
                        score = node.cooldown;
                    }
                    // prefer closer/cheaper nodes
                    if (score < bestScore) {
                        bestScore = score;
                        bestNode = node;
                    }
                }

                // This is null only when the area holds no items.
                this.targetNode = bestNode;
                if (this.targetNode == null) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public RandomStrollTask(PathfindingCreature entity) {
        this.world = entity;
        super.hoverState = 1;
    }

    @Override
    public final boolean isActivated() {
        // The task continues for as long as the navigator still has a path.
        return !this.world.pathNavigator.isDone();
    }
}
