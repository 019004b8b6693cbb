// Stand-in for Minecraft's Entity: moving ignores blocks, as there are none.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    public boolean f_19812_;
    protected UUID f_19820_ = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean noGravity;
    private boolean removed;
    private boolean swimming;
    private Component customName;
    private boolean customNameVisible;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData();
    }

    protected abstract void defineSynchedData();

    public abstract void addAdditionalSaveData(CompoundTag tag);

    public abstract void readAdditionalSaveData(CompoundTag tag);

    /**
     * Writes only the subclass data; Minecraft's saveWithoutId also writes position, motion,
     * rotation and UUID first.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        addAdditionalSaveData(tag);
        return tag;
    }

    /**
     * Reads only the subclass data; Minecraft's load also restores position, motion, rotation and
     * UUID.
     */
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

    public UUID getUUID() { return f_19820_; }

    public EntityType<?> getType() { return type; }

    public Level m_9236_() { return level; }

    public String m_20078_() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key == null ? null : key.toString();
    }

    /**
     * Empty here; Minecraft's Entity tick runs the base entity tick.
     */
    public void m_8119_() { }

    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (m_20159_()) vehicle.m_7332_(this);
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    protected void m_19915_(float yRot, float xRot) {
        m_146922_(yRot % 360.0F);
        m_146926_(xRot % 360.0F);
    }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public int m_146903_() { return (int) Math.floor(m_20185_()); }
    public int m_146907_() { return (int) Math.floor(m_20189_()); }
    public Vec3 m_20182_() { return position; }
    /**
     * Only stores the position; Minecraft also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) { this.position = new Vec3(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_6478_(MoverType type, Vec3 motion) {
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
    }

    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public void m_183634_() { }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    /**
     * Always false here; Minecraft's returns true for a removed entity.
     */
    public boolean m_6673_(DamageSource source) { return false; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean isSwimming() { return swimming; }
    public void setSwimming(boolean swimming) { this.swimming = swimming; }

    public void m_20124_(Pose pose) { }

    public void m_5844_() { }

    public InteractionResult m_7111_(Player player, Vec3 vector, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }

    public void m_146870_() {
        removed = true;
        level.remove(this);
    }

    public void m_6593_(Component name) { this.customName = name; }
    public Component getCustomName() { return customName; }
    public void m_20340_(boolean visible) { this.customNameVisible = visible; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    /**
     * Falls back to the registry id text, not the type's translated name as in Minecraft.
     */
    public Component m_5446_() { return customName != null ? customName : Component.m_237113_(String.valueOf(m_20078_())); }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public LivingEntity m_6688_() { return null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean m_20159_() { return vehicle != null; }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
    public double m_6048_() { return type.getDimensions().height * 0.75; }
    public boolean m_6109_() { return false; }

    public void m_7332_(Entity passenger) {
        passenger.m_6034_(m_20185_(), m_20186_() + m_6048_(), m_20189_());
    }

    /**
     * Only checks the vehicle's room; Minecraft also refuses the current vehicle and leaves any
     * old one first.
     */
    public boolean startRiding(Entity vehicle) {
        if (!vehicle.m_7310_(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }
}
