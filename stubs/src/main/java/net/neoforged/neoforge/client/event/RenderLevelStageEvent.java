// Stand-in for NeoForge's RenderLevelStageEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.culling.Frustum;
import net.neoforged.bus.api.Event;

import org.joml.Matrix4f;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final Camera camera;
    private final Matrix4f projectionMatrix;
    private final Frustum frustum;

    public RenderLevelStageEvent(Stage stage, Camera camera, Matrix4f projectionMatrix, Frustum frustum) {
        this.stage = stage;
        this.camera = camera;
        this.projectionMatrix = projectionMatrix;
        this.frustum = frustum;
    }

    public Stage getStage() { return stage; }
    public Camera getCamera() { return camera; }
    public Matrix4f getProjectionMatrix() { return projectionMatrix; }
    public Frustum getFrustum() { return frustum; }

    public enum Stage {
        AFTER_SOLID_BLOCKS, AFTER_BLOCK_ENTITIES, AFTER_PARTICLES
    }
}
