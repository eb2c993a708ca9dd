/*
 * Finds the wire connections of one node that are longer than allowed and removes them at both
 * ends, playing a chain-break sound at each block. In a first pass, the partner of every
 * connection is found, the projected endpoint distance is measured, and overlong ones are recorded
 * as parallel lists of own index, partner and partner index. In a second pass, each recorded
 * connection is removed. Measuring everything before removing anything keeps the count loop from
 * running over connections that are being deleted.
 */
package dev.codex.sablecreateadditioncompat;

import com.mrh0.createaddition.energy.IWireNode;
import com.mrh0.createaddition.energy.LocalNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class WireBreakLogic {
    private WireBreakLogic() {
    }

    public static void breakOverstretchedWires(Level level, IWireNode self) {
        // This overload has no prebuilt map, so it always allows the full companion search for
        // partners.
        breakOverstretchedWires(level, self, Map.of(), true);
    }

    /**
     * The loadedNodes map is read only, never modified. When allowFallbackLookup is false,
     * partners outside the map and outside loaded chunks are skipped.
     */
    public static void breakOverstretchedWires(Level level, IWireNode self, Map<BlockPos, IWireNode> loadedNodes, boolean allowFallbackLookup) {
        List<Integer> selfIndexes = new ArrayList<>();
        List<IWireNode> otherNodes = new ArrayList<>();
        List<Integer> otherIndexes = new ArrayList<>();

        // Collect connections whose endpoints are further apart than the allowed wire length.
        for (int i = 0; i < self.getNodeCount(); i++) {
            LocalNode localNode = self.getLocalNode(i);
            if (localNode == null) {
                continue;
            }

            IWireNode other = SubLevelWireTransforms.findLoadedWireNode(level, localNode.getPos(), loadedNodes);
            if (other == null && allowFallbackLookup) {
                other = SubLevelWireTransforms.findWireNode(level, localNode.getPos());
            }
            if (other == null) {
                continue;
            }

            int otherIndex = localNode.getOtherIndex();
            // A negative partner index leaves no partner offset to measure, so that connection is
            // skipped.
            if (otherIndex < 0) {
                continue;
            }

            // The shorter limit of the two nodes applies. For example, limits of 16 and 32 give
            // 16, compared against 256. An endpoint distance of 17, whose square is 289, breaks
            // the wire.
            int maxLength = Math.min(self.getMaxWireLength(), other.getMaxWireLength());
            double distanceSquared = SubLevelWireTransforms.wireDistanceSquared(
                    level,
                    self.getPos(),
                    self.getNodeOffset(i),
                    other.getPos(),
                    other.getNodeOffset(otherIndex)
            );
            // Squares are compared to avoid a square root. Casting to double before multiplying
            // keeps large limits from overflowing int.
            if (distanceSquared > (double) maxLength * maxLength) {
                selfIndexes.add(i);
                otherNodes.add(other);
                otherIndexes.add(otherIndex);
            }
        }

        for (int i = 0; i < selfIndexes.size(); i++) {
            int selfIndex = selfIndexes.get(i);
            IWireNode otherNodeRef = otherNodes.get(i);
            int otherIndex = otherIndexes.get(i);

            // The local node is read again, and if its slot has been emptied since the first pass,
            // nothing is removed and no sound plays.
            LocalNode ownNode = self.getLocalNode(selfIndex);
            if (ownNode != null) {
                Vec3 selfSoundPos = Vec3.atCenterOf(self.getPos());
                Vec3 otherSoundPos = Vec3.atCenterOf(otherNodeRef.getPos());
                // Both sound positions and the partner's matching entry are captured before
                // anything is removed. The partner's entry is looked up by this node's position.
                LocalNode otherNode = otherNodeRef.getConnectionTo(self.getPos());

                self.removeNode(ownNode, true);
                if (otherNode != null) {
                    otherNodeRef.removeNode(otherNode, false);
                } else if (otherNodeRef.hasConnection(otherIndex)) {
                    otherNodeRef.removeNode(otherIndex, false);
                }

                level.playSound(
                        null,
                        selfSoundPos.x,
                        selfSoundPos.y,
                        selfSoundPos.z,
                        SoundEvents.CHAIN_BREAK,
                        SoundSource.BLOCKS,
                        1.1F,
                        0.95F + level.random.nextFloat() * 0.1F
                );
                level.playSound(
                        null,
                        otherSoundPos.x,
                        otherSoundPos.y,
                        otherSoundPos.z,
                        SoundEvents.CHAIN_BREAK,
                        SoundSource.BLOCKS,
                        1.1F,
                        0.95F + level.random.nextFloat() * 0.1F
                );
            }
        }
    }
}
