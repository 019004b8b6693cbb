// Stand-in for Minecraft's Player: attacking hurts the target by 1.
package net.minecraft.world.entity.player;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private static final Map<Pose, EntityDimensions> f_36074_ = Map.of(Pose.STANDING, new EntityDimensions(0.6F, 1.8F),
            Pose.CROUCHING, new EntityDimensions(0.6F, 1.5F), Pose.SWIMMING, new EntityDimensions(0.6F, 0.6F));
    private final String name;
    private final Inventory inventory = new Inventory();

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public EntityDimensions m_6972_(Pose pose) { return f_36074_.getOrDefault(pose, f_36074_.get(Pose.STANDING)); }

    @Override
    protected void defineSynchedData() { super.defineSynchedData(); }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); }

    @Override
    public void m_8119_() { super.m_8119_(); }

    @Override
    public void m_7023_(Vec3 input) { super.m_7023_(input); }

    /**
     * Passes damage through unscaled; Minecraft's player scales mob damage by difficulty and
     * ignores it in creative.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, amount); }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return super.m_142535_(fallDistance, multiplier, source); }

    @Override
    public boolean isSwimming() { return super.isSwimming(); }

    /**
     * Minecraft's attack also fires Forge's attack event and reads the attack-damage attribute.
     */
    public void attack(Entity target) { target.m_6469_(new DamageSource("player"), 1.0F); }

    public Inventory m_150109_() { return inventory; }

    @Override
    public Component m_5446_() { return Component.m_237113_(name); }
}
