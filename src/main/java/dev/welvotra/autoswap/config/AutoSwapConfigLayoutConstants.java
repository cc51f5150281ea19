/*
 * Describes how features are grouped for display. MOD_ENABLED stands apart as the master switch.
 * The three sections list the other thirteen features once each, in display order, under their
 * translation keys.
 */
package dev.welvotra.autoswap.config;

import java.util.List;

public final class AutoSwapConfigLayoutConstants {
    private AutoSwapConfigLayoutConstants() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static final AutoSwapFeature MASTER = AutoSwapFeature.MOD_ENABLED;

    /**
     * Order here is independent of enum order: RESTORE_SLOT_AFTER_AUTO_TOOL, declared last in the
     * enum, is fourth in tool switching. A feature added to the enum is in no section until it is
     * listed here.
     */
    public static final List<AutoSwapConfigSection> SECTIONS = List.of(
            new AutoSwapConfigSection(
                    "autoswap.config.section.air_death",
                    List.of(
                            AutoSwapFeature.ELYTRA_DOUBLE_JUMP,
                            AutoSwapFeature.REPLACE_BROKEN_ELYTRA,
                            AutoSwapFeature.REPLACE_BROKEN_ARMOR,
                            AutoSwapFeature.REPLACE_BROKEN_TOTEM
                    )
            ),
            new AutoSwapConfigSection(
                    "autoswap.config.section.tool_switching",
                    List.of(
                            AutoSwapFeature.AUTO_SELECT_TOOL,
                            AutoSwapFeature.KEEP_TOOL_WHILE_SNEAKING,
                            AutoSwapFeature.AUTO_SELECT_WEAPON,
                            AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL,
                            AutoSwapFeature.KEEP_WEAPON_ON_ENTITY,
                            AutoSwapFeature.KEEP_SAME_TOOL_TYPE,
                            AutoSwapFeature.REPLACE_BROKEN_MAINHAND
                    )
            ),
            new AutoSwapConfigSection(
                    "autoswap.config.section.refill",
                    List.of(
                            AutoSwapFeature.REFILL_TORCH,
                            AutoSwapFeature.REFILL_BLOCKS
                    )
            )
    );

    /**
     * Each names the final feature of a section: the totem row ends the first section and the main
     * hand row ends the second.
     */
    public static final AutoSwapFeature OFFHAND_LIST_ANCHOR = AutoSwapFeature.REPLACE_BROKEN_TOTEM;
    public static final AutoSwapFeature TOOL_SWITCH_LIST_ANCHOR = AutoSwapFeature.REPLACE_BROKEN_MAINHAND;
}
