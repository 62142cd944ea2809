// Stand-in for Mekanism's TransporterPathfinder.
package mekanism.common.content.transporter;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public final class TransporterPathfinder {

    public static class Pathfinder {
        private final Level level;
        private final BlockPos start;
        private final BlockPos destination;

        public Pathfinder(Level level, BlockPos start, BlockPos destination) {
            this.level = level;
            this.start = start;
            this.destination = destination;
        }

        /**
         * This stub runs a breadth-first search that only reports whether a path exists and stays
         * within straight-line distance 4 of the start, unlike Mekanism's transporter pathfinder,
         * which has no such radius; for example, a step to an offset of (3, 2, 2) gives sqrt(17),
         * about 4.12, so it is skipped.
         */
        public boolean find() {
            Set<BlockPos> seen = new HashSet<>(Set.of(start));
            Deque<BlockPos> open = new ArrayDeque<>(seen);
            while (!open.isEmpty()) {
                BlockPos pos = open.poll();
                if (pos.equals(destination)) {
                    return true;
                }
                for (Direction side : Direction.values()) {
                    BlockPos next = pos.relative(side);
                    int dx = next.getX() - start.getX(), dy = next.getY() - start.getY(), dz = next.getZ() - start.getZ();
                    if (Math.sqrt(dx * dx + dy * dy + dz * dz) > 4.0 || !seen.add(next)) {
                        continue;
                    }
                    if (next.equals(destination) || level.getBlockEntity(next) instanceof TileEntityLogisticalTransporter) {
                        open.add(next);
                    }
                }
            }
            return false;
        }
    }
}
