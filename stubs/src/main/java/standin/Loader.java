// Stand-in for NeoForge's mod loader and the game around the mod: loads it as FML does, then runs server ticks, client ticks and frames.
package standin;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import mekanism.common.Mekanism;
import mekanism.common.block.prefab.BlockBasicMultiblock;
import mekanism.common.inventory.container.MekanismContainer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.joml.Matrix4f;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Loader {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
          BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU);
    /** The integrated server's level and the client's copy of it. */
    public static Level serverLevel = new Level(false);
    public static Level clientLevel = new Level(true);
    public static final Player serverPlayer = new Player();
    public static final Player clientPlayer = new Player();
    private static String modId;
    private static int lastContainerId;

    public static void main(String[] args) throws Exception {
        load();
        for (Registry<?> registry : REGISTRIES) {
            registry.keySet().stream().filter(id -> id.getNamespace().equals(modId))
                  .forEach(id -> System.out.println("registered " + registry.name() + " " + id));
        }
        serverTick();
        clientTick();
        frame();
        // Loads every mixin target, so a mixin that does not apply fails the start.
        MixinEnvironment.getCurrentEnvironment().audit();
        System.out.println("ran one server tick, one client tick and one frame");
    }

    /** Loads the mod once: constructs it with the mod bus, registers its subscribers, then fires the registration events. */
    public static synchronized void load() throws Exception {
        if (modId != null) {
            return;
        }
        Minecraft.getInstance().gameMode = new MultiPlayerGameMode(serverPlayer);
        new Mekanism(MOD_BUS);
        URI toml = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI();
        Class<?> mod = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(toml).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Read without loading, as mixin classes must never be loaded.
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals(Type.getDescriptor(Mod.class))) {
                        mod = Class.forName(Type.getObjectType(node.name).getClassName());
                    } else if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) {
                        subscribers.add(Class.forName(Type.getObjectType(node.name).getClassName()));
                    }
                }
            }
        }
        if (mod == null) {
            throw new IllegalStateException("No @Mod class beside " + toml);
        }
        modId = mod.getAnnotation(Mod.class).value();
        // Only a constructor taking just the event bus is tried, unlike FML, which also accepts
        // constructors that take the mod container or the dist.
        mod.getConstructor(IEventBus.class).newInstance(MOD_BUS);
        for (Class<?> subscriber : subscribers) {
            // Only bus() is read, so the dist list and modid are ignored, unlike FML, which
            // registers a subscriber only on its listed sides and for its own mod.
            boolean modBus = subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD;
            (modBus ? MOD_BUS : NeoForge.EVENT_BUS).register(subscriber);
        }
        // Fires only for the four listed registries, unlike NeoForge, which posts a RegisterEvent
        // for every registry.
        for (Registry<?> registry : REGISTRIES) {
            MOD_BUS.post(new RegisterEvent(registry));
        }
        MOD_BUS.post(new RegisterMenuScreensEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** Ticks the server level, copies the open menu's tracked values to the client's copy, then ends the tick. */
    public static void serverTick() {
        serverLevel.tick();
        if (serverPlayer.containerMenu instanceof MekanismContainer server && clientPlayer.containerMenu instanceof MekanismContainer client
              && server.containerId == client.containerId) {
            // Copies every value straight across by index, where the game sends values over the
            // network, so both menus must track the same list in the same order.
            for (int i = 0; i < server.trackedData.size(); i++) {
                client.trackedData.get(i).set(server.trackedData.get(i).get());
            }
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
    }

    public static void clientTick() {
        clientLevel.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Renders one frame from the origin, posting each stage in order. */
    public static void frame() {
        Camera camera = new Camera(Vec3.ZERO);
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, camera, new Matrix4f(), new Frustum()));
        }
    }

    public static void stopServer() {
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    /** Unloads the client level and gives the client an empty one. */
    public static void unloadClientLevel() {
        NeoForge.EVENT_BUS.post(new LevelEvent.Unload(clientLevel));
        clientLevel = new Level(true);
    }

    /** The player uses the block at pos: the server opens its menu, the client its copy and the registered screen. */
    public static Screen openMenu(BlockPos pos) {
        BlockEntity server = serverLevel.getBlockEntity(pos);
        BlockEntity client = clientLevel.getBlockEntity(pos);
        MenuType<?> type = ((BlockBasicMultiblock<?>) server.getBlockState().getBlock()).getType().getContainerType().get();
        // Ids keep counting up, unlike Minecraft's server player, which cycles them from 1 to 100.
        int id = ++lastContainerId;
        serverPlayer.containerMenu = type.create(id, serverPlayer.getInventory(), server);
        AbstractContainerMenu menu = type.create(id, clientPlayer.getInventory(), client);
        clientPlayer.containerMenu = menu;
        Screen screen = MenuScreens.create(menu, clientPlayer.getInventory(),
              Component.translatable(server.getBlockState().getBlock().getDescriptionId()));
        screen.init(176, 90);
        return screen;
    }
}
