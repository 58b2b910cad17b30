// Stand-in for Minecraft's chat visibility setting.
package net.minecraft.world.entity.player;

public enum ChatVisiblity {
    /**
     * There is no SYSTEM here, unlike Minecraft's, which has FULL, SYSTEM and HIDDEN.
     */
    FULL, HIDDEN
}
