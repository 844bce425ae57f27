/*
 * Runs a command that scatters target entities over a square around a given centre. execute parses
 * the centre, spacing, range, a mode and the targets; createPoints then places one random point
 * per target, or per distinct team key in players mode, and relaxPoints pushes the points apart
 * and rerolls them until they are spaced out, in bounds and pass a block check.
 * averageNearestDistance moves each entity onto its point and returns the mean distance to the
 * nearest other point, which execute reports with the number of relaxation rounds. A Vec2's posY
 * serves as the world Z coordinate throughout.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public final class LloydRelaxation extends AbstractArgumentParser {

    private CommandHandler handler;
    private CommandStats stats;

    /**
     * Entities that are not AbstractPlayer all add null, so together they count as one group. An empty
     * list gives 0.
     */
    private static int countDistinctIds(List list) {
        HashSet ids = Sets.newHashSet();

        for (LivingEntity entity : (List<LivingEntity>) list) {
            if (entity instanceof AbstractPlayer) {
                ids.add(entity.getTeam());
                continue;
            }
            ids.add(null);
        }

        // This count must match the grouping in averageNearestDistance, which builds the same
        // team-or-null key, so that it consumes exactly one point per distinct key.
        return ids.size();
    }

    @Override
    public final String getUsage() {
        return LangKeys.stringTable[999];
    }

    private static Vec2[] createPoints(Random random, int count, double minX, double minY, double maxX, double maxY) {
        Vec2[] points = new Vec2[count];

        for (int i = 0; i < points.length; ++i) {
            Vec2 point;
            (point = new Vec2()).randomize(random, minX, minY, maxX, maxY);
            points[i] = point;
        }

        return points;
    }

    // Pushes points apart until none is closer than the radius to another, all lie within the bounds
    // and each stands over safe ground; gives up after 10000 rounds.
    private static int relaxPoints(Vec2 origin, double radius, World world, Random random, double minX, double minY, double maxX, double maxY, Vec2[] points, boolean usePlayers) {
        // moved starts at 1 so the first round runs; minDist keeps the smallest pair distance of
        // the latest round for the failure message.
        int moved = 1;
        double minDist = Float.MAX_VALUE;

        int iteration;
        for (iteration = 0; iteration < 10000 && moved != 0; ++iteration) {
            moved = 0;
            minDist = Float.MAX_VALUE;

            int i;
            for (i = 0; i < points.length; ++i) {
                Vec2 pi = points[i];
                int near = 0;
                Vec2 force = new Vec2();

                // Points move in place, so later points in the same round already see the new
                // positions of earlier ones.
                for (int j = 0; j < points.length; ++j) {
                    if (i != j) {
                        Vec2 pq = points[j];
                        double dist;
                        minDist = Math.min(dist = pi.distanceTo(pq), minDist);
                        // With the default spacing of 0 this never holds, so only clamping and the
                        // block check move points.
                        if (dist < radius) {
                            ++near;
                            force.posX += pq.posX - pi.posX;
                            force.posY += pq.posY - pi.posY;
                        }
                    }
                }

                if (near > 0) {
                    // The mean offset toward close neighbours is scaled to unit length and
                    // subtracted, moving the point one unit away; dir and step are the same object
                    // as force. With one neighbour at offset (3, 4) the length is 5 and the point
                    // moves by (-0.6, -0.8).
                    force.posX /= near;
                    force.posY /= near;
                    double len;
                    if ((len = force.length()) > 0) {
                        Vec2 dir = force;
                        double len2 = force.length();
                        dir.posX /= len2;
                        dir.posY /= len2;
                        Vec2 step = force;
                        pi.posX -= step.posX;
                        pi.posY -= step.posY;
                    } else {
                        // A zero mean offset, as with two coincident points, has no direction, so
                        // the point is rerolled instead.
                        pi.randomize(random, minX, minY, maxX, maxY);
                    }

                    moved = 1;
                }

                // Pulling a point back onto the square's edge also counts as movement, so another
                // round follows.
                double highY = maxY;
                double highX = maxX;
                double lowY = minY;
                double lowX = minX;
                Vec2 clamp = pi;
                boolean clamped = false;
                if (clamp.posX < lowX) {
                    clamp.posX = lowX;
                    clamped = true;
                } else if (clamp.posX > highX) {
                    clamp.posX = highX;
                    clamped = true;
                }

                if (clamp.posY < lowY) {
                    clamp.posY = lowY;
                    clamped = true;
                } else if (clamp.posY > highY) {
                    clamp.posY = highY;
                    clamped = true;
                }

                if (clamped) {
                    moved = 1;
                }
            }

            // The block check runs only after a whole round left every point in place; rerolling
            // any point starts further spacing rounds.
            if (moved == 0) {
                Vec2[] all = points;
                int count = points.length;

                for (i = 0; i < count; ++i) {
                    Vec2 pj = all[i];
                    Vec2 pk = pj;
                    Block block;
                    Block2 material;
                    // The block is read at height 256 in the point's column, and the point passes
                    // only when its mapColor is neither transparent nor LIQUID.
                    boolean safe = !(material = (block = world.getBlockState(MathHelper.floorToInt(pj.posX), 256, MathHelper.floorToInt(pj.posY))).mapColor).isTransparent() && material != Block2.LIQUID;
                    if (!safe) {
                        pk.randomize(random, minX, minY, maxX, maxY);
                        moved = 1;
                    }
                }
            }
        }

        // iteration counts completed rounds, so a set needing no change returns 1; reaching 10000
        // throws with the point count, the centre and the last minDist.
        if (iteration >= 10000) {
            throw new CommandException(LangKeys.stringTable[1004] + (usePlayers ? StringTable5.stringTable[341] : LocalizedStrings.entries[623]), points.length, origin.posX, origin.posY, String.format(MessageTable.messages[533], minDist));
        } else {
            return iteration;
        }
    }

    @Override
    public final int permissionLevel() {
        return 2;
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        // Six is the minimum: two centre coordinates, spacing, range, mode and at least one
        // target.
        if (args.length < 6) {
            throw new CommandException2(LangKeys.stringTable[1000]);
        } else {
            // argIndex starts one ahead and is bumped once per numeric read, so it reaches 5, the
            // first target slot after the mode at index 4, without a bump for the mode.
            int argIndex = 1;
            double centerX = resolveDouble(sender, Double.NaN, args[0]);
            ++argIndex;
            double centerY = resolveDouble(sender, Double.NaN, args[1]);
            ++argIndex;
            double spacing = resolveDoubleDefault(sender, args[2], 0.0D);
            ++argIndex;
            // The range read takes a value derived from spacing, so spacing must be parsed first.
            double size = resolveDoubleDefault(sender, args[3], spacing + 1.0D);
            ++argIndex;
            String mode;
            boolean playersMode;
            // Each mode has two accepted spellings; the first pair sets playersMode, the second
            // clears it, and any other text throws with that text.
            if (!(mode = args[4]).equals(LocalizedStrings.entries[130]) && !mode.equals(CommonStrings.literals[393])) {
                if (!mode.equals(LocalizedStrings.entries[131]) && !mode.equals(CommonStrings.literals[266])) {
                    throw new CommandException(ElementStrings.entries[242], mode);
                }
                playersMode = false;
            } else {
                playersMode = true;
            }
            ArrayList targets = Lists.newArrayList();

            ServerPlayer[] players;
            ClientCacheWorker owner;
            // Each remaining argument is either a selector pattern that must match at least one
            // player, or one player name looked up in the profile cache; a failed lookup throws.
            // Repeated targets are not removed.
            while (argIndex < args.length) {
                String isPlayers;
                if (ArgumentParser.matchesPattern(isPlayers = args[argIndex++])) {
                    if ((players = ArgumentParser.parseEntries(sender, isPlayers)) == null || players.length == 0) {
                        throw new FormattedException4();
                    }

                    Collections.addAll(targets, players);
                } else {
                    ServerPlayer player;
                    if ((player = (owner = ClientCacheWorker.getInstance()).profileCache.getPlayerByName(isPlayers)) == null) {
                        throw new FormattedException4();
                    }

                    targets.add(player);
                }
            }

            if (targets.isEmpty()) {
                throw new FormattedException4();
            } else {
                sender.sendMessage(new FormattedText2(LangKeys.stringTable[1001] + (playersMode ? StringTable5.stringTable[341] : LocalizedStrings.entries[623]), targets.size(), size, centerX, centerY, spacing));
                Vec2 origin = new Vec2(centerX, centerY);
                // Every target is placed in the first target's world.
                World world = ((LivingEntity) targets.get(0)).world;
                Random random = new Random();
                // The area is the centre plus or minus size on both axes: centre (100, -50) with
                // size 20 gives x in [80, 120] and z in [-70, -30].
                double minX = origin.posX - size;
                double minY = origin.posY - size;
                double maxX = origin.posX + size;
                double maxY = origin.posY + size;
                Vec2[] points = createPoints(random, playersMode ? countDistinctIds(targets) : targets.size(), minX, minY, maxX, maxY);
                int iterations = relaxPoints(origin, spacing, world, random, minX, minY, maxX, maxY, points, playersMode);
                double avgDist = averageNearestDistance(targets, world, points, playersMode);
                sendMessage(sender, this, LangKeys.stringTable[1002] + (playersMode ? StringTable5.stringTable[341] : LocalizedStrings.entries[623]), points.length, origin.posX, origin.posY);
                // With a single point there is no other point, so its nearest distance stays
                // Double.MAX_VALUE and this line is skipped.
                if (points.length > 1) {
                    sender.sendMessage(new FormattedText2(LangKeys.stringTable[1003] + (playersMode ? StringTable5.stringTable[341] : LocalizedStrings.entries[623]), String.format(MessageTable.messages[533], avgDist), iterations));
                }

            }
        }
    }

    @Override
    public final String getCommandName() {
        return LangKeys.stringTable[1000];
    }

    private static double averageNearestDistance(List list, World world, Vec2[] points, boolean usePlayers) {
        double total = 0.0D;
        int index = 0;
        HashMap map = Maps.newHashMap();

        for (int i = 0; i < list.size(); ++i) {
            LivingEntity entity = (LivingEntity) list.get(i);
            Vec2 point;
            if (usePlayers) {
                MinecraftClient key = entity instanceof AbstractPlayer ? entity.getTeam() : null;
                if (!map.containsKey(key)) {
                    map.put(key, points[index++]);
                }

                point = (Vec2) map.get(key);
            } else {
                point = points[index++];
            }

            // Both horizontal coordinates go to the block centre, so posX 12.7 gives 12.5.
            double x = MathHelper.floorToInt(point.posX) + 0.5F;
            World world1 = world;
            Vec2 point1 = point;
            int blockX = MathHelper.floorToInt(point.posX);
            int blockZ = MathHelper.floorToInt(point1.posY);
            // Stand on the highest non-air block, scanning down from 256
            int y = 256;
            int topY;
            while (true) {
                // Height 0 is never read; a column that is air from 256 down to 1 puts the entity
                // at 257.
                if (y <= 0) {
                    topY = 257;
                    break;
                }

                Block block;
                if ((block = world1.getBlockState(blockX, y, blockZ)).mapColor != Block2.AIR) {
                    // The entity stands one above the block found, so a top block at 64 gives 65.
                    topY = y + 1;
                    break;
                }

                y--;
            }

            entity.setPositionAndUpdate(x, (double) topY, (double) MathHelper.floorToInt(point.posY) + 0.5D);
            double minDist = Double.MAX_VALUE;

            for (int j = 0; j < points.length; ++j) {
                // Points are compared by identity, so teammates skip only their shared point, and
                // a different point at the same spot counts with distance 0.
                if (point != points[j]) {
                    double dist;
                    minDist = Math.min(dist = point.distanceTo(points[j]), minDist);
                }
            }

            total += minDist;
        }

        double avg;
        // Each entity adds its own nearest distance, so a shared team point is counted once per
        // member.
        return avg = total / (double) list.size();
    }
}
