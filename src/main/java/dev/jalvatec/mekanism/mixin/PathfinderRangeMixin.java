package dev.jalvatec.mekanism.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** Lifts the transporter pathfinder's range limit by replacing its 4.0 constant with Double.MAX_VALUE. */
@Mixin(targets = "mekanism.common.content.transporter.TransporterPathfinder$Pathfinder", remap = false)
abstract class PathfinderRangeMixin {

    /**
     * Every 4.0 double constant in find is replaced, not just the range check.
     */
    @ModifyConstant(method = "find", constant = @Constant(doubleValue = 4.0))
    private double jalvatec$noRangeLimit(double original) {
        return Double.MAX_VALUE;
    }
}
