/*
 * Marks the mod entry point, whose constructor subscribes itself and a new chat handler to the
 * Forge event bus, then logs that startup finished.
 */
package com.IXNETEC.nochatmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("nochatmod")
public class NoChatMod {
    
    public static final String MODID = "nochatmod";
    public static final Logger LOGGER = LogManager.getLogger();

    public NoChatMod() {
        // Registra os eventos
        MinecraftForge.EVENT_BUS.register(this);
        // Registering an instance lets the handler's non-static annotated methods receive
        // screen-opening and client-tick events.
        MinecraftForge.EVENT_BUS.register(new ChatHandler());
        
        LOGGER.info("No Chat Mod inicializado com sucesso!");
    }
}
