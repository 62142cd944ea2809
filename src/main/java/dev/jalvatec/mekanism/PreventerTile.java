/*
 * Fission reactor casing that, on every server tick, sorts the reactor's state into a signal and
 * shuts the reactor down while any signal is raised. It can switch the reactor back on once the
 * signal clears. Only the auto-restart flag is saved, while the signal is recomputed each tick,
 * and both are synced to the open menu for display.
 */
package dev.jalvatec.mekanism;

import java.util.Locale;

import mekanism.api.text.ILangEntry;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableBoolean;
import mekanism.common.inventory.container.sync.SyncableEnum;
import mekanism.generators.common.content.fission.FissionReactorMultiblockData;
import mekanism.generators.common.tile.fission.TileEntityFissionReactorCasing;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class PreventerTile extends TileEntityFissionReactorCasing {

    public enum Signal {
        NONE, TEMPERATURE, EXCESS_WASTE, DAMAGED;

        /**
         * ROOT locale keeps lowercasing stable, so EXCESS_WASTE always gives
         * "preventer.jalvatec_mekanism.signal.excess_waste".
         */
        public final ILangEntry title = JalvatecMekanism.lang("preventer."
              + JalvatecMekanism.MODID + ".signal." + this.name().toLowerCase(Locale.ROOT));
    }

    /**
     * Not saved to NBT, so it starts as NONE after loading and is set again on the next server
     * tick.
     */
    private Signal signal = Signal.NONE;
    private boolean autoRestart = false;

    public PreventerTile(BlockPos pos, BlockState state) {
        super(JalvatecMekanism.PREVENTER, pos, state);
    }

    public Signal getSignal() { return signal; }
    public boolean isAutoRestarting() { return autoRestart; }

    void toggleAutoRestart() {
        autoRestart = !autoRestart;
        // Marks the tile dirty so that saveAdditional writes out the flipped flag.
        setChanged();
    }

    /** 优先级：温度 > 废料满 > 损坏；温度阈值 1200K */
    private static Signal check(FissionReactorMultiblockData m) {
        // The checks stop at the first match, so a reactor at 1300 K with a full waste tank
        // reports TEMPERATURE; a waste tank that needs 0 more is full.
        if (!m.isFormed()) return Signal.NONE;
        if (m.heatCapacitor.getTemperature() >= 1200) return Signal.TEMPERATURE;
        if (m.wasteTank.getNeeded() == 0) return Signal.EXCESS_WASTE;
        if (m.reactorDamage >= 1.0D) return Signal.DAMAGED;
        return Signal.NONE;
    }

    /**
     * 返回 super 的值。
     *
     * 每 tick 重新计算 signal：signal != NONE 时强制关闭反应堆，
     *   玩家手动启动会在下一 tick 被撤回；
     *   开启 autoRestart 且 signal == NONE 时重新启动反应堆。
     */
    @Override
    protected boolean onUpdateServer(FissionReactorMultiblockData m) {
        boolean changed = super.onUpdateServer(m);
        this.signal = check(m);

        // Nothing is forced while the reactor is unformed. For example, EXCESS_WASTE with the
        // reactor active turns it off; once the waste drains and the signal is NONE, the reactor
        // is switched back on only if autoRestart is true.
        if (m.isFormed()) {
            if (this.signal != Signal.NONE && m.isActive()) {
                m.setActive(false);
            } else if (this.autoRestart && this.signal == Signal.NONE && !m.isActive()) {
                m.setActive(true);
            }
        }
        return changed;
    }

    @Override
    public void saveAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.saveAdditional(nbt, provider);
        nbt.putBoolean("autoRestart", autoRestart);
    }

    @Override
    public void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.loadAdditional(nbt, provider);
        // A missing key reads as false, so tiles saved without it start with auto-restart off.
        this.autoRestart = nbt.getBoolean("autoRestart");
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // The enum travels as its ordinal and is decoded with values()[i], so reordering the
        // Signal constants changes which signal the client shows for a given index.
        container.track(SyncableEnum.create(i -> Signal.values()[i], Signal.NONE,
              () -> this.signal, v -> this.signal = v));
        container.track(SyncableBoolean.create(() -> this.autoRestart,
              v -> this.autoRestart = v));
    }
}
