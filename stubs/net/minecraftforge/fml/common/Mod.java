// Stand-in for Forge's mark of the class it constructs for a mod.
package net.minecraftforge.fml.common;

/**
 * There is no runtime retention here, unlike Forge's Mod, so reflection cannot see it.
 */
public @interface Mod {
    String value();
}
