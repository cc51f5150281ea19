package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.client.handler.AutoToolWeaponSelector;
import dev.welvotra.autoswap.client.handler.BrokenEquipmentReplacer;
import dev.welvotra.autoswap.client.handler.DoubleJumpElytraHandler;
import dev.welvotra.autoswap.client.handler.RefillHandler;
import dev.welvotra.autoswap.client.handler.ToolRollbackHandler;
import dev.welvotra.autoswap.client.input.AutoSwapKeyBindings;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.client.screen.AutoSwapConfigScreen;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * The client entrypoint: loads the config, registers the keys and runs the handlers once per
 * client tick.
 */
public final class AutoSwapClient implements ClientModInitializer {
    /**
     * All of these are set once in onInitializeClient and only read by the tick callback it
     * registers.
     */
    private McAccess mc;
    private InventorySnapshot snapshot;
    private DoubleJumpElytraHandler doubleJump;
    private BrokenEquipmentReplacer equipmentReplacer;
    private RefillHandler refill;
    private ToolRollbackHandler toolRollback;
    private AutoToolWeaponSelector toolSelector;
    private AutoSwapKeyBindings keyBindings;

    @Override
    public void onInitializeClient() {
        // The config is loaded first, before any handler is built or any key registered.
        AutoSwapConfigStore.initializeInConfigFolder(FabricLoader.getInstance().getConfigDir());
        mc = new MinecraftClientAccess();
        SlotSwapper slotSwapper = new SlotSwapper(mc);
        snapshot = new InventorySnapshot(mc);
        // The replacer and the refill share this detector and the one snapshot, so both compare
        // against the same last tick.
        PlayerManualActionDetector manualActions = new PlayerManualActionDetector(mc, snapshot);
        doubleJump = new DoubleJumpElytraHandler(mc, slotSwapper);
        equipmentReplacer = new BrokenEquipmentReplacer(mc, slotSwapper, snapshot, manualActions);
        refill = new RefillHandler(mc, slotSwapper, snapshot, manualActions);
        toolRollback = new ToolRollbackHandler(mc, slotSwapper);
        // The selector shares the rollback handler, which restores the original tool when the
        // attack is released.
        toolSelector = new AutoToolWeaponSelector(mc, slotSwapper, toolRollback);
        keyBindings = new AutoSwapKeyBindings(mc);
        keyBindings.registerAllKeyMappings(KeyBindingHelper::registerKeyBinding);
        // END_CLIENT_TICK runs after the game's own tick, so the handlers see this tick's
        // inventory and key states.
        ClientTickEvents.END_CLIENT_TICK.register(this::consumeClientTick);
    }

    private void consumeClientTick(Minecraft minecraft) {
        LocalPlayer player = minecraft.player;
        // Out of a world every tracked state is dropped, so nothing carries over into the next one.
        if (player == null) {
            // This also runs on every tick with no world loaded, such as on the title screen.
            snapshot.resetToEmpty();
            doubleJump.resetDoubleJumpState();
            toolRollback.resetRollbackTracking();
            return;
        }

        if (keyBindings.consumeOpenConfigClick()) {
            // The current screen becomes the parent, so closing the config returns to it.
            mc.openScreen(minecraft, new AutoSwapConfigScreen(mc.getCurrentScreen(minecraft)));
        }
        // Toggles are read before the handlers run, so a feature switched off in this tick no
        // longer acts in it.
        keyBindings.consumeToggleClicks(player);
        // Runs with the mod off too, so a chestplate taken off for a take-off is still put back after
        // landing; the take-off itself checks the master switch.
        doubleJump.updateElytraTakeOffAndLanding(minecraft, player);

        // No handler moves items on a tick where slot clicking is not allowed.
        if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED) && SlotSwapper.isSlotClickingSafe(player)) {
            // At most one of the two happens in a tick, and a broken item is replaced first.
            if (!equipmentReplacer.tryReplaceBrokenEquipment(player)) {
                refill.tryRefillDepletedHeldStack(player);
            }
            toolSelector.trySwapToBestToolOrWeapon(minecraft, player);
            toolRollback.tryRestoreOriginalToolOnAttackRelease(minecraft, player);
        }

        // The snapshot is taken last, so the next tick compares against this tick's result.
        toolRollback.updateAttackState(minecraft);
        snapshot.capture(player);
    }
}
